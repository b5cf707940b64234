package casino.spaces.freeslots;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.library.decrawso.DecRawso;

@SuppressLint("HandlerLeak")
public class UnpackXwalkLibActivity extends Activity {

    private Context mContext = null;
    private int  sync_async = 0; // synchronized or asynchronized decoding

    /**
     * Only messages from the decoding worker are handled; any other what value is ignored.
     */
    private Handler mDecRawsoHdl = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 54322: // message from the decoding worker
                    // A false result lets startup continue; otherwise this activity stays open.
                    if (!DecRawso.GetInstance().ShowError(mContext, msg.arg1)) {
                        switchto();  // if OK, everything is fine, switch to Main Activity
                        finish(); // destroy current activity
                    }
                    break;
            }
        }
    };

    private void switchto(){
        Intent i = new Intent();
        i.setClass(this, WebViewActivity.class);
        startActivity(i);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_lib_activity);
        mContext = this;
        // sync_async is always 0 here, so only the asynchronous branch runs and the switch happens
        // in the handler.
        if(0 == sync_async){
            DecRawso.NewInstance(mContext, mDecRawsoHdl, true); // async decoding, meaning will return directly
            // should wait DecodeWorker to finished job
            // return by the Handler from DecodeWorker
        }
        else{
            // synchronized decoding, meaning will return after decoding
            DecRawso.NewInstance(mContext, null, false);
            // decode
            DecRawso.GetInstance().waitdecoding(); // should wait DecRawso to finish its job

            // Reached only after waitdecoding has returned.
            switchto(); // if OK, everything is fine, switch to Main Activity
        }
    }
}
