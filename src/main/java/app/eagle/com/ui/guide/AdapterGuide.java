/*
 * Shows one row per channel with its logo, its name and, when the channel has programme data, a
 * nested programme list built with AdapterEPG. Binding a row also drives data loading: every bind
 * reports the row through onChannelFocused, so the listener can queue an EPG request, and a later
 * refresh rebinds the row with its data. Focus changes recolour the row and report the selection,
 * and a click plays the channel. The channels list is held by reference, so the caller's changes
 * appear after a notify call.
 */
package app.eagle.com.ui.guide;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.guide.ChannelGuide;
import app.eagle.com.data.model.guide.EpgListing;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterGuide extends RecyclerView.Adapter<AdapterGuide.ChannelGuideViewHolder> {

    private ArrayList<ChannelGuide> channels;
    private Context context;
    private ChannelGuideListener listener;
    /**
     * The row that asks for focus when bound; it is set by the caller or by focus moving and is
     * compared to each position in onBindViewHolder.
     */
    private int focusedPosition;
    private int selectedPosition;

    public AdapterGuide(Context context, ArrayList<ChannelGuide> channels, int
            focusedPosition, ChannelGuideListener listener) {
        this.context = context;
        this.channels = channels;
        this.focusedPosition = focusedPosition;
        this.listener = listener;
    }

    @Override
    public ChannelGuideViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new ChannelGuideViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .guide_channel_item_phone, parent, false));
            case 1:
            case 2:
                return new ChannelGuideViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .guide_channel_item_tv, parent, false));
            default:
                return new ChannelGuideViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .guide_channel_item_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder( final ChannelGuideViewHolder holder, final int position) {
        final ChannelGuide guide = channels.get(position);
        // The timeshift icon shows whenever the channel has a URL, the same condition
        // onChannelPlay in the activity uses to start playback.
        if (guide.getUrl() != null) {
            holder.timeShift.setVisibility(View.VISIBLE);
        } else holder.timeShift.setVisibility(View.GONE);

        // Called on every bind, not on focus, so each row that comes into view is offered to the
        // listener, including rows already loaded.
        listener.onChannelFocused(position, guide);
        holder.linear_channel_item.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                selectedPosition = position;
                focusedPosition = position;
                holder.linear_channel_item.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.guide_background));
                listener.onChannelSelected(position, guide);
            } else {
                holder.linear_channel_item.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.guide_background_border));
            }
        });

        if (guide.getEpg() != null) {
            // The listings are copied, so the nested adapter does not share the Epg's own list.
            ArrayList<EpgListing> lisitngs = new ArrayList<>(guide.getEpg().getEpgListings());
            if (lisitngs.size() > 0) {
                holder.epg_rv.setVisibility(View.VISIBLE);
                holder.no_information_tv.setVisibility(View.GONE);
                // A focused position of -1 keeps nested rows from taking focus on bind; the
                // context must be a GuideActivity because it is cast to act as the listener, and
                // the row position becomes the channelIndex used for timeshift lookups.
                AdapterEPG adapter = new AdapterEPG(context, lisitngs, -1, (GuideActivity)context,position);
                holder.epg_rv.setAdapter(adapter);
                holder.no_information_tv.setVisibility(View.GONE);
                holder.epg_rv.setVisibility(View.VISIBLE);
                // scroll to the first programme that started less than two hours ago
                for (EpgListing epgListing : lisitngs) {
                    long time = Long.parseLong(epgListing.getStartTimestamp());
                    Date epgDate = (new Date(time*1000L));
                    // The window is 7,200,000 ms: with the clock at 10:00 and starts at 07:00,
                    // 08:30 and 09:30, 07:00 is skipped and the list scrolls to 08:30 at index 1;
                    // later programmes also match, and if none match the list is not scrolled.
                    if (System.currentTimeMillis() - 2*60*60*1000 < epgDate.getTime()) {
                        // This call needs the nested list to have a layout manager already.
                        holder.epg_rv.getLayoutManager().scrollToPosition(lisitngs.indexOf(epgListing));
                        break;
                    }
                }
            } else {
                holder.epg_rv.setVisibility(View.GONE);
                holder.no_information_tv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.epg_rv.setVisibility(View.GONE);
            holder.no_information_tv.setVisibility(View.VISIBLE);
        }
        holder.tv_channel_name.setText(guide.getName());

        // The logo keeps its original shape, shows default_icon until it arrives, and is cached on
        // disk as both source and resized data.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(guide.getImg())
                .apply(options)
                .into(holder.img_channel);

        if (focusedPosition == position) {
            holder.linear_channel_item.requestFocus();
            Log.e("mmA","how do this");
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Lets the activity choose the row that takes focus when it is next bound; setting it does not
     * rebind anything.
     */
    public void setFocusedPosition(int focusedPosition) {
        this.focusedPosition = focusedPosition;
    }

    class ChannelGuideViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_channel_item)
        ConstraintLayout linear_channel_item;

        @BindView(R.id.img_channel_image_item)
        ImageView img_channel;

        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name;
        @BindView(R.id.epg_rv)
        RecyclerView epg_rv;
        @BindView(R.id.no_information_tv)
        TextView no_information_tv;
        @BindView(R.id.timeShift)
        ImageView timeShift;

        ChannelGuideViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_channel_item)
        void play() {
            // getAdapterPosition is NO_POSITION while the row is being removed, or after a full
            // data change before the next layout, and using it as an index then would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            listener.onChannelPlay(channels.get(getAdapterPosition()), getAdapterPosition());
        }
    }
    public interface ChannelGuideListener {
        void onChannelPlay(ChannelGuide guide, int position);
        void onChannelFocused(int position, ChannelGuide guide);
        void onChannelSelected(int position, ChannelGuide guide);

    }
}
