/*
 * Binding for the adapter's row holder: it requires an itemVideo view in the row and casts it to
 * ConstraintLayout, and fails if the view is missing or of another type; unbind has nothing to
 * release.
 */
package app.eagle.com.ui.skipLogin.localMedia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class LocalMediaAdapter$MoviesViewHolder_ViewBinding implements Unbinder {

  public LocalMediaAdapter$MoviesViewHolder_ViewBinding(LocalMediaAdapter$MoviesViewHolder target, View source) {
    ConstraintLayout itemVideo = Utils.castView(Utils.findRequiredView(source, R.id.itemVideo, "field 'itemVideo' and method 'openPlayerActivity'"),
        R.id.itemVideo, "field 'itemVideo'", ConstraintLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
