/*
 * Lists the programs of one day, each row showing a title and a 12-hour start time, and forwards
 * selection and playback requests to an OnEpgActionListener. Focus or a click selects a program; a
 * click on a program flagged as archived also asks for playback. The owner passes its list by
 * reference, edits it in place and refreshes it. setSelectedIndex and setFocusable take effect on
 * the next bind, where the selected row asks for focus if it is focusable.
 */
package app.eagle.com.ui.newGuide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
    private int selectedPosition;
    private ArrayList<EpgListing> epgListings;
    private Context context;
    private OnEpgActionListener listener;
    private int selectedIndex;
    /**
     * Starts true, so program rows can take focus before any key press moves focus to the day
     * list.
     */
    private Boolean focusable = true;


    public AdapterEPG(Context context, ArrayList<EpgListing> list, int selectedIndex, OnEpgActionListener listener) {
        this.context = context;
        this.epgListings = list;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    /**
     * The focused background depends on hasArchive: guide_background for archived programs and a
     * red-bordered one otherwise, so focus shows whether the program can be played back. Losing
     * focus restores the normal background in both cases.
     */
    private void onFocusChanged(final int position, boolean hasArchive, EpgListingViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            selectedPosition = position;
            selectedIndex = position;
            if (hasArchive)
                holder.linear_epg_item.setBackground(ContextCompat.getDrawable(context, R.drawable.guide_background));
            else
                holder.linear_epg_item.setBackground(ContextCompat.getDrawable(context, R.drawable.guide_background_border_red));

            if (epgListings.size() > 0)
                listener.onEpgSelected(epgListings.get(position), position);
        } else {
            holder.linear_epg_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
        }
    }

    @Override
    public EpgListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 uses the phone layout; every other value falls back to the tv layout.
        int device_type = ZalApp.getDeviceType(context);
        switch (device_type) {
            case 0:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_phone_new_2, parent, false));

            case 1:
            case 2:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_tv_new_2, parent, false));
            default:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_tv_new_2, parent, false));
        }

    }


    public void setFocusable(Boolean focusable) {
        this.focusable = focusable;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return epgListings.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder( EpgListingViewHolder holder, int position) {
        EpgListing epgListing = epgListings.get(position);
        holder.epg_name.setText(epgListing.getTitle());
        // Timestamps are seconds held as text, so they are parsed and multiplied by 1000 for Date,
        // and a non-numeric value throws NumberFormatException. With hh:mm a in English, a start
        // at 14:05 shows as 02:05 PM.
        Date dateTimeS = new Date(Long.parseLong(epgListing.getStartTimestamp()) * 1000L);
        SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a",
                new Locale("en"));
        String startTime = formatTime.format(dateTimeS);
        holder.epg_time_s.setText(startTime);

        Date dateTimefF = new Date(Long.parseLong(epgListing.getStopTimestamp()) * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a",
                new Locale("en"));
        String FinishTime = format.format(dateTimefF);
        // Only a value of exactly 1 counts as archived; any other value turns off playback on
        // click and gives the red focus border.
        boolean hasArchive = epgListing.getHas_archive() == 1;

        // handle item click
        holder.linear_epg_item.setOnClickListener(new View.OnClickListener() {
            // Selection is always reported first, so the description updates even when no playback
            // follows.
            @Override
            public void onClick(View v) {
                listener.onEpgSelected(epgListing, position);
                if (hasArchive)
                    listener.onEpgPlay(epgListing, position);
            }

        });
        // handle focus

        holder.linear_epg_item.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(position, hasArchive, holder, v, hasFocus));
        holder.linear_epg_item.setFocusable(focusable);
        // requestFocus here triggers onFocusChanged, which reports the selection to the listener.
        if (selectedIndex == position) {
            if (focusable)
                holder.linear_epg_item.requestFocus();
        }

    }

    public interface OnEpgActionListener {
        void onEpgSelected(EpgListing epgListing, int position);

        void onEpgPlay(EpgListing epgListing, int position);


    }

    class EpgListingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_epg_item)
        LinearLayout linear_epg_item;
        @BindView(R.id.epg_name)
        TextView epg_name;
        @BindView(R.id.epg_time_s)
        TextView epg_time_s;

        EpgListingViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);


        }

    }
}
