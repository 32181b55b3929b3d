/*
 * Backs a RecyclerView of series categories. Each row shows a category name, swaps between focused
 * and normal backgrounds as focus moves, and passes its model to the listener given at
 * construction when clicked. The row layout is picked by device type when a holder is created.
 * Focus events write selectedPosition and binding reads it, so the row that last held focus asks
 * for focus again when it is bound again.
 */
package app.eagle.com.ui.vod.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;

import java.util.List;

/**
 * Lists series categories. It keeps the last focused category so that row can take focus again when
 * it is rebound.
 */
public class AdapterSeriesCategories extends RecyclerView.Adapter<AdapterSeriesCategories.SeriesCategoriesViewHolder> {

    private Context context;
    /**
     * Position of the row that last gained focus. It starts at 0, so the first row asks for focus
     * on its first bind, and losing focus leaves it unchanged.
     */
    private int selectedPosition;

    private List<SeriesCategoriesModel> categories;
    private SeriesCategoryListener listener;


    public AdapterSeriesCategories(Context context, List<SeriesCategoriesModel> categories, SeriesCategoryListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public AdapterSeriesCategories.SeriesCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Both layouts must hold the two views the holder binds by id, since ButterKnife fails the
        // bind when a required view is missing.
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                // Mobile device
                itemView = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_phone, parent, false);
                break;
            default:
                // Other device types use the TV layout
                itemView = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false);
                break;
        }

        return new AdapterSeriesCategories.SeriesCategoriesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterSeriesCategories.SeriesCategoriesViewHolder holder, int position) {
        holder.linear_movie_category_item.setFocusable(true);
        SeriesCategoriesModel model = categories.get(position);
        holder.tv_movie_category_name_item.setText(model.getName());

        // The listener is replaced on each bind and captures the position this holder is bound to
        // now, so a recycled holder reports its new row.
        holder.linear_movie_category_item.setOnFocusChangeListener((view, hasFocus) -> onItemFocusChanged(holder, position, view, hasFocus));

        // Rebinding the last focused row asks for focus again.
        if (selectedPosition == position) {
            holder.linear_movie_category_item.requestFocus();
        }
    }

    private void onItemFocusChanged(AdapterSeriesCategories.SeriesCategoriesViewHolder holder, int position, View view, boolean hasFocus) {
        LinearLayout viewtobg = holder.linear_movie_category_item;

        if (hasFocus) {
            viewtobg.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
            // Only gaining focus updates selectedPosition. For example, moving focus from row 2 to
            // row 3 leaves 3 stored, and row 3 asks for focus again when it is bound again.
            selectedPosition = position;
        } else {
            viewtobg.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface SeriesCategoryListener {
        void onSeriesCategoryClicked(SeriesCategoriesModel model);
    }

    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;

        @BindView(R.id.linear_movie_category_item)
        LinearLayout linear_movie_category_item;

        SeriesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_movie_category_item)
        void clicked() {
            // getAdapterPosition reads the holder's position at click time rather than the one
            // captured at bind.
            listener.onSeriesCategoryClicked(categories.get(getAdapterPosition()));
        }

    }
}
