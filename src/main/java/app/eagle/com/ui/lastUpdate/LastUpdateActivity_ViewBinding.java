package app.eagle.com.ui.lastUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import r1.c_2;

/**
 * Binds the activity's views by id when ButterKnife.bind runs in onCreate. Each lookup fails if
 * the inflated layout lacks that id, so the phone and TV layouts must both contain every id listed
 * here.
 */
public class LastUpdateActivity_ViewBinding implements Unbinder {
  private LastUpdateActivity target;

  public LastUpdateActivity_ViewBinding(LastUpdateActivity target, View source) {
    this.target = target;

    target.iconsLayout = c_2.c(source, R.id.iconsLayout, "field 'iconsLayout'", LinearLayout.class);
    target.linearLive = c_2.c(source, R.id.linearLive, "field 'linearLive'", LinearLayout.class);
    target.liveImage = c_2.c(source, R.id.liveImage, "field 'liveImage'", ImageView.class);
    target.linearMovies = c_2.c(source, R.id.linearMovies, "field 'linearMovies'", LinearLayout.class);
    target.moviesImage = c_2.c(source, R.id.moviesImage, "field 'moviesImage'", ImageView.class);
    target.linearSeries = c_2.c(source, R.id.linearSeries, "field 'linearSeries'", LinearLayout.class);
    target.seriesImage = c_2.c(source, R.id.seriesImage, "field 'seriesImage'", ImageView.class);
    target.laRecyclerView = c_2.c(source, R.id.last_update_rv, "field 'laRecyclerView'", RecyclerView.class);
    target.loginLoadingView = c_2.c(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
    target.last_update_title = c_2.c(source, R.id.last_update_title, "field 'last_update_title'", TextView.class);
    target.seriesText = c_2.c(source, R.id.seriesText, "field 'seriesText'", TextView.class);
    target.moviesText = c_2.c(source, R.id.moviesText, "field 'moviesText'", TextView.class);
    target.liveText = c_2.c(source, R.id.liveText, "field 'liveText'", TextView.class);
  }

  /**
   * Clears every bound view field so the activity stops holding its view tree. It may run only
   * once: a second call throws. After it, any code still touching these fields finds null.
   */
  public void unbind() {
    final LastUpdateActivity target = this.target;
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
