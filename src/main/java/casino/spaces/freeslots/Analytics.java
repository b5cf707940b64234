/*
 * Sends Google Analytics events for the game. The constructor gets the shared GoogleAnalytics
 * instance for a context. A tracker is created lazily on first use, and session length is reported
 * as an event through that tracker.
 */
package casino.spaces.freeslots;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Google analytics class
 *
 */
public class Analytics {
    /**
     * analytics id
     */
    private static final String TRACK_ID = "UA-00000000-0";

    /**
     * google analytics instance
     */
    private GoogleAnalytics instance;

    /**
     * tracker
     */
    private Tracker tracker;

    /**
     * Constructer
     *
     * @param context
     */
    public Analytics(Context context){
        instance = GoogleAnalytics.getInstance(context);
        // Queued hits are dispatched every 30 seconds.
        instance.setLocalDispatchPeriod(30);
    }

    public Tracker getTracker() {
        // The tracker is built on the first call and reused afterwards, with advertising ID
        // collection switched on.
        if (tracker == null) {
            tracker = instance.newTracker(TRACK_ID);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }

    /**
     * send play time
     *
     */
    public void sendPlayTimeInSeconds(int seconds) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("GAME")
                .setAction("GAME_SESSION_DURATION")
                .setLabel("game-duration")
                .setValue(seconds)
                .build());
    }
}
