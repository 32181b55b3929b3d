package app.eagle.com.ui.skipLogin.localMedia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the row view it is created with.
 */
class LocalMediaAdapter$MoviesViewHolder extends RecyclerView.ViewHolder {

  protected LocalMediaAdapter$MoviesViewHolder(View itemView) {
    super(itemView);
  }
}
