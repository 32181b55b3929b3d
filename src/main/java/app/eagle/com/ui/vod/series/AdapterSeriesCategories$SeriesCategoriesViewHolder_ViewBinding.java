/*
 * ButterKnife binding for a series category row. It assigns the name TextView and the container
 * LinearLayout to the holder and makes the container call clicked(); unbind() clears both fields
 * and detaches that listener. Both views are required, so a layout missing either id fails when
 * the holder is bound.
 */
package app.eagle.com.ui.vod.series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

/**
 * Binds one series category row. The container is the field and also forwards clicks to clicked().
 */
public class AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterSeriesCategories.SeriesCategoriesViewHolder target;

  private View clickView;

  public AdapterSeriesCategories$SeriesCategoriesViewHolder_ViewBinding(
      AdapterSeriesCategories.SeriesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item' and method 'clicked'");
    target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", LinearLayout.class);
    // Kept so unbind can remove the listener from this exact view.
    clickView = view;
    // After one click, further clicks are ignored until the main thread has run the first, so
    // clicked() runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdapterSeriesCategories.SeriesCategoriesViewHolder target = this.target;
    // Unbinding twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_movie_category_name_item = null;
    target.linear_movie_category_item = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
