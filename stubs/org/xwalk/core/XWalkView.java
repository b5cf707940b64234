/*
 * Stand-in for Crosswalk's XWalkView, a renderer that is not rebuilt here: a plain android.webkit.WebView.
 */
package org.xwalk.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

public class XWalkView extends WebView {
    public XWalkView(Context context, Activity activity) {
        super(context);
    }

    /**
     * Content is ignored, unlike Crosswalk.
     */
    public void load(String url, String content) {
        Log.i("XWalkView", "load " + url);
        loadUrl(url);
    }
}
