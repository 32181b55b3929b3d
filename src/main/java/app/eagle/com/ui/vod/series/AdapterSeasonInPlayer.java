/*
 * Lists seasons, given as strings, as rows labelled season - N, and reports both focus and taps to
 * an OnSeasonSelectListener with the season parsed to an Integer and the row index. Rows can take
 * focus only when menuType is "menu_seas". It starts empty, so setMenuType must be called first.
 * In that mode, binding the row at selectedPosition requests focus, and each focus gain swaps the
 * card background and reports the season.
 */
package app.eagle.com.ui.vod.series;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;

import java.util.List;

public class AdapterSeasonInPlayer extends RecyclerView.Adapter<AdapterSeasonInPlayer.seasonsViewHolder> {
    private Context context;
    private OnSeasonSelectListener listener;
    /**
     * Row to focus on bind; it is 0 until setSelectedPosition is called.
     */
    private int selectedPosition;
    private List<String> seasons;
    private String menuType = "";


    public AdapterSeasonInPlayer(Context context, List<String> seasons, OnSeasonSelectListener listener) {
        this.context = context;
        this.seasons = seasons;
        this.listener = listener;
    }

    @Override
    public seasonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int num = ZalApp.getDeviceType(context);
        switch (num)
        {
            case 0:
                // Device type 0 uses the phone layout; 1, 2 and any other value use the tv layout.
                return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_phone, parent, false));
            case 1:
            case 2:
                return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, parent, false));
        }
        return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, parent, false));
    }


    /**
     * Only a focus gain is reported; losing focus just restores the normal background and clears
     * the selected state.
     */
    private void onItemFocusChange(final seasonsViewHolder holder, final String season, final int index, View view, boolean hasFocus) {
        if (hasFocus){
            holder.name.setSelected(true);

            holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.guide_background));

            // Each season string must be a decimal integer, such as 3; otherwise Integer.valueOf
            // throws NumberFormatException.
            listener.onSeasonFocused(Integer.valueOf(season), index);
        }
        else {
            holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            holder.name.setSelected(false);
        }
    }


    @Override
    public void onBindViewHolder(seasonsViewHolder holder, int position) {
        String season = seasons.get(position);
        // A season of 3 is shown as season - 3.
        holder.name.setText("season - " + season);
        holder.name.setTextColor(Color.WHITE);
        // The row position is captured when the row is bound, so it can be stale if rows move
        // without being bound again. The click path reads getAdapterPosition() instead.
        holder.itemSeason.setOnFocusChangeListener((view, hasFocus) -> {
            onItemFocusChange(holder, season, position, view, hasFocus);
        });

        // With the default empty menu type, rows cannot take focus and the request below is
        // skipped.
        holder.itemSeason.setFocusable(menuType.equals("menu_seas"));

        if (selectedPosition == position && menuType.equals("menu_seas")) {
            holder.itemSeason.requestFocus();
        }
    }



    /**
     * No rebind happens here; rows use the new type when next bound.
     */
    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }


    /**
     * Stored only; focus moves when that row is next bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    /**
     * Both callbacks get the season as an Integer and the row index; focus passes the bind-time
     * index, while a click passes the current adapter position.
     */
    public interface OnSeasonSelectListener {
        void onSeasonFocused(Integer season, int index);
        void onSeasonClick(Integer season, int index);
    }

    class seasonsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.itemSeason)
        CardView itemSeason;

        seasonsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        void click() {
            // The season is parsed the same way as on focus, so the same integer rule applies.
            listener.onSeasonClick(Integer.valueOf(seasons.get(getAdapterPosition())), getAdapterPosition());
        }
    }
}
