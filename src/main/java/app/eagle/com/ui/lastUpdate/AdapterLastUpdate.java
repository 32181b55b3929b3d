/*
 * Shows the newest content additions as a list of cards, each with an image and a name, and picks
 * a phone or TV card layout by device type. The hosting screen passes in its own list. It refills
 * that list in place and then notifies the adapter, so the adapter never copies it. A card click
 * looks up the clicked item and hands it to the listener, which decides what to open.
 */
package app.eagle.com.ui.lastUpdate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.lastUpdateModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterLastUpdate extends RecyclerView.Adapter<AdapterLastUpdate.SeriesCategoriesViewHolder> {

    /**
     * The caller's list itself, not a copy; item count and binding read it live.
     */
    private List<lastUpdateModel> items;
    private Boolean enabled = true;
    private Context context;
    private OnItemClickListener listener;

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    AdapterLastUpdate(Context context, List<lastUpdateModel> items, OnItemClickListener listener){
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(lastUpdateModel item);
    }

    @Override
    public SeriesCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is a phone, every other device type uses the TV layout
        switch (ZalApp.getDeviceType(context)){

            case 0:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.last_update_item_phone, parent, false));
            case 1:
            case 2:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.last_update_item_tv, parent, false));
            default:
                return new SeriesCategoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.last_update_item_tv, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One card; the bound fields are filled by ButterKnife.bind in the constructor.
     */
    class SeriesCategoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        ImageView profile_image;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.linear_series_category_item)
        CardView linear_series_category_item;

        SeriesCategoriesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Only device type 1 gets the extra TV card setup; type 2 uses the TV layout without
            // it.
            if (ZalApp.getDeviceType(context) == 1)
            ZalApp.setupTvCard(linear_series_category_item);
        }

        @OnClick(R.id.linear_series_category_item)
        void clicked (){
            // Looks the item up by the holder's current position at click time, so a click hits
            // the item now shown even after the list has shifted. Before the next layout the position
            // is unknown, and the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onItemClick(items.get(getAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(SeriesCategoriesViewHolder holder, final int position) {
        // Each bind starts a fresh Glide request, so a recycled card gets the new image instead of
        // the old one.
        lastUpdateModel item = items.get(position);

        // Crops the image to fill the view, shows the default icon while it loads and caches both
        // the original and the transformed image on disk.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH);

        Glide.with(context).load(item.getImg()).apply(options).into(holder.profile_image);

        holder.nameTV.setText(item.getName());

        // The stored date is whole seconds since the epoch and is multiplied by 1000 to get
        // milliseconds, so "60" becomes 60000 ms; a null or non-numeric value throws
        // NumberFormatException here.
        long unixTime = Long.parseLong(item.getDate());
        Date date = new Date(unixTime*1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        String dateAdded = sdf.format(date);
    }
}
