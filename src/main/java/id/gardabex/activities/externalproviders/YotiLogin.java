/*
 * Shows a waiting screen whose header and details text come from the intent. The screen closes
 * itself when a token message is posted on the default EventBus. Backing out posts a message with
 * an empty token, so whatever is waiting for the token still gets an answer.
 */
package id.gardabex.activities.externalproviders;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.revoke.proxyclasses.RClass;
import id.gardabex.data.YotiTokenMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YotiLogin extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Stays registered until a token message arrives, the user backs out or the screen is destroyed.
    EventBus.getDefault().register(this);

    this.setContentView(RClass.layout_activity_yoti_login);

    String header = getIntent().getStringExtra("header");
    String details = getIntent().getStringExtra("details");

    TextView headerLabel = findViewById(RClass.id_header);
    TextView detailsLabel = findViewById(RClass.id_details);
    headerLabel.setText(header);
    detailsLabel.setText(details);
  }

  @Override
  protected void onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    YotiTokenMessage message = new YotiTokenMessage();
    message.Token = "";

    // Unregistering before posting keeps this screen from receiving its own empty-token message
    // after the back press has already closed it.
    EventBus.getDefault().unregister(this);
    EventBus.getDefault().post(message);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(YotiTokenMessage event) {

    EventBus.getDefault().unregister(this);
    finish();

  }
}
