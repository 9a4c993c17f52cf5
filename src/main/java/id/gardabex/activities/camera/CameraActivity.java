/*
 * Hosts the camera screen: it passes the serialized scanner config from the launching intent to a
 * camera fragment under the same "config" key. It also returns a result object to the caller
 * through finishProcess.
 */
package id.gardabex.activities.camera;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.revoke.proxyclasses.RClass;
import id.gardabex.plugins.PluginInterface;
import id.gardabex.plugins.ScannerConfig;

public class CameraActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    ScannerConfig config = (ScannerConfig) intent.getSerializableExtra("config");

    setContentView(RClass.layout_activity_camera);
    // The fragment is added only on first creation, because after recreation the fragment manager
    // restores the existing one.
    if (null == savedInstanceState) {
      Camera2BasicFragment fragment = Camera2BasicFragment.newInstance();

      Bundle arg = new Bundle();
      arg.putSerializable("config",config);

      fragment.setArguments(arg);
      getSupportFragmentManager().beginTransaction()
              .replace(RClass.id_container, fragment)
              .commit();
    }
  }

  public void finishProcess(PluginInterface result){
    Intent resultIntent = new Intent ();
    resultIntent.putExtra("returnedClass",result);
    setResult (RESULT_OK, resultIntent);
    finish();
  }
}
