/* Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message read from the extras
   FCM delivers it in: data keys as they are, the notification under "gcm.notification.*" (or "gcm.n.*"), the id
   under "google.message_id". Builder makes an upstream (data) message as the real one does. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is not Parcelable here, and it has no getCollapseKey, getSentTime, getTtl or
 * getPriority, unlike the library's RemoteMessage.
 */
public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    public String getFrom() { return bundle.getString("from"); }

    public String getTo() { return bundle.getString("google.to"); }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                        && !key.equals("message_type") && !key.equals("collapse_key")) data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification payload, or null for a data-only message. */
    public Notification getNotification() {
        if (notification == null) {
            for (String key : bundle.keySet())
                if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) return notification = new Notification(bundle);
        }
        return notification;
    }

    /**
     * Only title and body are read here; the library's Notification also gives the icon, image
     * URL, channel id and click action.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(Bundle bundle) {
            title = param(bundle, "title");
            body = param(bundle, "body");
        }

        private static String param(Bundle bundle, String name) {
            String value = bundle.getString("gcm.n." + name);
            return value != null ? value : bundle.getString("gcm.notification." + name);
        }

        public String getTitle() { return title; }

        public String getBody() { return body; }
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            if (to == null || to.isEmpty()) throw new IllegalArgumentException("Invalid to: " + to);
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) { data.put(key, value); return this; }

        public Builder setData(Map<String, String> data) { this.data.clear(); this.data.putAll(data); return this; }

        public Builder setMessageId(String messageId) { bundle.putString("google.message_id", messageId); return this; }

        public RemoteMessage build() {
            Bundle message = new Bundle(bundle);
            for (Map.Entry<String, String> entry : data.entrySet()) message.putString(entry.getKey(), entry.getValue());
            return new RemoteMessage(message);
        }
    }
}
