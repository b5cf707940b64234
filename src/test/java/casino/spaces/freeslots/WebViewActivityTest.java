/*
 * Checks two WebViewActivity lifecycles: after a rotation the same XWalkView sits in the
 * placeholder of the rebuilt layout, and after a 90.5-second session the analytics hit logged on
 * teardown carries 90.
 */
package casino.spaces.freeslots;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void rotationKeepsViewInNewPlaceholder() {
        ActivityController<WebViewActivity> game = Robolectric.buildActivity(WebViewActivity.class).setup();
        FrameLayout before = game.get().findViewById(R.id.webViewPlaceholder);
        View view = before.getChildAt(0);

        Configuration rotated = new Configuration(game.get().getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        game.configurationChange(rotated);

        FrameLayout after = game.get().findViewById(R.id.webViewPlaceholder);
        // A different placeholder shows the layout was inflated again, while the same child below
        // shows the view was moved rather than recreated.
        assertNotSame(before, after);
        assertEquals(1, after.getChildCount());
        assertSame(view, after.getChildAt(0));
    }

    @Test
    @Config(instrumentedPackages = "casino.spaces.freeslots")
    public void closingGameSendsWholeSecondsPlayed() {
        ActivityController<WebViewActivity> game = Robolectric.buildActivity(WebViewActivity.class).setup();
        ShadowSystemClock.advanceBy(Duration.ofMillis(90_500));
        game.pause().stop().destroy();

        // Tracker logs the map's text, and its LinkedHashMap keeps insertion order, so the fields
        // must be set as category, action, label, value.
        assertEquals("hit for UA-00000000-0: {category=GAME, action=GAME_SESSION_DURATION, label=game-duration, value=90}",
                ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg);
    }
}
