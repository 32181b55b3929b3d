/*
 * Looks up each required view of the VodZalPlayer screen by resource ID in a source view tree and
 * stores it in the matching field of the target, then clears those fields again on unbind. The
 * constructor must run once the layout holding every one of these IDs has been inflated into
 * source, and unbind may run only once after that. Between the two calls the target's view fields
 * are non-null, because each lookup either returns a view of the stated type or throws.
 */
package app.eagle.com.ui.vod;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VodZalPlayer_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private VodZalPlayer target;

  /**
   * Each findRequiredViewAsType call throws an IllegalStateException when the ID is absent from
   * source or the view is not of the given class, and the message uses the quoted field
   * description. A layout missing any of these IDs stops binding at the first missing one and
   * leaves the later fields unset.
   */
  public VodZalPlayer_ViewBinding(VodZalPlayer target, View source) {
    this.target = target;

    target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
    // The field name and the ID differ here: playerView takes the view with ID video_view.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.rv_Episodes = Utils.findRequiredViewAsType(source, R.id.rv_Episodes, "field 'rv_Episodes'", RecyclerView.class);
    target.rv_Seasons = Utils.findRequiredViewAsType(source, R.id.rv_Seasons, "field 'rv_Seasons'", RecyclerView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'layoutInfo'", ScrollView.class);
    target.movieLinearInfo = Utils.findRequiredViewAsType(source, R.id.movieLinearInfo, "field 'movieLinearInfo'", LinearLayout.class);
    target.movieLinearInfo2 = Utils.findRequiredViewAsType(source, R.id.movieLinearInfo2, "field 'movieLinearInfo2'", LinearLayout.class);
    target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
    target.releasedateLayout = Utils.findRequiredViewAsType(source, R.id.releasedateLayout, "field 'releasedateLayout'", LinearLayout.class);
    target.releasedate = Utils.findRequiredViewAsType(source, R.id.releasedate, "field 'releasedate'", TextView.class);
    target.genreLayout = Utils.findRequiredViewAsType(source, R.id.genreLayout, "field 'genreLayout'", LinearLayout.class);
    target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
    target.plotLayout = Utils.findRequiredViewAsType(source, R.id.plotLayout, "field 'plotLayout'", LinearLayout.class);
    target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
    target.castLayout = Utils.findRequiredViewAsType(source, R.id.castLayout, "field 'castLayout'", LinearLayout.class);
    target.cast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'cast'", TextView.class);
    target.directorLayout = Utils.findRequiredViewAsType(source, R.id.directorLayout, "field 'directorLayout'", LinearLayout.class);
    target.director = Utils.findRequiredViewAsType(source, R.id.director, "field 'director'", TextView.class);
    // Likewise, movieVodImage takes the view with ID movieImage.
    target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.rv_recorded = Utils.findRequiredViewAsType(source, R.id.rv_recorded, "field 'rv_recorded'", RecyclerView.class);
    target.contentOfSeries = Utils.findRequiredViewAsType(source, R.id.contentOfSeries, "field 'contentOfSeries'", ConstraintLayout.class);
    target.seriesName = Utils.findRequiredViewAsType(source, R.id.seriesName, "field 'seriesName'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled, so
    // a second unbind call hits the null check and throws instead of running again.
    VodZalPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the view tree, so the target must not
    // touch these views after this point.
    target.tv_VideoSize = null;
    target.playerView = null;
    target.tv_channel_name = null;
    target.rv_Episodes = null;
    target.rv_Seasons = null;
    target.layoutInfo = null;
    target.movieLinearInfo = null;
    target.movieLinearInfo2 = null;
    target.progressInfo = null;
    target.releasedateLayout = null;
    target.releasedate = null;
    target.genreLayout = null;
    target.genre = null;
    target.plotLayout = null;
    target.plot = null;
    target.castLayout = null;
    target.cast = null;
    target.directorLayout = null;
    target.director = null;
    target.movieVodImage = null;
    target.rv_recorded = null;
    target.contentOfSeries = null;
    target.seriesName = null;
    target.categoryName = null;
  }
}
