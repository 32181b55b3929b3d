package app.eagle.com.ui.vod.movies;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import r1.b_2;
import r1.c_2;

/**
 * Binds one category row. The container is the field and also forwards clicks to clicked().
 */
public class AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterMoviesCategories.MoviesCategoriesViewHolder target;

  private View clickView;

  public AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding(
      AdapterMoviesCategories.MoviesCategoriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_movie_category_name_item = c_2.c(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
    // The lookup is done as a plain View first so the click listener can be attached before the
    // cast.
    view = c_2.b(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item' and method 'clicked'");
    target.linear_movie_category_item = c_2.a(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", LinearLayout.class);
    clickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.clicked();
      }
    });
  }
}
