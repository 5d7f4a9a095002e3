/*
 * Process-wide helper that binds and unbinds Android services while tracking each
 * ServiceConnection in a concurrent map. bindInternal refuses to bind when the target package has
 * its stopped flag set. It records the connection and removes the entry again if binding fails or
 * throws. unbindService looks the connection up in the same map and removes it after unbinding.
 * ConnectionGuard connections skip the map on both paths. Use getInstance to get the shared
 * tracker.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import internal.ConnectionGuard;
import internal.Preconditions;

import wrappers.PackageUtils;

public final class ConnectionTracker {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * tracker, including its map.
     */
    public static volatile ConnectionTracker INSTANCE;
    public static final Object LOCK = new Object();
    /**
     * Maps each tracked ServiceConnection to itself. A present key means a bind has started or
     * succeeded and no unbind has yet removed it.
     */
    public ConcurrentHashMap bindings;

    public static ConnectionTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    ConnectionTracker connectionTracker = new ConnectionTracker();
                    // The map is assigned before INSTANCE is set, so no thread can see a tracker
                    // whose map is null.
                    connectionTracker.bindings = new ConcurrentHashMap<>();
                    INSTANCE = connectionTracker;
                }
            }
        }
        ConnectionTracker connectionTracker2 = INSTANCE;
        Preconditions.checkNotNull(connectionTracker2);
        return connectionTracker2;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // Uses the context's class name as the caller label in duplicate-binding warnings. No
        // executor is passed, so the three-argument bindService overload is used.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof ConnectionGuard)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection trackedConnection = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(trackedConnection);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                    }
                } finally {
                    // Sits in a finally block, so the entry is removed even if unbindService
                    // throws something not caught above.
                    concurrentHashMap.remove(serviceConnection);
                }
                return;
            }
        }
        // Reached for ConnectionGuard connections and for connections the map does not hold. They
        // are unbound directly, and unbind errors are swallowed.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        }
    }

    public final boolean bindInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // result unused: every target package is checked for the stopped state
            "com.google.android.gms".equals(packageName);
            try {
                // Tests the flag bit that the warning calls STOPPED in the target package's app
                // info. If the package is not found, the exception is swallowed and binding goes
                // ahead.
                if ((PackageUtils.forContext(context).getAppInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        boolean bound;
        if (!(serviceConnection instanceof ConnectionGuard)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            // putIfAbsent returns the previously mapped value. A second bind with the same object
            // passes silently. The warning fires only when a different object equal to this
            // connection is already mapped.
            ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (!(existing == null || serviceConnection == existing)) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, str, intent.getAction()}));
            }
            try {
                // On API 29 and above with an executor, the executor-taking overload delivers
                // callbacks on that executor. Otherwise the three-argument overload is used.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bound = context.bindService(intent, serviceConnection, i);
                } else {
                    bound = context.bindService(intent, i, executor, serviceConnection);
                }
            } catch (Throwable th) {
                // Two-argument remove deletes the entry only if the key still maps to this
                // connection; the throwable is then rethrown to the caller.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!bound) {
                // A false result means nothing was bound, so the entry is removed and false is
                // returned.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else if (Build.VERSION.SDK_INT < 29 || executor == null) {
            bound = context.bindService(intent, serviceConnection, i);
        } else {
            bound = context.bindService(intent, i, executor, serviceConnection);
        }
        return bound;
    }
}
