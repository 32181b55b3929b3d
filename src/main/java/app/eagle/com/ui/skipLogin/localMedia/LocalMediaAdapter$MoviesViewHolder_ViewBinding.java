package app.eagle.com.ui.skipLogin.localMedia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import r1.c_2;

public class LocalMediaAdapter$MoviesViewHolder_ViewBinding implements Unbinder {

  public LocalMediaAdapter$MoviesViewHolder_ViewBinding(LocalMediaAdapter$MoviesViewHolder target, View source) {
    // Looks up itemVideo and then throws unconditionally, so constructing this binding never
    // completes.
    ConstraintLayout itemVideo = c_2.a(c_2.b(source, R.id.itemVideo, "field 'itemVideo' and method 'openPlayerActivity'"),
        R.id.itemVideo, "field 'itemVideo'", ConstraintLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
