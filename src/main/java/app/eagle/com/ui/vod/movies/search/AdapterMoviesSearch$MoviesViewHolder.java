package app.eagle.com.ui.vod.movies.search;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for movie search rows; it binds no views itself and passes a null item view to the base
 * class.
 */
class AdapterMoviesSearch$MoviesViewHolder extends RecyclerView.ViewHolder {

    protected AdapterMoviesSearch$MoviesViewHolder() {
        super(null);
    }

}
