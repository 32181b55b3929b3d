package app.eagle.com.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import r1.b_2;
import r1.c_2;

/**
 * Binds one search row. The container is the field and also forwards clicks to clicked().
 */
public class AdapterSearch$searchViewHolder_ViewBinding implements Unbinder {
  private AdapterSearch.searchViewHolder target;

  private View clickView;

  public AdapterSearch$searchViewHolder_ViewBinding(AdapterSearch.searchViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup is done as a plain View first so the click listener can be attached, then it is
    // cast for the field.
    view = c_2.b(source, R.id.linear_channel_item, "field 'linear_channel_item' and method 'clicked'");
    target.linear_channel_item = c_2.a(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    clickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.clicked();
      }
    });
    // These ids must be in both the phone and TV row layouts, since either one may be inflated.
    target.tv_channel_num_item = c_2.c(source, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
    target.img_channel_image_item = c_2.c(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
    target.img_channel_star_item = c_2.c(source, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
    target.tv_channel_name_item = c_2.c(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
    target.tv_archive = c_2.c(source, R.id.tv_archive, "field 'tv_archive'", ImageView.class);
    target.img_play = c_2.c(source, R.id.img_play, "field 'img_play'", ImageView.class);
  }
}
