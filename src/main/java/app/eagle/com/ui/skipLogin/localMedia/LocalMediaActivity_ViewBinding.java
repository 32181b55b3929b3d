/*
 * ButterKnife binding for LocalMediaActivity. The constructor finds the url field and the add text
 * view in the given source view and stores them in the activity. It also sends clicks on the add
 * view to addChannel, and unbind undoes all of this.
 */
package app.eagle.com.ui.skipLogin.localMedia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class LocalMediaActivity_ViewBinding implements Unbinder {
  private LocalMediaActivity target;

  private View addChannelView;

  public LocalMediaActivity_ViewBinding(final LocalMediaActivity target, View source) {
    this.target = target;

    View view;
    target.channelUrl = Utils.findRequiredViewAsType(source, R.id.channel_url_txt, "field 'channelUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_channel_txt, "field 'addChannel' and method 'addChannel'");
    target.addChannel = Utils.castView(view, R.id.add_channel_txt, "field 'addChannel'", TextView.class);
    addChannelView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // double tap starts one player.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addChannel();
      }
    });
  }

  @Override
  public void unbind() {
    LocalMediaActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelUrl = null;
    target.addChannel = null;

    // The listener is removed so the view no longer reaches the activity through it.
    addChannelView.setOnClickListener(null);
    addChannelView = null;
  }
}
