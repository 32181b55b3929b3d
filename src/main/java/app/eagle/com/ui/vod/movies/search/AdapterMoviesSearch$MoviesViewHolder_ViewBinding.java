/*
 * Binds a movie search row by finding the view with id itemMovieCard, which ButterKnife requires
 * to be present, and casting it to CardView; unbind releases nothing because no reference is kept.
 */
package app.eagle.com.ui.vod.movies.search;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterMoviesSearch$MoviesViewHolder_ViewBinding implements Unbinder {

    public AdapterMoviesSearch$MoviesViewHolder_ViewBinding(AdapterMoviesSearch$MoviesViewHolder target, View source) {
        CardView cardView = Utils.castView(Utils.findRequiredView(source, R.id.itemMovieCard,
                "field 'itemMovieCard', method 'openPlayerActivity', and method 'SetFavorites'"), R.id.itemMovieCard,
                "field 'itemMovieCard'", CardView.class);
        throw null;
    }

    public void unbind() {
    }
}
