/*
 * Wraps receiver registration and foreground service start on a Context. The not-exported flag is
 * turned into a receiver permission when no permission is given; otherwise the call goes through
 * with flags.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.content.ContextCompat;

public abstract class ReceiverCompat {
    public static Intent registerReceiverCompat(Context c, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        // With flag bit 4 and no permission given, the receiver is registered under
        // ContextCompat.obtainAndCheckReceiverPermission and flags are not passed.
        if ((flags & ContextCompat.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            return c.registerReceiver(receiver, filter, ContextCompat.obtainAndCheckReceiverPermission(c), scheduler);
        } else {
            // The mask passes only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit of the flags on to the
            // platform.
            return c.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        }
    }

    public static ComponentName startForegroundServiceCompat(Context c, Intent i) {
        return c.startForegroundService(i);
    }
}
