package app.eagle.com.ui.live.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import r1.c_2;

public class AdapterSearch$searchViewHolder_ViewBinding implements Unbinder {

  public AdapterSearch$searchViewHolder_ViewBinding(AdapterSearch$searchViewHolder searchViewHolder, View view) {
    View channelView = c_2.b(view, R.id.channelName, "field 'channelName' and method 'clicked'");
    TextView channelName = c_2.a(channelView, R.id.channelName, "field 'channelName'", TextView.class);
    throw null;
  }
}
