/*
 * Empty RecyclerView view holder type with a protected no-argument constructor.
 */
package app.eagle.com.ui.live.search;

import androidx.recyclerview.widget.RecyclerView;

class AdapterSearch$searchViewHolder extends RecyclerView.ViewHolder {


    protected AdapterSearch$searchViewHolder() {
        super(null);
    }
}
