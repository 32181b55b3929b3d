/*
 * Binds MoviesActivity's annotated view fields to views found under a root view and wires the
 * favorite, search and play buttons to the activity's click methods. The constructor looks up each
 * view by id through Utils, which fails when a required view is missing or of the wrong type;
 * unbind reverses this by nulling the fields and removing the listeners. The three button views
 * are kept in fields so unbind can clear their listeners. Clicks go through
 * DebouncingOnClickListener, which drops a click that follows another too closely.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoviesActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MoviesActivity target;

    private View favoriteButtonView;

    private View searchButtonView;

    private View playButtonView;

    /**
     * The description strings name the field or method in the error raised when a view is absent.
     * favorite_btn is both stored and given a listener, while search_btn and play_btn only get
     * listeners, as the activity has no fields for them.
     */
    public MoviesActivity_ViewBinding(final MoviesActivity target, View source) {
        this.target = target;

        View view;
        target.item_count = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'item_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.favorite_btn, "field 'favorite_btn' and method 'favorite'");
        target.favorite_btn = Utils.castView(view, R.id.favorite_btn, "field 'favorite_btn'", LinearLayout.class);
        favoriteButtonView = view;
        // A click calls favorite, the same method the 3 and yellow keys call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.favorite();
            }
        });
        target.movieImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieImage'", ImageView.class);
        target.liveMoviesRV = Utils.findRequiredViewAsType(source, R.id.liveMoviesRV, "field 'liveMoviesRV'", RecyclerView.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.full_screen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'full_screen'", FrameLayout.class);
        target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
        target.movieLinearInfo = Utils.findRequiredViewAsType(source, R.id.movieLinearInfo, "field 'movieLinearInfo'", LinearLayout.class);
        target.movieLinearInfo2 = Utils.findRequiredViewAsType(source, R.id.movieLinearInfo2, "field 'movieLinearInfo2'", LinearLayout.class);
        target.releasedate = Utils.findRequiredViewAsType(source, R.id.releasedate, "field 'releasedate'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
        target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
        target.cast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'cast'", TextView.class);
        target.director = Utils.findRequiredViewAsType(source, R.id.director, "field 'director'", TextView.class);
        target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
        target.trailer_btn = Utils.findRequiredViewAsType(source, R.id.trailer_btn, "field 'trailer_btn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'showSearch'");
        searchButtonView = view;
        // A click calls showSearch, the same method the 2 and green keys call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.play_btn, "method 'playMovie'");
        playButtonView = view;
        // A click calls playMovie, the same method the 4 and blue keys call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playMovie();
            }
        });
    }

    /**
     * Works once per binding; a second call throws IllegalStateException. Removing the listeners
     * stops the views from calling into the activity after the fields are cleared.
     */
    @Override
    public void unbind() {
        MoviesActivity target = this.target;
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

        favoriteButtonView.setOnClickListener(null);
        favoriteButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        playButtonView.setOnClickListener(null);
        playButtonView = null;
    }
}
