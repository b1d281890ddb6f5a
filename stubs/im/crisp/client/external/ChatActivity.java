// Stand-in for the Crisp chat SDK's screen (a chat service that can't be had here): a plain screen
// saying that chat isn't available.
package im.crisp.client.external;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Chat isn't available in this build.");
        setContentView(text);
    }
}
