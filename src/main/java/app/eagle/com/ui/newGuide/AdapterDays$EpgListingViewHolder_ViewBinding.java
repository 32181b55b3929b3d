/*
 * Looks up the day row's container and label by id in the item view and stores them in the view
 * holder, throwing if either is missing or of another type; unbind clears both and throws if
 * called again.
 */
package app.eagle.com.ui.newGuide;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterDays$EpgListingViewHolder_ViewBinding implements Unbinder {
  private AdapterDays.EpgListingViewHolder target;

  public AdapterDays$EpgListingViewHolder_ViewBinding(AdapterDays.EpgListingViewHolder target,
      View source) {
    this.target = target;

    target.linear_epg_item = Utils.findRequiredViewAsType(source, R.id.linear_epg_item, "field 'linear_epg_item'", ConstraintLayout.class);
    target.epg_name = Utils.findRequiredViewAsType(source, R.id.epg_name, "field 'epg_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterDays.EpgListingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.linear_epg_item = null;
    target.epg_name = null;
  }
}
