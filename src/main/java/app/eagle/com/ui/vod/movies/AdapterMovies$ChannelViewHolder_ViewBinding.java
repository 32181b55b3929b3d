/*
 * Wires an AdapterMovies.ChannelViewHolder to its row layout by filling each view field by
 * resource ID and sending clicks on the row container to the holder's play method, and undoes both
 * on unbind.
 */
package app.eagle.com.ui.vod.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterMovies$ChannelViewHolder_ViewBinding implements Unbinder {
  private AdapterMovies.ChannelViewHolder target;

  /**
   * The one view that carries a click listener, kept so that unbind can detach it.
   */
  private View clickView;

  public AdapterMovies$ChannelViewHolder_ViewBinding(AdapterMovies.ChannelViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The row container is both a field and the click target, so it is looked up once as a plain
    // view and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'");
    target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    clickView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself, so a
    // quick double tap yields a single play call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    target.tv_channel_num_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
    target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
    target.img_channel_star_item = Utils.findRequiredViewAsType(source, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
    target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
    target.tv_archive = Utils.findRequiredViewAsType(source, R.id.tv_archive, "field 'tv_archive'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterMovies.ChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_channel_item = null;
    target.tv_channel_num_item = null;
    target.img_channel_image_item = null;
    target.img_channel_star_item = null;
    target.tv_channel_name_item = null;
    target.tv_archive = null;
    target.img_play = null;

    // Removing the listener stops the row view from calling play on the holder once the bindings
    // are cleared.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
