/*
 * Posts progress or plain-text notifications under one fixed notification ID, so each call
 * replaces the previous notification from the same instance. The constructor sets up a silent
 * channel named after channelName on Android 8 and later, plus a compat builder for older
 * versions. notificar then either builds the notification from scratch with that channel or
 * updates the shared builder.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.MyException;

public class NotificationUtils {

    private Context context;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private String channelName;
    private int channelId;

    public NotificationUtils(Context context, int channelId, String channelName, int channelImportance) {
        this.context = context;
        this.channelId = channelId;
        this.channelName = channelName;
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

         // The channel ID and its visible name are both channelName, and getNotification must use
         // the same string for notifications to land in this channel. Lights, vibration and sound
         // are turned off.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelName,
                    channelName,
                    channelImportance
            );
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);

            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
    }

    private Notification getNotification(String title, String message, int max, int progress) {
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_notification)
                .setChannelId(channelName)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setProgress(max, progress, false);

        return builder.build();
    }

    public void notificar(String title, String message, int max, int progress) {

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The int channelId serves as the notification ID, so repeated calls update one
            // notification in place.
            mNotificationManager.notify(channelId, getNotification(title, message, max, progress));
        } else {
            // Below Android 8 the shared builder is changed in place, so fields set by earlier
            // calls carry over unless they are overwritten here.
            mBuilder.setContentTitle(title);
            mBuilder.setProgress(max, progress, false)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            mNotificationManager.notify(channelId, mBuilder.build());
        }
    }

    public void notificar(String title, String message) {
        // Recreating the builder drops state left by earlier progress calls. A max of 0 with
        // progress 0 hides the progress bar.
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.ic_notification);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.notify(channelId, getNotification(title, message, 0, 0));
        } else {
            mBuilder.setContentTitle(title);
            mBuilder.setProgress(0, 0, false)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            mNotificationManager.notify(channelId, mBuilder.build());
        }
    }

    /**
     * Reports the exception through MyException before showing its message, which is null for
     * exceptions built without one.
     */
    public void notificarException(String title, Exception e) {
        MyException.capturarException(e);
        notificar(title, e.getMessage());
    }

    /**
     * Static and independent of any instance. Pass the same int that an instance used as channelId
     * to remove that notification.
     */
    public static void cancelNotification(int notification_id){
        NotificationManager notificationManager =
                (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notification_id);
    }
}
