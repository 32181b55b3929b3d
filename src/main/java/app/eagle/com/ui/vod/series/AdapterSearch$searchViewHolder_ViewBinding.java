/*
 * Connects a series search row's views to its holder. The row container, the number and name
 * texts, and the image, star, archive and play image views are looked up by id, and clicks on the
 * container go to the holder's clicked method through a debouncing listener. The container is kept
 * so unbind can remove that listener, and the holder is kept so unbind can clear its fields.
 */
package app.eagle.com.ui.vod.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterSearch$searchViewHolder_ViewBinding implements Unbinder {
    private AdapterSearch.searchViewHolder target;

    private View clickView;

    public AdapterSearch$searchViewHolder_ViewBinding(final AdapterSearch.searchViewHolder target, View view) {
        this.target = target;

        View clickView;
        // The container serves as both a field and the click source, so it is found once and then
        // cast.
        clickView = Utils.findRequiredView(view, R.id.linear_channel_item, "field 'linear_channel_item' and method 'clicked'");
        target.linear_channel_item = Utils.castView(clickView, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        this.clickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clicked();
            }
        });

        target.tv_channel_num_item = Utils.findRequiredViewAsType(view, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
        target.img_channel_image_item = Utils.findRequiredViewAsType(view, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
        target.img_channel_star_item = Utils.findRequiredViewAsType(view, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
        target.tv_channel_name_item  = Utils.findRequiredViewAsType(view, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
        target.tv_archive = Utils.findRequiredViewAsType(view, R.id.tv_archive, "field 'tv_archive'", ImageView.class);
        target.img_play = Utils.findRequiredViewAsType(view, R.id.img_play, "field 'img_play'", ImageView.class);
    }


    /**
     * Clears the container, number, image, star and name fields, then detaches the click listener;
     * a second call throws because target is already null.
     */
    public void unbind() {
        AdapterSearch.searchViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.linear_channel_item = null;
        target.tv_channel_num_item = null;
        target.img_channel_image_item = null;
        target.img_channel_star_item = null;
        target.tv_channel_name_item = null;
        this.target = null;

        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
