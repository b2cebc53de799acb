// Stand-in for android.support.v7.app.NotificationCompat (appcompat-v7 before 27), which the served 28.0.0 no longer
// has: the v7 name over the support-v4 NotificationCompat that replaced it.
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {

    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
