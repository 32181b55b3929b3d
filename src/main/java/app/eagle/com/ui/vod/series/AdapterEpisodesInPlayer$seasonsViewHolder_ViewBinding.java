package app.eagle.com.ui.vod.series;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import r1.b_2;
import r1.c_2;

/**
 * Binds the episode card and name, and sends card clicks to click().
 */
public class AdapterEpisodesInPlayer$seasonsViewHolder_ViewBinding implements Unbinder {
    private AdapterEpisodesInPlayer.seasonsViewHolder target;

    private View clickView;

    public AdapterEpisodesInPlayer$seasonsViewHolder_ViewBinding(final AdapterEpisodesInPlayer.seasonsViewHolder target, View view) {
        this.target = target;

        View clickView;
        // The card is both a bound field and the click target, so one lookup serves both.
        clickView = c_2.b(view, R.id.itemSeason, "field 'itemSeason' and method 'click'");
        target.itemSeason = c_2.a(clickView, R.id.itemSeason, "field 'itemSeason'", CardView.class);
        this.clickView = clickView;
        clickView.setOnClickListener(new b_2() {
            public void b(View p0) {
                target.click();
            }
        });

        target.name = c_2.c(view, R.id.name, "field 'name'", TextView.class);
    }



    /**
     * May run only once; a second call throws. The click listener is removed so the view stops
     * referring to the holder.
     */
    public void unbind() {
        AdapterEpisodesInPlayer.seasonsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.itemSeason = null;
        target.name = null;
        this.target = null;

        this.clickView.setOnClickListener((b_2)null);
        this.clickView = null;
    }
}
