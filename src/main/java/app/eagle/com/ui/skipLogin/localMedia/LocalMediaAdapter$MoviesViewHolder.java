package app.eagle.com.ui.skipLogin.localMedia;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has only a no-argument constructor passing a null item view.
 */
class LocalMediaAdapter$MoviesViewHolder extends RecyclerView.ViewHolder {

  protected LocalMediaAdapter$MoviesViewHolder() {
    super(null);
  }
}
