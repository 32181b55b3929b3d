/*
 * Fills the activity's thirteen view fields from its content view, one required lookup per field,
 * and clears all of them again on unbind. Each lookup fails if its id is missing from the layout
 * or the view has another type. So the phone and TV layouts must both contain every one of these
 * ids with matching view types. No click handlers are bound here, and the activity installs its
 * own listeners once binding is done.
 */
package app.eagle.com.ui.lastUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class LastUpdateActivity_ViewBinding implements Unbinder {
  private LastUpdateActivity target;

  /**
   * Must run after setContentView, since every view is looked up in source.
   */
  public LastUpdateActivity_ViewBinding(LastUpdateActivity target, View source) {
    this.target = target;

    target.iconsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", LinearLayout.class);
    target.linearLive = Utils.findRequiredViewAsType(source, R.id.linearLive, "field 'linearLive'", LinearLayout.class);
    target.liveImage = Utils.findRequiredViewAsType(source, R.id.liveImage, "field 'liveImage'", ImageView.class);
    target.linearMovies = Utils.findRequiredViewAsType(source, R.id.linearMovies, "field 'linearMovies'", LinearLayout.class);
    target.moviesImage = Utils.findRequiredViewAsType(source, R.id.moviesImage, "field 'moviesImage'", ImageView.class);
    target.linearSeries = Utils.findRequiredViewAsType(source, R.id.linearSeries, "field 'linearSeries'", LinearLayout.class);
    target.seriesImage = Utils.findRequiredViewAsType(source, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
    target.laRecyclerView = Utils.findRequiredViewAsType(source, R.id.last_update_rv, "field 'laRecyclerView'", RecyclerView.class);
    target.loginLoadingView = Utils.findRequiredViewAsType(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
    target.last_update_title = Utils.findRequiredViewAsType(source, R.id.last_update_title, "field 'last_update_title'", TextView.class);
    target.seriesText = Utils.findRequiredViewAsType(source, R.id.seriesText, "field 'seriesText'", TextView.class);
    target.moviesText = Utils.findRequiredViewAsType(source, R.id.moviesText, "field 'moviesText'", TextView.class);
    target.liveText = Utils.findRequiredViewAsType(source, R.id.liveText, "field 'liveText'", TextView.class);
  }

  /**
   * Clears the field references so the activity no longer holds its views; listeners set by the
   * activity itself stay in place.
   */
  public void unbind() {
    final LastUpdateActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconsLayout = null;
    target.linearLive = null;
    target.liveImage = null;
    target.linearMovies = null;
    target.moviesImage = null;
    target.linearSeries = null;
    target.seriesImage = null;
    target.laRecyclerView = null;
    target.loginLoadingView = null;
    target.last_update_title = null;
    target.seriesText = null;
    target.moviesText = null;
    target.liveText = null;
  }
}
