/*
 * Wires the Login screen's views. The constructor looks up each view by id in the source view,
 * stores it in the matching Login field, and gives four text views debounced click listeners that
 * call Login methods. Each lookup throws an exception naming the field when the id is absent or
 * has the wrong type. unbind may run only once after construction: it clears the Login fields,
 * detaches the four listeners and drops the held views, so a second call throws.
 */
package app.eagle.com.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other three view
   * fields serve the same purpose.
   */
  private View tvReTrayView;

  private View tvLoginPinView;

  private View tvLoginVpnView;

  private View tvUpdateView;

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    target.ed_mac = Utils.findRequiredViewAsType(source, R.id.ed_mac, "field 'ed_mac'", EditText.class);
    target.loginLoadingView = Utils.findRequiredViewAsType(source, R.id.loginLoadingView, "field 'loginLoadingView'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both; the same pattern repeats for the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_reTray, "field 'tv_reTray' and method 'CheckUpdate'");
    target.tv_reTray = Utils.castView(view, R.id.tv_reTray, "field 'tv_reTray'", TextView.class);
    tvReTrayView = view;
    // DebouncingOnClickListener ignores a click that arrives before its previously posted
    // re-enable has run, so a quick double tap calls CheckUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CheckUpdate();
      }
    });
    target.loginMacLayout = Utils.findRequiredViewAsType(source, R.id.loginMacLayout, "field 'loginMacLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Login_Pin, "field 'tvloginPin' and method 'loginClickedPin'");
    target.tvloginPin = Utils.castView(view, R.id.tv_Login_Pin, "field 'tvloginPin'", TextView.class);
    tvLoginPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClickedPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Login_VPN, "field 'tvloginVpn' and method 'loginVpnMac'");
    target.tvloginVpn = Utils.castView(view, R.id.tv_Login_VPN, "field 'tvloginVpn'", TextView.class);
    tvLoginVpnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginVpnMac();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'update'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_mac = null;
    target.loginLoadingView = null;
    target.progressText = null;
    target.tv_reTray = null;
    target.loginMacLayout = null;
    target.tvloginPin = null;
    target.tvloginVpn = null;
    target.tvUpdate = null;
    target.playerView = null;

    tvReTrayView.setOnClickListener(null);
    tvReTrayView = null;
    tvLoginPinView.setOnClickListener(null);
    tvLoginPinView = null;
    tvLoginVpnView.setOnClickListener(null);
    tvLoginVpnView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
