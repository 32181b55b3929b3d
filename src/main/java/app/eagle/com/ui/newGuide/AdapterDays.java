/*
 * Shows one row per day label for the guide and reports the chosen day to a listener, either on
 * click or when a row gains focus. The list is held by reference, so the owner changes it in place
 * and calls notifyDataSetChanged. The owner sets selectedIndex and focusable before a refresh, and
 * during binding they decide which row takes focus or, when rows can't take focus, which row is
 * tinted as the current day.
 */
package app.eagle.com.ui.newGuide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.guide.EpgListing;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Eagle.appname.R;

import java.util.ArrayList;

public class AdapterDays extends RecyclerView.Adapter<AdapterDays.EpgListingViewHolder> {
    private int selectedPosition;
    private ArrayList<EpgListing> epgListings;
    private Context context;
    private OnDaySelectListener listener;
    private int selectedIndex;
    private Boolean focusable = false;


    /**
     * A selectedIndex of -1 matches no position, so no row is focused or tinted until
     * setSelectedIndex is called.
     */
    public AdapterDays(Context context, ArrayList<EpgListing> list, int selectedIndex, OnDaySelectListener listener) {
        this.context = context;
        this.epgListings = list;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    /**
     * Gaining focus records the row as selected, swaps in the highlighted background and notifies
     * the listener; the size check keeps get from running on an empty list. Losing focus only
     * restores the normal background.
     */
    private void onFocusChanged(final int position, EpgListingViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            selectedPosition = position;
            selectedIndex = position;
            holder.linear_epg_item.setBackground(ContextCompat.getDrawable(context, R.drawable.guide_background));
            if (epgListings.size() > 0)
                listener.onDaySelected(epgListings.get(position), position);
        } else {
            holder.linear_epg_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
        }
    }

    @Override
    public EpgListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Device type 0 inflates the phone layout; 1, 2 and any other value inflate the tv layout.
        int device_type = ZalApp.getDeviceType(context);
        switch (device_type) {
            case 0:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_day_phone, parent, false));

            case 1:
            case 2:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_day_tv, parent, false));
            default:
                return new EpgListingViewHolder(LayoutInflater.from(context).inflate(R.layout.guide_channel_epg_item_day_tv, parent, false));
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
        holder.epg_name.setText(epgListing.getDay());

        // White is set on every bind because a recycled holder may still carry the colorPrimary
        // tint from the previously selected row.
        holder.epg_name.setTextColor(ContextCompat.getColor(context, android.R.color.white));


        // handle item click
        holder.linear_epg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDaySelected(epgListing, position);
            }

        });

        // handle focus
        holder.linear_epg_item.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(position, holder, v, hasFocus));
        holder.linear_epg_item.setFocusable(focusable);
        // With focus allowed, requestFocus triggers onFocusChanged, which notifies the listener;
        // without it, the selected day is only recolored.
        if (selectedIndex == position) {

            if (focusable)
                holder.linear_epg_item.requestFocus();
            else
                holder.epg_name.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        }

    }

    public interface OnDaySelectListener {
        void onDaySelected(EpgListing epgListing, int position);
    }

    /**
     * ButterKnife.bind fills the two annotated fields from the item view.
     */
    static class EpgListingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_epg_item)
        ConstraintLayout linear_epg_item;
        @BindView(R.id.epg_name)
        TextView epg_name;


        EpgListingViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }
}
