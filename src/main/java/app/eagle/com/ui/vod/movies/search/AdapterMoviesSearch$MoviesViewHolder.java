package app.eagle.com.ui.vod.movies.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for movie search rows; it binds no views itself and passes its row view to the base
 * class.
 */
class AdapterMoviesSearch$MoviesViewHolder extends RecyclerView.ViewHolder {

    protected AdapterMoviesSearch$MoviesViewHolder(View itemView) {
        super(itemView);
    }

}
