/*
 * Keeps a process-wide record of bound service connections, so that bind can refuse packages in
 * the stopped state and unbind can release the connection recorded for a given ServiceConnection.
 * getInstance lazily creates one shared tracker. bind records the connection in connectionMap
 * before calling Context.bindService, and removes it again if the call returns false or throws.
 * unbind looks the connection up, unbinds it and drops the entry. Connections of type B_2 are
 * never recorded, and unbind handles them directly.
 */
package app.connection;

import Z0.B_2;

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
     * Maps each recorded ServiceConnection to the connection that was handed to bindService; bind
     * always stores the connection as its own value.
     */
    public final ConcurrentHashMap connectionMap = new ConcurrentHashMap<>();
    public static final Object lock = new Object();
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * tracker to other threads.
     */
    public static volatile ServiceConnectionTracker instance = null;

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls cheap, and the
     * second check inside the lock stops two threads from each creating a tracker.
     */
    public static ServiceConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker instance2 = instance;
        Preconditions.checkNotNull(instance2);
        return instance2;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // B_2 connections and connections that were never recorded are unbound directly, and
        // IllegalArgument, IllegalState and NoSuchElement exceptions from unbindService are
        // swallowed.
        if((serviceConnection instanceof B_2) || !this.connectionMap.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException e) {
                return;
            } catch (IllegalStateException e) {
                return;
            } catch (NoSuchElementException e) {
                return;
            }
        }
        // The outer finally removes the map entry even when unbindService throws and the catch
        // returns early, so a failed unbind leaves no entry behind.
        try {
            try {
                context.unbindService((ServiceConnection) this.connectionMap.get(serviceConnection));
            } catch (IllegalArgumentException e) {
                return;
            } catch (IllegalStateException e) {
                return;
            } catch (NoSuchElementException e) {
                return;
            }
        } finally {
            this.connectionMap.remove(serviceConnection);
        }
    }

    /**
     * Returns false without binding when the target package is installed but stopped; otherwise
     * returns bindService's result. source appears only in the duplicate-binding warning.
     */
    public final boolean bind(Context context, String source, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 marks an application that is in the stopped state
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags
                        & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // unknown package: bind anyway
            }
        }
        boolean bindService;
        if (!(serviceConnection instanceof B_2)) {
            // putIfAbsent records the connection before binding. If an equal but distinct
            // connection is already recorded, the old entry stays and only a warning is logged.
            ServiceConnection existing = (ServiceConnection) this.connectionMap.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker",
                        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, source,
                        intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of bindService exists only from API 29; on older releases,
                // or when no executor is given, the plain overload is used.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable e) {
                // remove(key, value) drops the entry only while it still maps to an equal
                // connection, then the original failure is rethrown to the caller.
                this.connectionMap.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!bindService) {
                // A refused bind takes the entry back out, so unbind will not try to release a
                // connection that never bound.
                this.connectionMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = context.bindService(intent, flags, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, flags);
            }
        }
        return bindService;
    }
}
