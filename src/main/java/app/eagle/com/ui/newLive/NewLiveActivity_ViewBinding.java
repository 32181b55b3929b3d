/*
 * Connects a NewLiveActivity layout to the activity. It looks up the views the activity keeps in
 * fields, including both an ExoPlayer PlayerView and a VLCVideoLayout. It also routes taps on four
 * controls to favorite, openTvGuide, showSearch and openTrackSelector. Every lookup is required,
 * so the layout must contain each id or construction throws. Each click control's view is held
 * here so unbind can detach its listener after nulling the activity's fields, and unbind may be
 * called only once.
 */
package app.eagle.com.ui.newLive;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Eagle.appname.R;
import com.google.android.exoplayer2.ui.PlayerView;

import org.videolan.libvlc.util.VLCVideoLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewLiveActivity_ViewBinding implements Unbinder {
  private NewLiveActivity target;

  /**
   * This field, searchBtnView and trackSelectorBtnView hold views that have no activity field.
   * They are kept only so unbind can remove their listeners.
   */
  private View tvGuideBtnView;

  private View searchBtnView;

  /**
   * favorite_btn is both an activity field and a click target, so its view is also kept here for
   * unbind.
   */
  private View favoriteBtnView;

  private View trackSelectorBtnView;

  public NewLiveActivity_ViewBinding(NewLiveActivity target, View source) {
    this.target = target;

    // Reused for each view that also needs a click listener. Plain fields go straight through
    // findRequiredViewAsType.
    View view;
    // Each required lookup throws with its quoted description when the id is missing or the view
    // has another type, so a constructor that returns has filled every field.
    target.channel_info_logo = Utils.findRequiredViewAsType(source, R.id.channel_info_logo, "field 'channel_info_logo'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.tv_channel_num = Utils.findRequiredViewAsType(source, R.id.tv_channel_num, "field 'tv_channel_num'", TextView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
    target.tv_channel_number = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'tv_channel_number'", TextView.class);
    target.channel_info = Utils.findRequiredViewAsType(source, R.id.channel_info, "field 'channel_info'", CardView.class);
    target.now_egp = Utils.findRequiredViewAsType(source, R.id.now_egp, "field 'now_egp'", TextView.class);
    target.next_egp = Utils.findRequiredViewAsType(source, R.id.next_egp, "field 'next_egp'", TextView.class);
    target.now_text = Utils.findRequiredViewAsType(source, R.id.now_text, "field 'now_text'", TextView.class);
    target.next_text = Utils.findRequiredViewAsType(source, R.id.next_text, "field 'next_text'", TextView.class);
    target.item_count = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'item_count'", TextView.class);
    // The cast-route button is bound like any other view, and nothing is attached to it here.
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.mediaRouteButton, "field 'mediaRouteButton'", MediaRouteButton.class);
    // The description names both the field and the favorite method, so one missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.favorite_btn, "field 'favorite_btn' and method 'favorite'");
    target.favorite_btn = Utils.castView(view, R.id.favorite_btn, "field 'favorite_btn'", LinearLayout.class);
    favoriteBtnView = view;
    // This listener is debounced: a tap arriving while an earlier one is still being handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favorite();
      }
    });
    target.liveChannelsRV = Utils.findRequiredViewAsType(source, R.id.liveChannelsRV, "field 'liveChannelsRV'", RecyclerView.class);
    target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
    // The field name differs from the layout id here: playerView is found under exoplayer. The
    // same holds for recordRateRootView under record_rate_root and viewVlcLayout under
    // view_vlc_layout.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'playerView'", PlayerView.class);
    target.epglayout = Utils.findRequiredViewAsType(source, R.id.epglayout, "field 'epglayout'", LinearLayout.class);
    target.epgLoading = Utils.findRequiredViewAsType(source, R.id.epgLoading, "field 'epgLoading'", ProgressBar.class);
    target.info_now_title = Utils.findRequiredViewAsType(source, R.id.info_now_title, "field 'info_now_title'", TextView.class);
    target.info_next_title = Utils.findRequiredViewAsType(source, R.id.info_next_title, "field 'info_next_title'", TextView.class);
    target.info_next_time = Utils.findRequiredViewAsType(source, R.id.info_next_time, "field 'info_next_time'", TextView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.full_screen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'full_screen'", FrameLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.recordRateRootView = Utils.findRequiredViewAsType(source, R.id.record_rate_root, "field 'recordRateRootView'", ConstraintLayout.class);
    target.recordStateIcon = Utils.findRequiredViewAsType(source, R.id.record_state_icon, "field 'recordStateIcon'", ImageView.class);
    target.recordStateText = Utils.findRequiredViewAsType(source, R.id.record_state_text, "field 'recordStateText'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.viewVlcLayout = Utils.findRequiredViewAsType(source, R.id.view_vlc_layout, "field 'viewVlcLayout'", VLCVideoLayout.class);
    // Only a method is named in the description, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_guid_btn, "method 'openTvGuide'");
    tvGuideBtnView = view;
    // The tapped view is not passed on, so openTvGuide runs with no arguments, and the same holds
    // for the search and track selector buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTvGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'showSearch'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.track_selector_btn, "method 'openTrackSelector'");
    trackSelectorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTrackSelector();
      }
    });
  }

  @Override
  public void unbind() {
    NewLiveActivity target = this.target;
    // Throws on a second call, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views, while the views themselves are
    // left untouched.
    target.channel_info_logo = null;
    target.time = null;
    target.date = null;
    target.tv_channel_name = null;
    target.tv_channel_num = null;
    target.tv_group_name = null;
    target.tv_VideoSize = null;
    target.tv_channel_number = null;
    target.channel_info = null;
    target.now_egp = null;
    target.next_egp = null;
    target.now_text = null;
    target.next_text = null;
    target.item_count = null;
    target.mediaRouteButton = null;
    target.favorite_btn = null;
    target.liveChannelsRV = null;
    target.main_media_frame = null;
    target.playerView = null;
    target.epglayout = null;
    target.epgLoading = null;
    target.info_now_title = null;
    target.info_next_title = null;
    target.info_next_time = null;
    target.ed_search = null;
    target.contentLayout = null;
    target.full_screen = null;
    target.categoryName = null;
    target.recordRateRootView = null;
    target.recordStateIcon = null;
    target.recordStateText = null;
    target.chronometer = null;
    target.viewVlcLayout = null;

    // The listeners captured the constructor's target parameter, so they must be removed
    // separately. Nulling this.target alone would leave each button able to call into the
    // activity.
    favoriteBtnView.setOnClickListener(null);
    favoriteBtnView = null;
    tvGuideBtnView.setOnClickListener(null);
    tvGuideBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    trackSelectorBtnView.setOnClickListener(null);
    trackSelectorBtnView = null;
  }
}
