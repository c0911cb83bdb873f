/*
 * Keeps one process-wide registry of ServiceConnection objects so that bind and unbind agree on
 * which connection goes to the Context. getInstance lazily creates the single tracker with
 * double-checked locking on lock. bind records the connection in connections before calling
 * bindService, and removes it again if binding throws or returns false. unbind looks the
 * connection up, unbinds the stored value and drops the entry in a finally block. Connections of
 * type z0_2 bypass the map in both methods and go straight to the Context.
 */
package app.binding;

import a5.z0_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;


import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * tracker.
     */
    public static volatile ServiceConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked connection to the connection actually passed to bindService; bind stores
     * each new key as its own value.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    /**
     * A z0_2 connection, or one that is not in the map, is unbound directly. The exceptions the
     * Context throws for an unknown or already unbound connection are swallowed, so a repeated
     * unbind does nothing.
     */
    public final void unbind(Context context, ServiceConnection serviceConnection) {
        if ((serviceConnection instanceof z0_2) || !this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            }
        }
        try {
            try {
                context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        } finally {
            // Runs even if unbindService throws something not caught above, so a failed unbind
            // never leaves a stale mapping behind.
            this.connections.remove(serviceConnection);
        }
    }

    /**
     * Returns false without binding when the target package's application flags have the masked
     * bit set. A package that cannot be found is not an error, and binding goes ahead.
     */
    public final boolean bind(Context context, String name, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        // Only explicit intents are checked; with no component the package check is skipped.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (serviceConnection instanceof z0_2) {
            return Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
        }
        // putIfAbsent keeps the first registration. If a different object that compares equal is
        // already stored, only a warning is logged and binding still proceeds.
        ServiceConnection existing = (ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
        if (existing != null && serviceConnection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, name, intent.getAction()));
        }
        try {
            // The Executor overload of bindService needs API 29; below that, or when executor is
            // null, the plain overload is used.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = context.bindService(intent, flags, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, flags);
            }
        } catch (Throwable e) {
            // remove(key, value) deletes the entry only if it still maps to this exact object, so
            // an earlier distinct registration under an equal key survives the rollback before the
            // rethrow.
            this.connections.remove(serviceConnection, serviceConnection);
            throw e;
        }
        if (!bindService) {
            // A refused bind leaves nothing registered, so a later unbind of this connection takes
            // the direct path.
            this.connections.remove(serviceConnection, serviceConnection);
            return false;
        }
        return true;
    }

    public static ServiceConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker serviceConnectionTracker = instance;
        Preconditions.checkNotNull(serviceConnectionTracker);
        return serviceConnectionTracker;
    }
}
