/*
 * Composes the export dialog from MutableState fields the caller owns, and the same object renders
 * the dialog and performs the export. Every control gets a Click whose kind encodes the action, so
 * one switch routes format choice, the encryption toggle, cancel and export. export() validates,
 * then renders the thread with render, optionally seals it with encrypt, writes it under the
 * cache, and launches a share chooser. On success the error and both passphrase fields are cleared
 * and onDismiss closes the dialog. On failure, error holds the message and the dialog stays open
 * with its inputs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.welderen.app.R;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.operator.bc.BcPBEKeyEncryptionMethodGenerator;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The export-chat dialog: the format (TXT or JSON), whether to encrypt with a passphrase (on by
 * default) and the passphrase typed twice, the error of the last attempt, and Cancel / Export.
 * Export checks the passphrase is there and both entries match, writes the chat to a file in the
 * cache (an ASCII-armored OpenPGP message when encrypting), shares it through the chooser and
 * closes the dialog. A failure shows export_failed.
 */
public final class ExportDialogContent implements Function2, ContentLambda {
    public static final int LABEL_TITLE = R.string.chat_export;
    public static final int LABEL_ENCRYPT = R.string.export_encrypt;
    public static final int LABEL_PASSPHRASE = R.string.export_passphrase;
    public static final int LABEL_REPEAT = R.string.export_repeat;
    public static final int LABEL_CANCEL = R.string.common_cancel;
    public static final int LABEL_EXPORT = R.string.export_button;
    /**
     * In TXT output, outgoing lines are attributed to "Me" and incoming lines to the chat title.
     */
    public static final String LABEL_ME = "Me";

    public final String needPassphrase;
    public final String passphraseMismatch;
    public final ThreadRecord thread;
    public final String title;
    public final Context context;
    public final String shareChooser;
    public final ContactSource onDismiss;
    public final String exportFailed;
    public final MutableState format;
    public final MutableState encrypt;
    public final MutableState passphrase;
    public final MutableState repeat;
    public final MutableState error;

    public ExportDialogContent(String needPassphrase, String passphraseMismatch, ThreadRecord thread, String title, Context context, String shareChooser, ContactSource onDismiss,
            String exportFailed, MutableState format, MutableState encrypt, MutableState passphrase, MutableState repeat, MutableState error) {
        this.needPassphrase = needPassphrase;
        this.passphraseMismatch = passphraseMismatch;
        this.thread = thread;
        this.title = title;
        this.context = context;
        this.shareChooser = shareChooser;
        this.onDismiss = onDismiss;
        this.exportFailed = exportFailed;
        this.format = format;
        this.encrypt = encrypt;
        this.passphrase = passphrase;
        this.repeat = repeat;
        this.error = error;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The three-argument form ignores its scope and draws the same content.
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // Typography comes from the composition, so text follows the current theme.
        TypographySet typography = (TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY);
        SettingsBody.beginColumn(composer, LayoutModifiers.paddingAll(EmptyModifier.INSTANCE, 16.0F));
        SettingsBody.text(composer, ResourceText.stringResource(LABEL_TITLE, composer), typography.body, 0L);
        String selected = ResourceText.stringResource(R.string.common_selected, composer);
        for (ExportFormat each : ExportFormat.values()) {
            composer.startReplaceGroup(1);
            String label = each.name();
            // A format row's click carries its ordinal, which Click maps back through values().
            SettingsBody.action(composer, each == format.getValue() ? label + " \u00b7 " + selected : label, new Click(each.ordinal(), this));
            composer.endGroup(false);
        }
        boolean encrypting = (Boolean) encrypt.getValue();
        // A toggle row rather than a switch: the label gains " · selected" while encryption is on.
        SettingsBody.action(composer, ResourceText.stringResource(LABEL_ENCRYPT, composer) + (encrypting ? " \u00b7 " + selected : ""), new Click(10, this));
        if (encrypting) {
            // The two branches use different group keys (2 and 3), so toggling encryption swaps
            // groups instead of mixing their slots.
            composer.startReplaceGroup(2);
            Object onPassphrase = composer.rememberedValue();
            // The change callbacks are created once and remembered in the group's slots, so
            // recomposition reuses the same objects.
            if (onPassphrase == SlotMarkers.EMPTY) {
                onPassphrase = new TextStateChange(passphrase, 16);
                composer.updateRememberedValue(onPassphrase);
            }
            SettingsBody.textField(composer, ResourceText.stringResource(LABEL_PASSPHRASE, composer), (String) passphrase.getValue(), (ValueCallback) onPassphrase);
            Object onRepeat = composer.rememberedValue();
            if (onRepeat == SlotMarkers.EMPTY) {
                onRepeat = new TextStateChange(repeat, 16);
                composer.updateRememberedValue(onRepeat);
            }
            SettingsBody.textField(composer, ResourceText.stringResource(LABEL_REPEAT, composer), (String) repeat.getValue(), (ValueCallback) onRepeat);
        } else {
            composer.startReplaceGroup(3);
        }
        composer.endGroup(false);
        String message = (String) error.getValue();
        if (message != null) {
            // Keys 4 and 5 likewise keep the error line's presence or absence in separate groups.
            composer.startReplaceGroup(4);
            SettingsBody.text(composer, message, typography.caption, 0L);
        } else {
            composer.startReplaceGroup(5);
        }
        composer.endGroup(false);
        SettingsBody.beginRow(composer, EmptyModifier.INSTANCE);
        SettingsBody.action(composer, ResourceText.stringResource(LABEL_CANCEL, composer), new Click(11, this));
        SettingsBody.action(composer, ResourceText.stringResource(LABEL_EXPORT, composer), new Click(12, this));
        // The first endNode closes the button row and the second closes the outer column; they
        // must follow the begin calls in reverse order.
        SettingsBody.endNode(composer);
        SettingsBody.endNode(composer);
        return kotlin.Unit.INSTANCE;
    }

