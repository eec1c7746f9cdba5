/* Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, which needs Google's servers):
   the registration token of this install, made once (a random UUID) and kept in the app's SharedPreferences. A
   token made here is handed to the app's messaging service as FCM does (onNewToken). Nothing is sent anywhere. */
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Context context;

    private FirebaseMessaging(Context context) { this.context = context; }

    public static synchronized FirebaseMessaging getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) instance = new FirebaseMessaging(application);
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
            FirebaseMessagingService.start(context, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token));
        }
        // The task is already complete here and never fails, unlike the library, whose token task
        // waits on Google's servers and can fail.
        return Tasks.forResult(token);
    }
}
