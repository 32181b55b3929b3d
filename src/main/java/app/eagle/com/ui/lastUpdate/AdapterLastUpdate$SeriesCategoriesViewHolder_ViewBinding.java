/*
 * Looks up the views of one list card and stores them in the holder's bound fields, then routes
 * the card's clicks to the holder's clicked method. The constructor must run once on the inflated
 * item view before the holder is used. Calling unbind later clears the fields and detaches the
 * listener, and unbinding a second time throws.
 */
package app.eagle.com.ui.lastUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterLastUpdate$SeriesCategoriesViewHolder_ViewBinding implements Unbinder {
  private AdapterLastUpdate.SeriesCategoriesViewHolder target;

  /**
   * Kept after binding so that unbind can remove the click listener from the same view.
   */
  private View clickedView;

  public AdapterLastUpdate$SeriesCategoriesViewHolder_ViewBinding(
      final AdapterLastUpdate.SeriesCategoriesViewHolder target, View source) {
    this.target = target;

    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    View view;
    // Fetched as a plain View first because the same view serves both as the card field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.linear_series_category_item, "field 'linear_series_category_item' and method 'clicked'");
    // Fails here if the view with this id is not a CardView.
    target.linear_series_category_item = Utils.castView(view, R.id.linear_series_category_item, "field 'linear_series_category_item'", CardView.class);
    clickedView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    clickedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
  }

  public void unbind() {
    final AdapterLastUpdate.SeriesCategoriesViewHolder target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_image = null;
    target.nameTV = null;
    target.linear_series_category_item = null;
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
