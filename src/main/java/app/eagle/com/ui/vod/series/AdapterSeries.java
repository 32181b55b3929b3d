/*
 * Shows series as rows with an id number, name, logo and favourite star, and reports focus and
 * clicks to an OnSeriesItemListener. The holder writes selectedPosition when a row gains focus or
 * is clicked, and onBindViewHolder reads it to request focus on that row again.
 * setSelectedPosition lets the hosting screen choose the row before a rebind. The row layout is
 * picked per device type when each holder is created.
 */
package app.eagle.com.ui.vod.series;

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
import app.eagle.com.data.model.series.SeriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Lists one category's series in a RecyclerView. It tracks the selected row, which follows focus
 * and clicks, so a rebind gives focus back to the same row.
 */
public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.SeriesViewHolder> {
    private Context context;
    private ArrayList<SeriesModel> series;
    /**
     * Starts at 0, so before any focus or click the first row requests focus when it is bound.
     */
    private int selectedPosition;
    /**
     * Called from the holder on focus gain and on click without a null check, so a listener must
     * be supplied.
     */
    private OnSeriesItemListener listener;


    public AdapterSeries(Context context, ArrayList<SeriesModel> series, OnSeriesItemListener listener) {
        this.context = context;
        this.series = series;
        this.listener = listener;
    }

    @Override
    public AdapterSeries.SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anything other than 0 inflates the TV layout.
        int deviceType = ZalApp.getDeviceType(context);
        // Both layouts must contain every id the generated binding requires, since a missing one
        // fails when the holder is created.
        View itemView;
        switch (deviceType) {
            case 0:
                // Mobile device
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_phone, parent, false);
                break;
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                break;
        }

        return new AdapterSeries.SeriesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
        // Binds straight from the caller's list; the caller notifies this adapter after changing it.
        SeriesModel item = series.get(position);
        holder.tv_channel_name_item.setText(item.getName());
        // The row number shows the series id, not the row's position in the list.
        holder.tv_channel_num_item.setText(String.valueOf(item.getId()));

        // The icon drawable shows while the logo loads. DiskCacheStrategy.ALL keeps both the
        // downloaded data and the decoded image, and dontTransform skips Glide's default
        // scale-type transformation.
        RequestOptions requestOptions = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                ;

        // Loading into the same ImageView cancels that view's earlier request, so a recycled row
        // doesn't show the previous series' logo late.
        Glide
                .with(context)
                .load(item.getLogo())
                .apply(requestOptions)
                .into(holder.img_channel_image_item);

        // Only 1 shows the star; GONE also removes its space from the row.
        if (item.getFavorite() == 1) {
            holder.img_channel_star_item.setVisibility(View.VISIBLE);
        } else {
            holder.img_channel_star_item.setVisibility(View.GONE);
        }

        // The selected row asks for focus again when it is rebound after scrolling or a data change.
        if (selectedPosition == position) {
            holder.linear_channel_item.requestFocus();
        }

        // Always hidden for series; set on every bind because views are recycled.
        holder.tv_archive.setVisibility(View.GONE);
        holder.img_play.setVisibility(View.GONE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The new position takes focus on the next bind of that row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    /**
     * Implemented by the hosting screen; both callbacks receive the item and its adapter position.
     */
    public interface OnSeriesItemListener {
        void selectSeries(SeriesModel series, int position);

        void onItemFocused(SeriesModel series, int position);
    }


    /**
     * Non-static inner class, so the holder reads the adapter's series, listener and context and
     * writes selectedPosition directly.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {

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

        SeriesViewHolder(View itemView) {
            super(itemView);

            // Creates AdapterSeries$SeriesViewHolder_ViewBinding, which fills the fields and wires
            // the click to play(). The focus listener comes after it because linear_channel_item
            // is null until then.
            ButterKnife.bind(this, itemView);
            linear_channel_item.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        }

        /**
         * Swaps the row background between the focused and normal drawables, and a row that gains
         * focus also reports itself. For example, moving down from row 2 to row 3 gives row 2
         * false and a normal background, while row 3 gets true and sets selectedPosition to 3.
         */
        private void onFocusChanged(View v, boolean hasFocus) {
            if (hasFocus) {
                // The focused row becomes the selected one, so rebinding that row asks for focus again.
                selectedPosition = getAdapterPosition();
                listener.onItemFocused(series.get(getAdapterPosition()), getAdapterPosition());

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

        @OnClick(R.id.linear_channel_item)
        void play() {
            // Keeps the selection on the clicked row so a later rebind gives that row focus.
            selectedPosition = getAdapterPosition();
            listener.selectSeries(series.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
