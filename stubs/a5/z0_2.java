// Stand-in for play-services-base's own service connection type, which ServiceConnectionTracker binds without recording.
package a5;

import android.content.ServiceConnection;

public abstract class z0_2 implements ServiceConnection {
}