    /** Clicks: a format's ordinal picks it, 10 toggles encryption, 11 cancels, 12 exports. */
    public static final class Click implements Action0 {
        /**
         * Kinds 10, 11 and 12 are reserved, so format ordinals must stay below 10 or a format
         * would be taken for a command.
         */
        public final int kind;
        public final ExportDialogContent dialog;

        public Click(int kind, ExportDialogContent dialog) {
            this.kind = kind;
            this.dialog = dialog;
        }

        @Override
        public Object invoke() {
            ExportDialogContent dialog = this.dialog;
            switch (kind) {
                case 10:
                    dialog.encrypt.setValue(!(Boolean) dialog.encrypt.getValue());
                    break;
                case 11:
                    dialog.onDismiss.invoke();
                    break;
                case 12:
                    dialog.export();
                    break;
                default:
                    // Any other kind is treated as a format ordinal; an ordinal past the end of
                    // values() throws.
                    dialog.format.setValue(ExportFormat.values()[kind]);
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Checks the passphrase, writes and shares the file, and closes the dialog. */
    public final void export() {
        boolean encrypting = (Boolean) encrypt.getValue();
        String pass = (String) passphrase.getValue();
        // An empty passphrase is checked before the mismatch, so empty first and repeat report
        // needPassphrase, not a mismatch.
        if (encrypting && pass.isEmpty()) {
            error.setValue(needPassphrase);
            return;
        }
        // Both checks apply only when encrypting; a plain export ignores the passphrase fields.
        if (encrypting && !pass.equals(repeat.getValue())) {
            error.setValue(passphraseMismatch);
            return;
        }
        try {
            ExportFormat chosen = (ExportFormat) format.getValue();
            byte[] data = render(chosen, thread, title).getBytes(StandardCharsets.UTF_8);
            // The name follows chat-yyyyMMdd-HHmmss plus the format's extension, using US digits
            // in the default time zone.
            String name = "chat-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + "." + chosen.extension;
            String mimeType = chosen.mimeType;
            if (encrypting) {
                // The unencrypted name goes into the OpenPGP literal packet before ".asc" is
                // appended to the file name.
                data = encrypt(data, pass.toCharArray(), name);
                name = name + ".asc";
                mimeType = "application/pgp-encrypted";
            }
            File dir = new File(context.getCacheDir(), "exports");
            // The result of mkdirs is not checked; an existing directory is fine, and a write
            // failure surfaces at the stream.
            dir.mkdirs();
            File file = new File(dir, name);
            // The stream closes before the URI is handed out, so the file is complete when shared.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            Uri uri = FileProvider.getUriForFile(context, file);
            // The read grant lets the receiving app open the content URI.
            Intent send = new Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(send, shareChooser);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
            // Android.
            if (!(context instanceof android.app.Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ActivityLauncher.start(context, chooser);
            // Clearing the error and both passphrase fields happens only on success, after the
            // chooser has launched.
            error.setValue(null);
            passphrase.setValue("");
            repeat.setValue("");
            onDismiss.invoke();
        } catch (Exception e) {
            // Any failure in rendering, encrypting, writing or launching shows exportFailed and
            // keeps the dialog open with its inputs intact.
            error.setValue(exportFailed);
        }
    }

    /** The chat as text: TXT is one line a message, "[time] sender: text", attachments in brackets; JSON an array of messages. */
    public static String render(ExportFormat format, ThreadRecord thread, String title) throws Exception {
        // The copy keeps the sort from reordering the thread's own list.
        ArrayList messages = new ArrayList(thread.messages);
        messages.sort(new ComparatorLambda(10));
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        if (format == ExportFormat.JSON) {
            JSONArray array = new JSONArray();
            for (Object item : messages) {
                ChatMessage message = (ChatMessage) item;
                JSONObject entry = new JSONObject();
                // sent_at is written as the raw stored value, while TXT treats it as seconds.
                entry.put("sent_at", message.sentAt);
                entry.put("outgoing", message.direction == MessageDirection.OUTGOING);
                // A missing text becomes a JSON null instead of an omitted key.
                entry.put("text", message.text == null ? JSONObject.NULL : message.text);
                JSONArray files = new JSONArray();
                for (Object attachment : message.attachments) {
                    files.put(((MessageAttachment) attachment).fileName);
                }
                entry.put("attachments", files);
                array.put(entry);
            }
            // The array is pretty-printed with two-space indent.
            return array.toString(2);
        }
        StringBuilder out = new StringBuilder();
        // The title heads the file, followed by one blank line.
        out.append(title).append('\n').append('\n');
        for (Object item : messages) {
            ChatMessage message = (ChatMessage) item;
            // sentAt is multiplied by 1000 to get milliseconds, then formatted as yyyy-MM-dd HH:mm
            // in the default time zone.
            out.append('[').append(time.format(new Date(message.sentAt * 1000L))).append("] ");
            out.append(message.direction == MessageDirection.OUTGOING ? LABEL_ME : title).append(':');
            // A message without text keeps only its timestamp, sender and any bracketed file
            // names.
            if (message.text != null) {
                out.append(' ').append(message.text);
            }
            for (Object attachment : message.attachments) {
                out.append(" [").append(((MessageAttachment) attachment).fileName).append(']');
            }
            out.append('\n');
        }
        return out.toString();
    }

    /** data as an ASCII-armored OpenPGP message encrypted with AES-256 under the passphrase. */
    public static byte[] encrypt(byte[] data, char[] passphrase, String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ArmoredOutputStream armored = new ArmoredOutputStream(out)) {
            PGPEncryptedDataGenerator generator = new PGPEncryptedDataGenerator(
                    new BcPGPDataEncryptorBuilder(PGPEncryptedData.AES_256).setWithIntegrityPacket(true).setSecureRandom(new SecureRandom()));
            generator.addMethod(new BcPBEKeyEncryptionMethodGenerator(passphrase));
            // The 64 KiB buffer (1 << 16 bytes) makes the encrypted stream write partial-length
            // packets.
            try (OutputStream encrypted = generator.open(armored, new byte[1 << 16])) {
                PGPLiteralDataGenerator literal = new PGPLiteralDataGenerator();
                // The literal packet is marked binary and records the name, the byte length and
                // the current time.
                try (OutputStream body = literal.open(encrypted, PGPLiteralData.BINARY, name, data.length, new Date())) {
                    body.write(data);
                }
            }
        }
        // The nested try blocks close in order (literal, encrypted, armor), writing each layer's
        // trailer, so the bytes are complete only at this point.
        return out.toByteArray();
    }
}
