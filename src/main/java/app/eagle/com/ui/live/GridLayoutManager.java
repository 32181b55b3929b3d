/*
 * Extends the library grid layout manager only to keep D-pad focus inside the grid at its edges.
 */
package app.eagle.com.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {


    /**
     * RecyclerView calls this four-argument form reflectively when the layout manager is named in
     * XML.
     */
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // keep focus on the current view when no next view is found
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return focused;
    }
}
