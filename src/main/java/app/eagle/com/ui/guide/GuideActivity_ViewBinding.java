/*
 * Looks up the guide screen's nine views by id and assigns them, cast to their widget types, to
 * the activity's fields; unbind nulls them all. A layout missing any of these ids, or using a
 * different widget type for one, makes the lookup throw.
 */
package app.eagle.com.ui.guide;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * The source is the view tree to search; ButterKnife.bind(this) on an activity passes its
   * window's decor view.
   */
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.guide_rv = Utils.findRequiredViewAsType(source, R.id.guide_rv, "field 'guide_rv'", RecyclerView.class);
    target.epgTitleLayout = Utils.findRequiredViewAsType(source, R.id.epgTitleLayout, "field 'epgTitleLayout'", ConstraintLayout.class);
    target.epg_title = Utils.findRequiredViewAsType(source, R.id.epg_title, "field 'epg_title'", TextView.class);
    target.epg_disc = Utils.findRequiredViewAsType(source, R.id.epg_disc, "field 'epg_disc'", TextView.class);
    target.epg_date = Utils.findRequiredViewAsType(source, R.id.epg_date, "field 'epg_date'", TextView.class);
    target.epg_time = Utils.findRequiredViewAsType(source, R.id.epg_time, "field 'epg_time'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'channelName'", TextView.class);
    target.epgLoading = Utils.findRequiredViewAsType(source, R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views, so they must not be used
    // afterwards.
    target.progressLoading = null;
    target.guide_rv = null;
    target.epgTitleLayout = null;
    target.epg_title = null;
    target.epg_disc = null;
    target.epg_date = null;
    target.epg_time = null;
    target.channelName = null;
    target.epgLoading = null;
  }
}
