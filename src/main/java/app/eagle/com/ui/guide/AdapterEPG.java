/*
 * Lists one channel's programmes as rows showing the title and a 12-hour start time, with a
 * timeshift icon on rows that have an archive. RecyclerView creates holders in onCreateViewHolder
 * and fills them in onBindViewHolder, which wires click and focus listeners that report back
 * through EpgItemListener. The focusedPosition field decides which row asks for focus when bound
 * and follows focus as it moves. channelIndex is passed unchanged to every timeshift request, so
 * the listener knows which channel row the list belongs to.
 */
package app.eagle.com.ui.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.guide.EpgListing;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Eagle.appname.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AdapterEPG extends RecyclerView.Adapter<AdapterEPG.EpgListingViewHolder> {

    private ArrayList<EpgListing> epgListings;
    private Context context;
    private EpgItemListener listener;
    /**
     * Starts as the constructor value; a value that matches no row, such as -1, means no row asks
     * for focus on bind.
     */
    private int focusedPosition;
    private int selectedPosition;
    private int channelIndex;

    public AdapterEPG(Context context, ArrayList<EpgListing> epgListings, int
            focusedPosition, EpgItemListener listener,int channelIndex) {
        this.context = context;
        this.epgListings = epgListings;
        this.focusedPosition = focusedPosition;
        this.listener = listener;
        this.channelIndex = channelIndex;
    }

    @Override
    public EpgListingViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Device type 0 gets the phone layout; every other value, including 1 and 2, gets the TV
        // layout.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                return new AdapterEPG.EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .guide_channel_epg_item_phone, parent, false));
            case 1:
            case 2:
                return new AdapterEPG.EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .guide_channel_epg_item_tv, parent, false));
            default:
                return new AdapterEPG.EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .guide_channel_epg_item_tv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder( final AdapterEPG.EpgListingViewHolder holder, final int position) {
        final EpgListing listing = epgListings.get(position);
        holder.epg_name.setText(listing.getTitle());
        // The start timestamp is in seconds, so 1700000000 becomes 1700000000000 ms before
        // formatting with English AM/PM markers in the device time zone; a non-numeric value makes
        // parseLong throw and aborts the bind.
        long time = Long.parseLong(listing.getStartTimestamp());

        Date netDate = (new Date(time * 1000L));
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", new Locale("en"));
        String dateString = timeFormat.format(netDate);
        holder.epg_time.setText(dateString);
        if (focusedPosition == position) {
            holder.linear_epg_item.requestFocus();
        }
        // Only a has_archive value of exactly 1 counts as archived; it decides the icon, whether a
        // click does anything, and which background a focused row gets.
        final boolean archiveAvailable = listing.getHas_archive() == 1;
        holder.timeShift.setVisibility(archiveAvailable?View.VISIBLE:View.GONE);
        holder.linear_epg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (archiveAvailable) {
                    listener.onTimeShiftRequested(listing, position, channelIndex);
                }
            }
        });

        // The lambda keeps the position this row was bound at and reports that index until the row
        // is bound again.
        holder.linear_epg_item.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                selectedPosition = position;
                // Remembering the focused row means a later rebind of the same position requests
                // focus again.
                focusedPosition = position;
                if (archiveAvailable)
                    holder.linear_epg_item.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.guide_background));
                else
                    holder.linear_epg_item.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.guide_background_border_red));

                if (epgListings.size() > 0) {
                    listener.onEpgItemFocused(epgListings.get(position),position);
                }
            } else {
                holder.linear_epg_item.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.guide_background_border));
            }
        });
    }

    @Override
    public int getItemCount() {
        return epgListings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every row, so all rows share one holder pool and the layout
        // choice rests only on the device type.
        return super.getItemViewType(position);
    }

    class EpgListingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_epg_item)
        ConstraintLayout linear_epg_item;

        @BindView(R.id.epg_name)
        TextView epg_name;
        @BindView(R.id.epg_time)
        TextView epg_time;
        @BindView(R.id.timeShift)
        ImageView timeShift;

        EpgListingViewHolder( View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class; the holder's views
            // can be used only after this call.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface EpgItemListener {
        /**
         * channelIndex is the value given to the adapter's constructor, not a position within this
         * list.
         */
        void onTimeShiftRequested(EpgListing listing, int position,int channelIndex);

        void onEpgItemFocused(EpgListing listing,int position);

    }
}
