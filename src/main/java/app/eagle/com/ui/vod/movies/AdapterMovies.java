/*
 * Shows a list of movies as rows in a RecyclerView, picking a phone or TV row layout by device
 * type and filling each row's name, order number, logo and favourite star from the MoviesModel at
 * that position. Each holder wires its row container for focus and click. Gaining focus restyles
 * the row, records the focused position and reports the movie through MovieListener.onFocused, and
 * a click reports it through onPlay. The recorded focused position feeds back into binding: when
 * that row is bound again it asks for focus, so focus survives scrolling and rebinding.
 */
package app.eagle.com.ui.vod.movies;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.movies.MoviesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterMovies extends RecyclerView.Adapter<AdapterMovies.ChannelViewHolder> {
    private Context context;
    private ArrayList<MoviesModel> movies;
    private ArrayList<MoviesModel> items;
    /**
     * Set together with focusedPosition by setFocusedPosition and play; onBindViewHolder reads
     * only focusedPosition.
     */
    private int selectedPosition;
    /**
     * Starts at 0, so the first row asks for focus when it is first bound unless
     * setFocusedPosition is called beforehand.
     */
    private int focusedPosition;
    private MovieListener listener;


    public AdapterMovies(Context context, ArrayList<MoviesModel> movies, MovieListener listener) {
        this.context = context;
        this.movies = movies;
        this.listener = listener;
        this.items = new ArrayList<>();

    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public AdapterMovies.ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 selects the phone row; types 1 and 2 share the TV row with the default
        // branch.
        int deviceType = ZalApp.getDeviceType(context);
        View itemView;
        switch (deviceType) {
            case 0:
                // Mobile device
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_phone, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                break;
            default:
                // Other device types use the TV layout
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                break;
        }

        return new AdapterMovies.ChannelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {

        // Rows are read straight from the list passed to the constructor, so changes to that list
        // show only after a notify call.
        MoviesModel item = movies.get(position);
        holder.tv_channel_name_item.setText(item.getName());
        holder.tv_channel_num_item.setText(String.valueOf(item.getOrder()));

        // The options are rebuilt on every bind. The drawable icon is passed to placeholder.
        RequestOptions requestOptions = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                ;

        Glide
                .with(context)
                .load(item.getLogo())
                .apply(requestOptions)
                .into(holder.img_channel_image_item);

        // Only a favourite value of exactly 1 shows the star. A value of 0 or any other value
        // hides it, and GONE lets the row take back the star's space.
        if (item.getFavorite() == 1) {
            holder.img_channel_star_item.setVisibility(View.VISIBLE);
        } else {
            holder.img_channel_star_item.setVisibility(View.GONE);
        }

        // Example: after the user focuses row 4, focusedPosition is 4, so when row 4 is rebound
        // after scrolling away and back, its container requests focus again.
        if (focusedPosition == position) {
            holder.linear_channel_item.requestFocus();
            Log.e("mmA","how do this "+focusedPosition);
        }

        // This list never shows the archive or play icons of the shared row layout, so both are
        // hidden on every bind.
        holder.tv_archive.setVisibility(View.GONE);
        holder.img_play.setVisibility(View.GONE);
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    /**
     * Sets both positions to the same value. The call alone does not move focus; the row at that
     * position requests focus only when it is next bound.
     */
    public void setFocusedPosition(int focusedPosition) {
        this.focusedPosition = focusedPosition;
        this.selectedPosition = focusedPosition;

    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public interface MovieListener {
        void onPlay(MoviesModel item, int pos);

        void onFocused(MoviesModel item, int pos);

    }


    class ChannelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;

        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;

        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;

        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;

        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;

        @BindView(R.id.tv_archive)
        ImageView tv_archive;

        @BindView(R.id.img_play)
        ImageView img_play;

        ChannelViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Registered once per holder rather than per bind. It works out its row position from
            // getAdapterPosition() whenever it fires.
            linear_channel_item.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        }

        /**
         * The listener gets the movie and position before focusedPosition is updated, so during
         * onFocused the getter still returns the previous row.
         */
        private void onFocusChanged(View v, boolean hasFocus) {
            Log.i(ZalApp.class.getSimpleName(), "begin");
            if (hasFocus) {
                listener.onFocused(movies.get(getAdapterPosition()), getAdapterPosition());
                focusedPosition = getAdapterPosition();

                linear_channel_item.setBackground(ContextCompat.getDrawable(
                        context,
                        R.drawable.item_channel_style_focused
                ));
                Log.i(ZalApp.class.getSimpleName(), "true");
            } else {
                // do default styles
                Log.i(ZalApp.class.getSimpleName(), "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(
                        context,
                        R.drawable.item_channel_style_normal
                ));
            }
        }

        /**
         * Unlike the focus path, both positions are recorded here before onPlay runs, so the
         * listener already sees the clicked row as focused and selected.
         */
        @OnClick(R.id.linear_channel_item)
        void play() {
            focusedPosition = getAdapterPosition();
            selectedPosition = getAdapterPosition();
            listener.onPlay(movies.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
