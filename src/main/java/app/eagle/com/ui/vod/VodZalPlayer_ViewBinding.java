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

import com.Eagle.appname.R;
import com.google.android.exoplayer2.ui.PlayerView;

import r1.c_2;

/**
 * Connects the views of the VodZalPlayer layout to its fields. Every lookup runs once, when the
 * binding is built, so each field must exist in the layout the target inflated before this
 * constructor runs.
 */
public class VodZalPlayer_ViewBinding implements Unbinder {
  private VodZalPlayer target;

  public VodZalPlayer_ViewBinding(VodZalPlayer target, View source) {
    this.target = target;

    // Each call looks up the id under source and casts it to the given class. The quoted text
    // names the field, so a failed lookup can say which binding broke.
    target.tv_VideoSize = c_2.c(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
    target.playerView = c_2.c(source, R.id.video_view, "field 'playerView'", PlayerView.class);
    target.tv_channel_name = c_2.c(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    target.rv_Episodes = c_2.c(source, R.id.rv_Episodes, "field 'rv_Episodes'", RecyclerView.class);
    target.rv_Seasons = c_2.c(source, R.id.rv_Seasons, "field 'rv_Seasons'", RecyclerView.class);
    target.layoutInfo = c_2.c(source, R.id.layoutInfo, "field 'layoutInfo'", ScrollView.class);
    target.movieLinearInfo = c_2.c(source, R.id.movieLinearInfo, "field 'movieLinearInfo'", LinearLayout.class);
    target.movieLinearInfo2 = c_2.c(source, R.id.movieLinearInfo2, "field 'movieLinearInfo2'", LinearLayout.class);
    target.progressInfo = c_2.c(source, R.id.progressInfo, "field 'progressInfo'", ProgressBar.class);
    target.releasedateLayout = c_2.c(source, R.id.releasedateLayout, "field 'releasedateLayout'", LinearLayout.class);
    target.releasedate = c_2.c(source, R.id.releasedate, "field 'releasedate'", TextView.class);
    target.genreLayout = c_2.c(source, R.id.genreLayout, "field 'genreLayout'", LinearLayout.class);
    target.genre = c_2.c(source, R.id.genre, "field 'genre'", TextView.class);
    target.plotLayout = c_2.c(source, R.id.plotLayout, "field 'plotLayout'", LinearLayout.class);
    target.plot = c_2.c(source, R.id.plot, "field 'plot'", TextView.class);
    target.castLayout = c_2.c(source, R.id.castLayout, "field 'castLayout'", LinearLayout.class);
    target.cast = c_2.c(source, R.id.cast, "field 'cast'", TextView.class);
    target.directorLayout = c_2.c(source, R.id.directorLayout, "field 'directorLayout'", LinearLayout.class);
    target.director = c_2.c(source, R.id.director, "field 'director'", TextView.class);
    // The field name and the layout id differ here. Renaming either one means changing this line
    // to match.
    target.movieVodImage = c_2.c(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
    target.rv_recorded = c_2.c(source, R.id.rv_recorded, "field 'rv_recorded'", RecyclerView.class);
    target.contentOfSeries = c_2.c(source, R.id.contentOfSeries, "field 'contentOfSeries'", ConstraintLayout.class);
    target.seriesName = c_2.c(source, R.id.seriesName, "field 'seriesName'", TextView.class);
    target.categoryName = c_2.c(source, R.id.categoryName, "field 'categoryName'", TextView.class);
  }
}
