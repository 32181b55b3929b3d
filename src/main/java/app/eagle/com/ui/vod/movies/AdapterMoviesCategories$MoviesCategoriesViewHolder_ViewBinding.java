/*
 * Binds an AdapterMoviesCategories.MoviesCategoriesViewHolder to its row by filling the name text
 * and container fields by resource ID and sending container clicks to clicked, and removes both
 * again on unbind.
 */
package app.eagle.com.ui.vod.movies;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterMoviesCategories.MoviesCategoriesViewHolder target;

  private View clickView;

  public AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding(
      AdapterMoviesCategories.MoviesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    // The container is fetched once as a plain view, to serve as both the stored field and the
    // click source; a missing ID throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item' and method 'clicked'");
    target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", LinearLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdapterMoviesCategories.MoviesCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_movie_category_name_item = null;
    target.linear_movie_category_item = null;

    // unbind throws if it runs twice, because this.target is cleared first. The click listener is
    // then detached so that later taps no longer reach clicked.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
