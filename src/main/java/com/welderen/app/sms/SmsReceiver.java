/*
 * Runs for each SMS broadcast once RelaySettings reports ready. Each part is written under the
 * KeyRecord's parts directory, in one directory per message id. A message is assembled once every
 * index from 0 to count-1 is on disk, and the result is passed to the static payloadVerifier.
 * Rejected envelopes are saved as .env files in the inbox directory. One notification with the
 * fixed id 2 is posted per broadcast, so repeated arrivals replace it rather than stack.
 */
package com.welderen.app.sms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.welderen.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import unnamed.RelaySettings;
import unnamed.AtomicFileWriter;
import unnamed.ByteArrays;
import unnamed.Callback;
import unnamed.DefaultEnvelopeHandler;
import unnamed.EmptySetValue;
import unnamed.KeyRecord;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.PermissionSupport;
import unnamed.SetJsonHelper;
import unnamed.StringParsing;

/* Receives envelopes delivered as binary data-SMS parts whose user data starts with 0x43.
   Reassembles multi-part messages and hands complete envelopes to the handler; envelopes the
   handler does not accept are stored for later import and a generic notification is shown. */
public final class SmsReceiver extends BroadcastReceiver {
    /**
     * Volatile, so a replacement assigned from another thread is seen by the next broadcast. It
     * must return a Boolean, where true means the envelope was taken.
     */
    public static volatile Callback payloadVerifier = new DefaultEnvelopeHandler(29);

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Until RelaySettings reports ready, the broadcast is ignored entirely.
            if (RelaySettings.isReady(context)) {
                SmsMessage[] messages;
                try {
                    // An intent that cannot be parsed is treated as having no messages.
                    messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                } catch (Exception e) {
                    messages = null;
                }
                if (messages != null) {
                    KeyRecord keyRecord = new KeyRecord(Objects.requireNonNull(context.getApplicationContext()), 16);
                    // Set when any envelope in this broadcast was saved. It drives the single
                    // notification after the loop.
                    boolean stored = false;
                    for (int m = 0; m < messages.length; m++) {
                        byte[] userData = messages[m].getUserData();
                        // Header: marker byte, 4-byte message id, 2-byte part index, 2-byte part count.
                        if (userData != null && userData.length > 9 && (userData[0] & 255) == 67) {
                            // The id is read big-endian. For example, bytes 1 to 4 of 00 00 01 02
                            // give 256 + 2 = 258.
                            int messageId = ((userData[4] & 255) | ((userData[1] & 255) << 24) | ((userData[2] & 255) << 16) | ((userData[3] & 255) << 8));
                            int partIndex = ((userData[6] & 255) | ((userData[5] & 255) << 8));
                            // Index bytes 00 01 and count bytes 00 03 mean the second of three
                            // parts. A zero count or an index at or past the count drops the part.
                            int totalParts = ((userData[8] & 255) | ((userData[7] & 255) << 8));
                            if (totalParts > 0 && partIndex >= 0 && partIndex < totalParts) {
                                byte[] payload = ByteArrays.copyOfRange(userData, 9, userData.length);
                                byte[] assembledEnvelope = null;
                                synchronized (keyRecord) {
                                    // Parts are kept on disk, so a message whose parts arrive in
                                    // separate broadcasts still assembles. A repeated part
                                    // overwrites its own file.
                                    File pendingDir = new File(keyRecord.partsDir, String.valueOf(messageId));
                                    pendingDir.mkdirs();
                                    AtomicFileWriter.writeBytes(new File(pendingDir, String.valueOf(partIndex)), payload);
                                    // Counts distinct numeric file names. Non-numeric names are
                                    // ignored, and a failed listing counts as no parts.
                                    File[] listFiles = pendingDir.listFiles();
                                    Set parts;
                                    if (listFiles != null) {
                                        ArrayList<Integer> indices = new ArrayList<>();
                                        for (File listed : listFiles) {
                                            Integer parsed = StringParsing.toIntOrNull(listed.getName());
                                            if (parsed != null) {
                                                indices.add(parsed);
                                            }
                                        }
                                        parts = SetJsonHelper.toSet(indices);
                                    } else {
                                        parts = EmptySetValue.INSTANCE;
                                    }
                                    // The size test is only a gate. For example, with a count of
                                    // 3, files 0, 1 and 5 pass it, but index 2 is missing. That
                                    // leaves complete false and keeps the directory until the
                                    // missing part arrives.
                                    if (parts.size() >= totalParts) {
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        boolean complete = true;
                                        for (int part = 0; part < totalParts; part++) {
                                            File partFile = new File(pendingDir, String.valueOf(part));
                                            if (!partFile.exists()) {
                                                complete = false;
                                                break;
                                            }
                                            stream.write(AtomicFileWriter.readBytes(partFile));
                                        }
                                        if (complete) {
                                            // The directory is deleted only after every part has
                                            // been read, so a message is assembled once.
                                            AtomicFileWriter.deleteRecursively(pendingDir);
                                            assembledEnvelope = stream.toByteArray();
                                        }
                                    }
                                }
                                if (assembledEnvelope != null) {
                                    boolean verified = false;
                                    try {
                                        // A throw, or a result other than true, counts as
                                        // rejected. The envelope is then saved instead of dropped.
                                        verified = ((Boolean) payloadVerifier.invoke(assembledEnvelope)).booleanValue();
                                    } catch (Exception e2) {
                                    }
                                    if (!verified) {
                                        synchronized (keyRecord) {
                                            AtomicFileWriter.writeBytes(new File(keyRecord.inboxDir, System.nanoTime() + ".env"), assembledEnvelope);
                                        }
                                        stored = true;
                                    }
                                }
                            }
                        }
                    }
                    // Below API 33 no permission is needed. Without the permission, the envelope
                    // is still stored but no notification is posted.
                    if (stored && (Build.VERSION.SDK_INT < 33 || PermissionSupport.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)) {
                        NotificationManager manager = context.getSystemService(NotificationManager.class);
                        if (manager != null) {
                            // Channels exist only from API 26. One is created only when
                            // findChannel finds none.
                            if (Build.VERSION.SDK_INT >= 26 && NotificationChannels.findChannel(manager) == null) {
                                NotificationChannels.prepare();
                                NotificationChannel channel = NotificationChannels.create(context.getString(R.string.push_channel_name));
                                channel.setDescription(context.getString(R.string.push_channel_desc));
                                manager.createNotificationChannel(channel);
                            }
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                            // If the package has no launch intent, no notification is posted.
                            if (launchIntent != null) {
                                // FLAG_IMMUTABLE is required when targeting API 31 or higher.
                                // FLAG_UPDATE_CURRENT refreshes any existing pending intent with
                                // request code 0.
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                NotificationBuilder builder = new NotificationBuilder(context);
                                builder.notification.icon = android.R.drawable.ic_dialog_email;
                                builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.app_name));
                                builder.contentText = NotificationBuilder.limitLength(context.getString(R.string.push_body));
                                builder.contentIntent = pendingIntent;
                                // Auto-cancel dismisses the notification when it is tapped.
                                builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                                Notification notification = builder.build();
                                manager.notify(2, notification);
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Everything thrown, including checked exceptions from the file work, is rethrown
            // unchanged instead of being wrapped or swallowed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
