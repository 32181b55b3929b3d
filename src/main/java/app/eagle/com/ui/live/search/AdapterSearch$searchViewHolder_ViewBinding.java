/*
 * Binding class for the search view holder: its constructor looks up the required channelName view
 * in the given row and checks that it is a TextView, and unbind does nothing.
 */
package app.eagle.com.ui.live.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterSearch$searchViewHolder_ViewBinding implements Unbinder {

  public AdapterSearch$searchViewHolder_ViewBinding(AdapterSearch$searchViewHolder searchViewHolder, View view) {
    // The description string names the field and its 'clicked' method in the error raised when the
    // layout lacks this id.
    View channelView = Utils.findRequiredView(view, R.id.channelName, "field 'channelName' and method 'clicked'");
    TextView channelName = Utils.castView(channelView, R.id.channelName, "field 'channelName'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
