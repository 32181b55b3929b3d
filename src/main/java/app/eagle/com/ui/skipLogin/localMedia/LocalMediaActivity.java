/*
 * Lets the user type a stream url and play it. The layout is chosen by device type. A click on the
 * add text view checks the url field and passes any non-empty url to PlayerExo, with an empty
 * second argument.
 */
package app.eagle.com.ui.skipLogin.localMedia;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.eagle.com.ZalApp;
import app.eagle.com.ui.exo.PlayerExo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;

public class LocalMediaActivity extends AppCompatActivity {
  @BindView(R.id.add_channel_txt) TextView addChannel;
  @BindView(R.id.channel_url_txt) EditText channelUrl  ;
  public String deviceType;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 0 = phone, 1 and 2 = tv layout
    switch (ZalApp.getDeviceType(this)) {
      case 1:
      case 2:
        deviceType = "tv";
        setContentView(R.layout.activity_local_media);
        break;
      case 0:
        // Only the phone layout frees the screen orientation; the tv case leaves orientation as it
        // is.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        deviceType = "mobile";

        setContentView(R.layout.activity_local_media_phone);
        break;
    }
    // Binding must follow setContentView so that channelUrl and the click handler are found in
    // whichever layout was just set.
    ButterKnife.bind(this);
  }
    @OnClick(R.id.add_channel_txt) void addChannel(){
      String url= channelUrl.getText().toString();
      // An empty field shows the validation text as the field's error and plays nothing; text made
      // only of spaces is not empty and is passed on.
      if (url.isEmpty()){
        channelUrl.setError(getResources().getString(R.string.channel_url_validation));
      }else{
        PlayerExo.launchUrl(this,url,"");
      }
    }
}
