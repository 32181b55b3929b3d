/*
 * Connects an episode row's views to its holder: it looks up the itemSeason card and the name text
 * by id, sends clicks on the card to the holder's click method through a debouncing listener, and
 * keeps the card so unbind can detach that listener.
 */
package app.eagle.com.ui.vod.series;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterEpisodesInPlayer$seasonsViewHolder_ViewBinding implements Unbinder {
    private AdapterEpisodesInPlayer.seasonsViewHolder target;

    private View clickView;

    public AdapterEpisodesInPlayer$seasonsViewHolder_ViewBinding(final AdapterEpisodesInPlayer.seasonsViewHolder target, View view) {
        this.target = target;

        View clickView;
        clickView = Utils.findRequiredView(view, R.id.itemSeason, "field 'itemSeason' and method 'click'");
        target.itemSeason = Utils.castView(clickView, R.id.itemSeason, "field 'itemSeason'", CardView.class);
        this.clickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click();
            }
        });

        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    }



    public void unbind() {
        AdapterEpisodesInPlayer.seasonsViewHolder target = this.target;
        // Unbind may run once; a repeat call finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.itemSeason = null;
        target.name = null;
        this.target = null;

        // Detaching the listener drops its reference to the holder.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
