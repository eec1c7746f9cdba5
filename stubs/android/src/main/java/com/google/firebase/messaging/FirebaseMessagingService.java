/* Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the Service that FCM
   starts with a message (action com.google.firebase.MESSAGING_EVENT, the message as extras in FCM's keys, see
   RemoteMessage) or a new token (action com.google.firebase.messaging.NEW_TOKEN, extra "token"); each start is handed
   to onMessageReceived / onNewToken, then the service stops itself. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public FirebaseMessagingService() {}

    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    @Override public final IBinder onBind(Intent intent) { return null; }

    /**
     * Both callbacks run on the main thread here, unlike the library, which calls them on a
     * background thread; onDeletedMessages, onMessageSent and onSendError are not declared.
     */
    @Override public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) onNewToken(intent.getStringExtra("token"));
        else if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null)
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    /** Starts the app's service declared for MESSAGING_EVENT with the intent, as FCM does. */
    static void start(Context context, Intent intent) {
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName()), 0);
        if (!services.isEmpty()) context.startService(intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name));
    }
}
