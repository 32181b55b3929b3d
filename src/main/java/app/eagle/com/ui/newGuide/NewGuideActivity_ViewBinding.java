/*
 * Looks up six views of a NewGuideActivity layout by id and stores them in the activity's fields,
 * then clears those fields again on unbind. Construction has to follow inflation of the layout,
 * because every lookup is required to succeed.
 */
package app.eagle.com.ui.newGuide;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import butterknife.internal.Utils;

public class NewGuideActivity_ViewBinding implements Unbinder {
  private NewGuideActivity target;

  public NewGuideActivity_ViewBinding(NewGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message quotes the field description when the id is
    // absent or the view has another type.
    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channelLogo, "field 'channelLogo'", ImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'channelName'", TextView.class);
    target.epg_rv = Utils.findRequiredViewAsType(source, R.id.epg_rv, "field 'epg_rv'", RecyclerView.class);
    target.days_epg_rv = Utils.findRequiredViewAsType(source, R.id.days_epg_rv, "field 'days_epg_rv'", RecyclerView.class);
    target.epgLoading = Utils.findRequiredViewAsType(source, R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of running again.
    this.target = null;

    target.channelLogo = null;
    target.channelName = null;
    target.epg_rv = null;
    target.days_epg_rv = null;
    target.epgLoading = null;
    target.descriptionTv = null;
  }
}
