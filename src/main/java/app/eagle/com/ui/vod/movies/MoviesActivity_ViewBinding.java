package app.eagle.com.ui.vod.movies;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import r1.b_2;
import r1.c_2;

/**
 * Wires the activity's annotated view fields and click handlers to the inflated layout. unbind()
 * reverses this.
 */
public class MoviesActivity_ViewBinding implements Unbinder {
    private MoviesActivity target;

    private View favoriteButtonView;

    private View searchButtonView;

    private View playButtonView;

    public MoviesActivity_ViewBinding(final MoviesActivity target, View source) {
        this.target = target;

        View view;
        target.item_count = c_2.c(source, R.id.item_count, "field 'item_count'", TextView.class);
        // favorite_btn is both a bound field and a click target, so it is looked up once and
        // reused for both.
        view = c_2.b(source, R.id.favorite_btn, "field 'favorite_btn' and method 'favorite'");
        target.favorite_btn = c_2.a(view, R.id.favorite_btn, "field 'favorite_btn'", LinearLayout.class);
        favoriteButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.favorite();
            }
        });
        target.movieImage = c_2.c(source, R.id.movieImage, "field 'movieImage'", ImageView.class);
        target.liveMoviesRV = c_2.c(source, R.id.liveMoviesRV, "field 'liveMoviesRV'", RecyclerView.class);
        target.ed_search = c_2.c(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        target.contentLayout = c_2.c(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.full_screen = c_2.c(source, R.id.full_screen, "field 'full_screen'", FrameLayout.class);
        target.tv_channel_number = c_2.c(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        target.categoryName = c_2.c(source, R.id.categoryName, "field 'categoryName'", TextView.class);
        target.movieLinearInfo = c_2.c(source, R.id.movieLinearInfo, "field 'movieLinearInfo'", LinearLayout.class);
        target.movieLinearInfo2 = c_2.c(source, R.id.movieLinearInfo2, "field 'movieLinearInfo2'", LinearLayout.class);
        target.releasedate = c_2.c(source, R.id.releasedate, "field 'releasedate'", TextView.class);
        target.name = c_2.c(source, R.id.name, "field 'name'", TextView.class);
        target.genre = c_2.c(source, R.id.genre, "field 'genre'", TextView.class);
        target.plot = c_2.c(source, R.id.plot, "field 'plot'", TextView.class);
        target.cast = c_2.c(source, R.id.cast, "field 'cast'", TextView.class);
        target.director = c_2.c(source, R.id.director, "field 'director'", TextView.class);
        target.progressInfo = c_2.c(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
        target.trailer_btn = c_2.c(source, R.id.trailer_btn, "field 'trailer_btn'", LinearLayout.class);
        // The search and play buttons are click targets only and have no field. Their views are
        // kept here so unbind() can detach the listeners.
        view = c_2.b(source, R.id.search_btn, "method 'showSearch'");
        searchButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.showSearch();
            }
        });
        view = c_2.b(source, R.id.play_btn, "method 'playMovie'");
        playButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.playMovie();
            }
        });
    }

    @Override
    public void unbind() {
        MoviesActivity target = this.target;
        // A second unbind is an error. Nulling target first makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_count = null;
        target.favorite_btn = null;
        target.movieImage = null;
        target.liveMoviesRV = null;
        target.ed_search = null;
        target.contentLayout = null;
        target.full_screen = null;
        target.tv_channel_number = null;
        target.categoryName = null;
        target.movieLinearInfo = null;
        target.movieLinearInfo2 = null;
        target.releasedate = null;
        target.name = null;
        target.genre = null;
        target.plot = null;
        target.cast = null;
        target.director = null;
        target.progressInfo = null;
        target.trailer_btn = null;

        // Listeners are cleared so the views no longer hold a reference to the activity after
        // unbinding.
        favoriteButtonView.setOnClickListener(null);
        favoriteButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        playButtonView.setOnClickListener(null);
        playButtonView = null;
    }
}
