/*
 * Looks up a program row's container, title and start-time views by id and stores them in the view
 * holder, throwing an exception naming the field when an id is missing or has the wrong type.
 * unbind nulls all three and throws if the bindings were already cleared.
 */
package app.eagle.com.ui.newGuide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterEPG$EpgListingViewHolder_ViewBinding implements Unbinder {
  private AdapterEPG.EpgListingViewHolder target;

  public AdapterEPG$EpgListingViewHolder_ViewBinding(AdapterEPG.EpgListingViewHolder target,
      View source) {
    this.target = target;

    target.linear_epg_item = Utils.findRequiredViewAsType(source, R.id.linear_epg_item, "field 'linear_epg_item'", LinearLayout.class);
    target.epg_name = Utils.findRequiredViewAsType(source, R.id.epg_name, "field 'epg_name'", TextView.class);
    target.epg_time_s = Utils.findRequiredViewAsType(source, R.id.epg_time_s, "field 'epg_time_s'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterEPG.EpgListingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.linear_epg_item = null;
    target.epg_name = null;
    target.epg_time_s = null;
  }
}
