package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's controller, made once per activity start: prefs, the foreground timer, the push
 * endpoint, the active account session and the LAN discovery. Other files call it
 * WeldeRenController and SettingsViewModel.
 */
public class AppController {
    public final Context context;
    public final SharedPreferences prefs;
    public final Timer timer = new Timer();
    public final Push push = new Push();
    public final MutableStateFlow activeSession = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow identity = StateFlowKt.MutableStateFlow(null);
    public final LanDiscovery discovery;
    public volatile boolean visible;
    public Job inviteCollector;

    public AppController(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("cp.prefs", Context.MODE_PRIVATE);
        this.discovery = new LanDiscovery(context);
    }

    /** Marks the app visible and refreshes the active session's inbox. */
    public void refresh() {
        visible = true;
        Session session = (Session) activeSession.getValue();
        if (session != null) {
            session.resume();
        }
    }

    /** The time the app came to the foreground, and when it was last sent to the background. */
    public static final class Timer {
        public long startedAt;
        public long pausedAt;

        public void start() {
            if (startedAt == 0L) {
                startedAt = SystemClock.elapsedRealtime();
            }
        }

        public void reset() {
            startedAt = 0L;
            pausedAt = 0L;
        }
    }

    /** The UnifiedPush endpoint this device is reached at, null when there is none. */
    public static final class Push {
        public final MutableStateFlow endpoint = StateFlowKt.MutableStateFlow(null);
    }
}
