/*
 * Connects SeriesActivity's @BindView fields to views found by id under a root view, and connects
 * the favorite, search and play buttons to favorite(), showSearch() and playSeries(). Each lookup
 * goes through ButterKnife's required-view helpers, which throw naming the field or method when an
 * id is missing or has the wrong type. unbind reverses all of it once: it nulls every bound field
 * and removes the three click listeners.
 */
package app.eagle.com.ui.vod.series;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class SeriesActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, and that is how a second unbind is
     * detected.
     */
    private SeriesActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View searchView;
    private View playView;
    private View favoriteView;

    /**
     * Fails at the first missing or mistyped view, with an exception that names the field or
     * method from its description string.
     */
    public SeriesActivity_ViewBinding(SeriesActivity series, View source) {
        this.target = series;

        series.item_count = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'item_count'", TextView.class);

        // favorite_btn is both a bound field and a click target, so a single lookup serves both,
        // and the view is kept in favoriteView.
        View view2 = Utils.findRequiredView(source, R.id.favorite_btn, "field 'favorite_btn' and method 'favorite'");

        series.favorite_btn = Utils.castView(view2, R.id.favorite_btn, "field 'favorite_btn'", LinearLayout.class);
        this.favoriteView = view2;
        // ButterKnife's debouncing listener ignores further clicks on debounced views until the
        // main thread's next pass, so a fast double tap calls favorite once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                series.favorite();
            }
        });

        series.movieImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieImage'", ImageView.class);
        series.liveSeriesRV = Utils.findRequiredViewAsType(source, R.id.liveSeriesRV, "field 'liveSeriesRV'", RecyclerView.class);
        series.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        series.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        series.full_screen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'full_screen'", FrameLayout.class);
        series.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
        series.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
        series.movieLinearInfo = Utils.findRequiredViewAsType(source, R.id.movieLinearInfo, "field 'movieLinearInfo'", LinearLayout.class);
        series.movieLinearInfo2 = Utils.findRequiredViewAsType(source, R.id.movieLinearInfo2, "field 'movieLinearInfo2'", LinearLayout.class);
        series.releasedate = Utils.findRequiredViewAsType(source, R.id.releasedate, "field 'releasedate'", TextView.class);
        series.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        series.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
        series.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
        series.cast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'cast'", TextView.class);
        series.director = Utils.findRequiredViewAsType(source, R.id.director, "field 'director'", TextView.class);
        series.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
        series.trailer_btn = Utils.findRequiredViewAsType(source, R.id.trailer_btn, "field 'trailer_btn'", LinearLayout.class);

        // The search and play buttons are click targets only, with no field in the activity.
        View search = Utils.findRequiredView(source, R.id.search_btn, "method 'showSearch'");
        this.searchView = search;
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                series.showSearch();
            }
        });

        View play = Utils.findRequiredView(source, R.id.play_btn, "method 'playSeries'");
        this.playView = play;
        play.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                series.playSeries();
            }
        });
    }

    /**
     * Clears target first, so a repeated call throws. It then nulls every bound field and removes
     * the listeners from the three clickable views, so the activity keeps no bound views.
     */
    @Override
    public void unbind() {
        SeriesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_count = null;
        target.favorite_btn = null;
        target.movieImage = null;
        target.liveSeriesRV = null;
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

        favoriteView.setOnClickListener(null);
        favoriteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        playView.setOnClickListener(null);
        playView = null;
    }
}
