/*
 * Hosts the game page in a Crosswalk XWalkView and reports how long the activity lived. On create
 * it loads the xwalkcore native library from the path DecRawso gives, builds the view and records
 * the start time. On destroy it sends the elapsed seconds through Analytics. One XWalkView is kept
 * across configuration changes: it is detached and re-added to the newly inflated layout, so the
 * page is not reloaded.
 */
package casino.spaces.freeslots;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.library.decrawso.DecRawso;

import org.xwalk.core.XWalkView;

public class WebViewActivity extends Activity {

    /**
     * web view
     */
    private XWalkView webView;

    /**
     * web view place holder
     */
    protected FrameLayout webViewPlaceholder;

    /**
     * analytics
     */
    private Analytics analytics;

    /**
     * game start time
     */
    private long time;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview);
        DecRawso.NewInstance(this, null, false);
        // The native library is loaded before initUI creates the XWalkView that uses it.
        System.load(DecRawso.GetInstance().GetPath("xwalkcore"));
        initUI();
        analytics = new Analytics(this);
        time = System.currentTimeMillis();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("webview", "config changed");

        if (null != webView) {
            // A view can have only one parent, so it is detached before the layout is inflated
            // again.
            webViewPlaceholder.removeView(webView);
            Log.d("webview", "remove webView");
        }

        Log.d("webview", "load new config");

        super.onConfigurationChanged(newConfig);

        Log.d("webview", "set content view");
        setContentView(R.layout.activity_webview);

        Log.d("webview", "init ui");
        initUI();
    }

    /**
     * init web view
     */
    protected void initUI() {
        webViewPlaceholder = findViewById(R.id.webViewPlaceholder);

        // Only the first call builds the view and loads the page; later calls reuse it.
        if (null == webView) {
            webView = new XWalkView(this, this);
            Log.d("webview", "null webview");
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.load("file:///android_asset/index.html", null);
        }

        webViewPlaceholder.addView(webView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This relies on initUI having already set webView in onCreate.
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        trackGameTime();
        super.onDestroy();
    }

    /**
     * track game time
     *
     */
    private void trackGameTime() {
        long endTime = System.currentTimeMillis();
        // Integer division truncates, so 90,500 ms becomes 90 seconds.
        int playSeconds = (int)(endTime - time) / 1000;
        analytics.sendPlayTimeInSeconds(playSeconds);
        Log.d("analytics", "play time is " + playSeconds);
    }
}
