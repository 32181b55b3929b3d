/*
 * Lists episodes as rows labelled with season and name, and reports a tapped episode with its
 * position to an OnEpisodeClickListener. The row layout depends on the device type. Rows can take
 * focus only while menuType is "menu_epis", which is the default. In that mode, binding the row at
 * selectedPosition requests focus, and focus changes swap the card background and the label's
 * selected state.
 */
package app.eagle.com.ui.vod.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;

import java.util.List;

public class AdapterEpisodesInPlayer extends RecyclerView.Adapter<AdapterEpisodesInPlayer.seasonsViewHolder> {
    private Context context;
    private List<EpisodeModel> episodes;
    private OnEpisodeClickListener listener;
    private Boolean keepFocus = false;
    private String menuType = "menu_epis";
    /**
     * Row to focus on bind; it is 0 until setSelectedPosition is called.
     */
    int selectedPosition;



    public AdapterEpisodesInPlayer(Context context, List<EpisodeModel> episodes, OnEpisodeClickListener listener) {
        this.context = context;
        this.episodes = episodes;
        this.listener = listener;
    }

    @Override
    public seasonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int num = ZalApp.getDeviceType(context);
        switch (num)
        {
            case 0:
                // Device type 0 uses the phone layout; every other value uses the tv layout.
                return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_phone, parent, false));
            case 1:
            case 2:
                return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, parent, false));
        }
        return new seasonsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_series_episode_tv, parent, false));
    }

    private void onItemFocusChange(final seasonsViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus){
            holder.name.setSelected(true);

            holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.guide_background));
        }
        else {
            holder.name.setSelected(false);
            holder.itemSeason.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
        }
    }

    @Override
    public void onBindViewHolder(seasonsViewHolder holder, int position) {
        EpisodeModel ep = episodes.get(position);
        // The label is the season, a dash, then the name: season 2 and name Pilot give 2-Pilot.
        holder.name.setText(ep.getSeason() + "-" + ep.getName());
        // Set on every bind, replacing the listener left from the holder's previous item.
        holder.itemSeason.setOnFocusChangeListener((view, hasFocus) -> {
            onItemFocusChange(holder, view, hasFocus);
        });
        // With any other menu type, for example after setMenuType("menu_seas"), the rows cannot
        // take focus and the focus request below is skipped.
        holder.itemSeason.setFocusable(menuType.equals("menu_epis"));

        if (selectedPosition == position && menuType.equals("menu_epis")) {
            holder.itemSeason.requestFocus();
        }
    }


    /**
     * Nothing is rebound here; the new type applies to rows bound afterwards.
     */
    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }



    public void setKeepFocus(Boolean keepFocus) {
        this.keepFocus = keepFocus;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Receives the tapped episode and its current adapter position.
     */
    public interface OnEpisodeClickListener {
        void onEpisodeClick(EpisodeModel episode, int position);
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
            // getAdapterPosition() is read at tap time, so the episode and index match the row as it is now.
            listener.onEpisodeClick(episodes.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    /**
     * Stored only; the focus request happens when that row is next bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

}
