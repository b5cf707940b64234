/*
 * Drives the launcher activity under Robolectric. A helper starts it with the package's launch
 * intent, waits for library unpacking to finish and runs the main looper. Two tests then check
 * both outcomes. On success the library file exists, the launcher finishes and hands over to
 * WebViewActivity, whose placeholder holds one full-height XWalkView loading the bundled index
 * page. On failure a dialog shows and the launcher stays open.
 */
package casino.spaces.freeslots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.decrawso.DecRawso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.xwalk.core.XWalkView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UnpackXwalkLibActivityTest {

    private UnpackXwalkLibActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        UnpackXwalkLibActivity activity =
                Robolectric.buildActivity(UnpackXwalkLibActivity.class, intent).setup().get();
        // Joining the unpacking thread first means its result message has already been sent to the
        // handler, so idling the main looper afterwards delivers it; idling first could run before
        // that message exists.
        DecRawso.GetInstance().waitdecoding();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherUnpacksLibrariesAndOpensGamePage() {
        UnpackXwalkLibActivity launcher = launch();
        // GetPath builds filesDir/libs/libxwalkcore.so, so this proves that entry was unpacked
        // from the zip.
        assertTrue(new File(DecRawso.GetInstance().GetPath("xwalkcore")).isFile());
        assertTrue(launcher.isFinishing());

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity game = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertNull(game.getActionBar());
        FrameLayout placeholder = game.findViewById(R.id.webViewPlaceholder);
        assertEquals(1, placeholder.getChildCount());
        XWalkView view = (XWalkView) placeholder.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
        assertEquals("file:///android_asset/index.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void failedUnpackingShowsErrorAndStays() throws Exception {
        // A plain file named libs occupies the folder DecRawso unpacks into, so mkdirs creates
        // nothing and writing the first entry throws, which makes decoding report 1.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "libs").createNewFile());
        UnpackXwalkLibActivity launcher = launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
    }
}
