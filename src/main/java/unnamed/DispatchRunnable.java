/*
 * Runs one of many small actions, picked by kind, on the first and second constructor arguments,
 * each cast to the type that action needs. One class thus serves as a deferred callback for state
 * writes, intents, clipboard export, slot table search and coroutine launches. run() returns Unit
 * for pure side effects and a value where one is produced: a Boolean, a ListResult, a Measurement,
 * a CursorHandle, a SaveableState or a string. Any kind without its own case falls to the default
 * branch, which launches a coroutine. A Throwable raised inside is rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable implements ContactSource {
    /**
     * Selects the branch of run(); the type and meaning of first and second depend on it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object run() {
        try {
            int kind = this.kind;
            // This empty list is the result when the slot table search finds nothing, and the span
            // list when the clipboard text has no span styles.
            List list = EmptyLists.EMPTY_LIST;
            String versionName = null;
            ComposableLabel label = null;
            Object result = null;
            // Request code for the text classification intent when the classification has no text.
            int defaultRequestCode = 0;
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                // Runs the second object and stores what it returns in the first holder.
                case 0:
                    ((ValueHolder) first).value = ((ContactSource) second).run();
                    return unit;
                case 1: {
                    ((Callback) first).accept(second);
                    return unit;
                }
                case 2: {
                    Identity record = (Identity) first;
                    WeldeRenController controller = (WeldeRenController) second;
                    // Only a protected identity gets the controller's held key; for any other
                    // identity, result is still null and null is returned.
                    return record.isProtected ? controller.keyHolder.value : result;
                }
                case 3:
                    ((CallbackHolder) first).onDone = (ContactSource) second;
                    return unit;
                case 4: {
                    LayoutHolder holder = (LayoutHolder) first;
                    LayoutInput input = (LayoutInput) second;
                    // The layout is rebuilt from the input's current text and layout direction,
                    // with the input itself passed as the third argument.
                    holder.layout = holder.layoutFactory.create(input.text.getText(), input.getLayoutDirection(), input);
                    return unit;
                }
                case 5:
                    ((TextWriter) first).write((String) second);
                    return unit;
                case 6: {
                    TextState state = (TextState) first;
                    MutableState holder = (MutableState) second;
                    // The state is written only when text or selection differ, so an equal value
                    // causes no state write.
                    if (!TextValues.equal(state.text, ((TextState) holder.getValue()).text)
                            || !AddressUtil.equal(state.selection, ((TextState) holder.getValue()).selection)) {
                        holder.setValue(state);
                    }
                    return unit;
                }
                case 7: {
                    AnnotatedHolder holder = (AnnotatedHolder) first;
                    AnnotatedString fallback = (AnnotatedString) second;
                    // With a null holder, the fallback string is returned as it is.
                    if (holder != null) {
                        CallbackList callbacks = holder.callbacks;
                        boolean empty = callbacks.isEmpty();
                        AnnotatedString current = holder.at;
                        // Each queued callback edits one builder seeded with the stored string, in
                        // list order, and the builder's result replaces the stored string. With no
                        // callbacks the stored string is kept.
                        if (!empty) {
                            TextBuilder builder = new TextBuilder(current);
                            int size = callbacks.size();
                            for (int index = 0; index < size; index++) {
                                ((Callback) callbacks.get(index)).invoke(builder);
                            }
                            current = builder.result;
                        }
                        holder.at = current;
                        // A null stored string leaves the fallback as the result.
                        if (current != null) {
                            fallback = current;
                        }
                    }
                    return fallback;
                }
                case 8: {
                    CoroutineScope scope = (CoroutineScope) first;
                    Flow flow = (Flow) second;
                    // Starts collecting the flow in the scope and returns TRUE without waiting for
                    // the collection.
                    ChatUtils.stateIn(scope, null, null, new FlowCollector(flow, null, 0), 3);
                    return Boolean.TRUE;
                }
                case 9: {
                    RemeasureNode composer = ((ComposerHolder) first).composer;
                    SlotTable table = composer.slotTable;
                    // Scans each group of the composer's slot table for the second object. A match
                    // is either the object itself or a ResourceHandle whose resource is that
                    // object.
                    SlotReader reader = table.openReader();
                    int group = 0;
                    search: {
                        found: {
                            try {
                                int next;
                                scan: for (; group < table.size; group = next) {
                                    nodeCheck: {
                                        // A node group is tested on its node first. A match there
                                        // labels the whole group with no slot index.
                                        if (reader.isNode(group)) {
                                            Object node = reader.node(group);
                                            if (node != second) {
                                                ResourceHandle handle;
                                                if (node instanceof ResourceHandle) {
                                                    handle = (ResourceHandle) node;
                                                } else {
                                                    handle = null;
                                                }
                                                if ((handle != null ? handle.resource : null) != second) {
                                                    break nodeCheck;
                                                }
                                            }
                                            // A node match records only the group, and the
                                            // enclosing block then copies the label into result.
                                            label = new ComposableLabel(group, null);
                                            break found;
                                        }
                                    }
                                    int[] groupInfo = reader.groups;
                                    // The group's slot count is the next group's slot start minus
                                    // this group's address; for the last group, it is slotsSize
                                    // minus the address.
                                    int address = SlotTableUtil.groupAddress(group, groupInfo);
                                    next = group + 1;
                                    int slotCount = (next < reader.groupsSize ? groupInfo[next * 5 + 4] : reader.slotsSize) - address;
                                    int slot = 0;
                                    // Slots are tested in order and the first match labels both
                                    // group and slot. A group with no match moves the scan to the
                                    // next group.
                                    while (slot < slotCount) {
                                        Object value = reader.slot(group, slot);
                                        if (value != second) {
                                            ResourceHandle handle;
                                            if (value instanceof ResourceHandle) {
                                                handle = (ResourceHandle) value;
                                            } else {
                                                handle = null;
                                            }
                                            if ((handle != null ? handle.resource : null) != second) {
                                                slot++;
                                                continue;
                                            }
                                        }
                                        label = new ComposableLabel(group, slot);
                                        result = label;
                                        break scan;
                                    }
                                }
                                // Both a slot match, which has already set result, and a scan that
                                // ran out of groups leave here. Only a node match falls through to
                                // the assignment after the try.
                                break search;
                            } finally {
                                // The reader is closed on every exit, including the labelled
                                // breaks.
                                reader.close();
                            }
                        }
                        result = label;
                    }
                    // For a match, the groups from the label's group and slot are collected, and
                    // the composer's parent labels are appended after them.
                    if (result != null) {
                        int labelGroup = label.group;
                        Integer labelSlot = label.slot;
                        // A second reader is opened because the scanning reader has already been
                        // closed.
                        SlotReader labelReader = table.openReader();
                        ArrayList groupList;
                        try {
                            groupList = Anchors.collectGroups(labelReader, labelGroup, labelSlot);
                        } finally {
                            labelReader.close();
                        }
                        list = CollectionUtil.plus(groupList, composer.parentLabels());
                    }
                    // Holds the empty list when the object was not found.
                    return new ListResult(list);
                }
                case 10: {
                    Context context = (Context) first;
                    AttachmentRecord record = (AttachmentRecord) second;
                    File dir = FileHelper.dir;
                    String folder = record.storageKey;
                    String name = record.fileName;
                    // When the file cannot be resolved, nothing is launched.
                    File file = FileHelper.resolve(folder, name);
                    if (file != null) {
                        // The file is shared as a content URI through a chooser titled with the
                        // file name. Any failure in building the URI or starting the chooser is
                        // ignored.
                        try {
                            Uri uri = FileProvider.getUriForFile(context, file);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType(record.mimeType);
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            intent.addFlags(1);
                            Intent chooser = Intent.createChooser(intent, name);
                            chooser.getClass();
                            ActivityLauncher.start(context, chooser);
                        } catch (Exception e) {}
                    }
                    return unit;
                }
                case 11: {
                    // Reads an event from the second source, maps it through the first to an
                    // offset, rounds it and wraps it as a Measurement.
                    long offset = ChatUtils.roundOffset(((OffsetMapper) first).map((TickEvent) ((ContactSource) second).run()));
                    return new Measurement(offset);
                }
                case 12: {
                    ListenerHolder holder = (ListenerHolder) first;
                    Listener listener = (Listener) second;
                    holder.listeners.add(listener);
                    return unit;
                }
                // Applies the source with Defaults.DEFAULT and stores the outcome in the holder.
                case 13:
                    ((ValueHolder) first).value = Transforms.apply((Source) second, Defaults.DEFAULT);
                    return unit;
                case 14: {
                    ClipboardSource clipboard = (ClipboardSource) first;
                    String text = (String) second;
                    CharSequence sequence = text;
                    AnnotatedString annotated = new AnnotatedString(text);
                    // Without span styles the text is copied as plain text. Otherwise it becomes a
                    // SpannableString with one annotation per style range.
                    ClipboardManager manager = ((AndroidClipboard) clipboard).manager;
                    ArrayList spanStyles = annotated.spanStyles;
                    if (!(spanStyles == null ? list : spanStyles).isEmpty()) {
                        // each span style is written to a parcel and stored as a Base64 annotation
                        SpannableString spannable = new SpannableString(sequence);
                        ParcelWriter writer = new ParcelWriter(0);
                        writer.parcel = Parcel.obtain();
                        if (spanStyles != null) {
                            list = spanStyles;
                        }
                        int size = list.size();
                        // Each range gets a freshly obtained parcel, so its annotation holds only
                        // that style's fields.
                        for (int index = 0; index < size; index++) {
                            Range range = (Range) list.get(index);
                            SpanStyle style = (SpanStyle) range.item;
                            int start = range.start;
                            int end = range.end;
                            writer.parcel.recycle();
                            writer.parcel = Parcel.obtain();
                            Brush brush = style.brush;
                            long background = style.background;
                            long letterSpacing = style.letterSpacing;
                            long baseline = style.baseline;
                            long color = brush.getColor();
                            long unspecifiedColor = ColorValue.UNSPECIFIED;
                            // A field is written only when it is set, as a tag byte from 1 to 12
                            // followed by its value. Example: a style with only a font family and
                            // a letter spacing yields tag 6 with the string, then tag 7 with the
                            // unit.
                            if (!ColorValue.equal(color, unspecifiedColor)) {
                                writer.writeByte((byte) 1);
                                writer.writeColor(style.brush.getColor());
                            }
                            long unspecifiedUnit = TextUnitValue.UNSPECIFIED;
                            if (!TextUnitValue.equal(baseline, unspecifiedUnit)) {
                                writer.writeByte((byte) 2);
                                writer.writeUnit(baseline);
                            }
                            ShadowHolder shadow = style.shadow;
                            if (shadow != null) {
                                writer.writeByte((byte) 3);
                                int value = shadow.value;
                                writer.parcel.writeInt(value);
                            }
                            DecorationStyle decoration = style.decoration;
                            if (decoration != null) {
                                int value = decoration.value;
                                writer.writeByte((byte) 4);
                                // Value 1 becomes byte 1, and every other value becomes byte 0.
                                writer.writeByte(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
                            }
                            FontStyleValue fontStyle = style.fontStyle;
                            if (fontStyle != null) {
                                int value = fontStyle.value;
                                writer.writeByte((byte) 5);
                                // As the code maps it: 0 gives 0, 65535 gives 1, 1 gives 2, 2
                                // gives 3, and anything else gives 0.
                                writer.writeByte(value == 0 ? (byte) 0
                                        : value == 65535 ? (byte) 1
                                        : value == 1 ? (byte) 2 : value == 2 ? (byte) 3 : (byte) 0);
                            }
                            String fontFamily = style.fontFamily;
                            if (fontFamily != null) {
                                writer.writeByte((byte) 6);
                                writer.parcel.writeString(fontFamily);
                            }
                            if (!TextUnitValue.equal(letterSpacing, unspecifiedUnit)) {
                                writer.writeByte((byte) 7);
                                writer.writeUnit(letterSpacing);
                            }
                            TextIndent textIndent = style.textIndent;
                            if (textIndent != null) {
                                float value = textIndent.value;
                                writer.writeByte((byte) 8);
                                writer.writeFloat(value);
                            }
                            LineHeightStyle lineHeight = style.lineHeight;
                            if (lineHeight != null) {
                                writer.writeByte((byte) 9);
                                writer.writeFloat(lineHeight.amount);
                                writer.writeFloat(lineHeight.trim);
                            }
                            if (!ColorValue.equal(background, unspecifiedColor)) {
                                writer.writeByte((byte) 10);
                                writer.writeColor(background);
                            }
                            LocaleHolder locale = style.locale;
                            if (locale != null) {
                                writer.writeByte((byte) 11);
                                int value = locale.value;
                                writer.parcel.writeInt(value);
                            }
                            TextGeometry geometry = style.geometry;
                            if (geometry != null) {
                                writer.writeByte((byte) 12);
                                writer.writeColor(geometry.color);
                                long scale = geometry.scale;
                                // The packed scale is split into two floats, the high 32 bits
                                // first and then the low 32.
                                writer.writeFloat(Float.intBitsToFloat((int) (scale >> 32)));
                                writer.writeFloat(Float.intBitsToFloat((int) (scale & 0xffffffffL)));
                                writer.writeFloat(geometry.offset);
                            }
                            // The marshalled parcel bytes are Base64 encoded into an Annotation
                            // that covers the range from start to end.
                            spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle",
                                    Base64.encodeToString(writer.parcel.marshall(), 0)), start, end, 33);
                        }
                        sequence = spannable;
                    }
                    // Either the plain string or the annotated SpannableString becomes the primary
                    // clip.
                    manager.setPrimaryClip(ClipData.newPlainText("plain text", sequence));
                    return unit;
                }
                case 15: {
                    SaverScope scope = (SaverScope) first;
                    SaveableStateHolder holder = (SaveableStateHolder) second;
                    // Creates a SaveableState over the scope and holder, starting from
                    // EmptyState.EMPTY.
                    return new SaveableState(scope, EmptyState.EMPTY, holder);
                }
                case 16: {
                    Fingerprint fingerprint = (Fingerprint) first;
                    ((MutableState) second).setValue(fingerprint);
                    return unit;
                }
                case 17: {
                    // The flag is cleared before finishing. With a null activity, only the flag
                    // changes.
                    Activity activity = (Activity) first;
                    ((MutableState) second).setValue(Boolean.FALSE);
                    if (activity != null) {
                        activity.finish();
                    }
                    return unit;
                }
                case 18: {
                    SheetHolder holder = (SheetHolder) first;
                    CoroutineScope scope = (CoroutineScope) second;
                    // The expand effect is launched only when the PartiallyExpanded anchor maps to
                    // true; TRUE is returned either way.
                    if ((Boolean) holder.sheet.anchors.get(SheetValue.PartiallyExpanded)) {
                        ChatUtils.stateIn(scope, null, null, new ExpandEffect(holder, null, 7), 3);
                    }
                    return Boolean.TRUE;
                }
                case 19: {
                    KeyValueStore store = (KeyValueStore) first;
                    Completion completion = (Completion) second;
                    // Completion fires only when the store's pending counter is zero; otherwise
                    // the call does nothing.
                    if (((Counter) store.pending).get() == 0) {
                        completion.complete();
                    }
                    return unit;
                }
                case 20: {
                    Context context = (Context) first;
                    PrefsCounter counter = (PrefsCounter) second;
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    // The opt-out flag is saved first, so it stays set even if the cleanup below
                    // throws.
                    applicationContext.getSharedPreferences("cp.unifiedpush", 0).edit().putBoolean("optedOut", true)
                            .apply();
                    // Channel creation and removal of every registered instance share one try. A
                    // failure there is ignored, and the endpoint clearing and scheduling after it
                    // still run.
                    try {
                        Channels.create(applicationContext, "default");
                        UnifiedPushStore store = new UnifiedPushStore(applicationContext, 1);
                        UnifiedPushRegistrar registrar = new UnifiedPushRegistrar(applicationContext);
                        ((UnifiedPushStore) registrar.store).forEachInstance(new CleanupCallback(25, applicationContext));
                        ((UnifiedPushStore) registrar.store).removeAllInstances(store);
                        UnifiedPushRegistrar.flush();
                    } catch (Exception e) {}
                    UnifiedPushHelper.clearEndpoint(applicationContext, true);
                    UnifiedPushHelper.scheduleBackgroundCheck(applicationContext);
                    // The counter goes up by one on each call, after the endpoint is cleared and
                    // the check is scheduled.
                    counter.setCount(counter.getCount() + 1);
                    return unit;
                }
                case 21: {
                    // Wraps the source's value in SuccessState and writes it to the state.
                    ValueSource source = (ValueSource) first;
                    ((MutableState) second).setValue(new SuccessState(source.value));
                    return unit;
                }
                case 22: {
                    ObjectMap map = (ObjectMap) first;
                    Visitor visitor = (Visitor) second;
                    // Visits each key whose metadata byte passes the occupied test. Byte n of
                    // metadata word i belongs to key i*8+n.
                    Object[] keys = map.keys;
                    long[] metadata = map.metadata;
                    // Words 0 through length minus 2 are scanned. With fewer than two words,
                    // lastIndex is negative and nothing is visited.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            long slot = metadata[index];
                            // skip groups that hold only empty or deleted entries
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for each word before lastIndex and 7 for the word at
                                // lastIndex. Example with lastIndex 2: at index 0, ~(-2) is 1 and
                                // 1>>>31 is 0; at index 2, ~0 is -1 and -1>>>31 is 1.
                                int count = 8 - (~(index - lastIndex) >>> 31);
                                for (int entry = 0; entry < count; entry++) {
                                    // A byte below 128 has its high bit clear and is visited.
                                    // Shifting slot right by 8 brings each byte in turn to the low
                                    // end.
                                    if ((0xffL & slot) < 128L) {
                                        visitor.visit(keys[(index << 3) + entry]);
                                    }
                                    slot >>= 8;
                                }
                                // A count other than 8 means the word at lastIndex was just read,
                                // so the scan ends.
                                if (count != 8) {
                                    return unit;
                                }
                            }
                            if (index == lastIndex) {
                                return unit;
                            }
                            index++;
                        }
                    }
                    return unit;
                }
                case 23: {
                    SelectionHolder holder = (SelectionHolder) first;
                    // The second state holds the packed position passed to the offset calculation.
                    long position = ((Constraints) ((MutableState) second).getValue()).value;
                    TextLayoutResult layout = holder.getLayout();
                    // unspecified offset
                    long offset = 9205357640488583168L;
                    if (layout != null) {
                        SelectionHandle handle = holder.getAnchor();
                        int ordinal;
                        // No anchor maps to -1 and keeps the unspecified offset. Map value 1
                        // measures from the layout start and 2 from the layout end. Value 3 logs a
                        // warning and returns null, and any other value goes to
                        // throwDefaultException.
                        if (handle == null) {
                            ordinal = -1;
                        } else {
                            ordinal = SelectionHandleMap.$SwitchMap$unnamed$SelectionHandle[handle.ordinal()];
                        }
                        if (ordinal != -1) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        ExceptionFactory.throwDefaultException();
                                        return result;
                                    }
                                    Logger.warn("SelectionContainer does not support cursor");
                                    return result;
                                }
                                offset = SelectionMath.calcOffset(holder, position, layout.end);
                            } else {
                                offset = SelectionMath.calcOffset(holder, position, layout.start);
                            }
                        }
                    }
                    // The handle carries a computed offset, or the unspecified one when there is
                    // no layout or no anchor.
                    result = new CursorHandle(offset);
                    return result;
                }
                case 24: {
                    Profile profile = (Profile) first;
                    ((MutableState) second).setValue(profile);
                    return unit;
                }
                case 25: {
                    ShareRequest request = (ShareRequest) first;
                    // Opens the request's text as a URL using the given context.
                    SettingsScreens.openUrl((Context) second, request.text);
                    return unit;
                }
                case 26: {
                    Context context = (Context) first;
                    String subject = (String) second;
                    try {
                        // A failed lookup and a null version name both leave result null, so the
                        // body then shows "?".
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        result = versionName;
                    } catch (Exception e) {}
                    if (result == null) {
                        versionName = "?";
                        result = versionName;
                    }
                    // The body starts with a separator line and lists the app version, then the
                    // device maker, model and Android release.
                    String body = "\n\n\u2014\nMailfinch Android " + versionName + "\n" + Build.MANUFACTURER + " "
                            + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
                    // A mailto URI with no address targets email apps; the recipient, subject and
                    // body go in as extras. A failure to start an activity is ignored.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mailfinch.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", body);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {}
                    return unit;
                }
                case 27: {
                    Context context = (Context) first;
                    TextClassification classification = (TextClassification) second;
                    String text = classification.getText();
                    // The request code is the text's hash, or 0 when there is no text, so
                    // different texts use different request codes unless their hashes collide.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            text != null ? text.hashCode() : defaultRequestCode,
                            classification.getIntent(), 201326592);
                    // From API 34, the send carries options from
                    // ActivityOptionsHelper.withBackgroundStart, and a cancelled intent is only
                    // logged. On older levels, a CanceledException leaves run() through the outer
                    // catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(ActivityOptionsHelper.withBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        pendingIntent.send();
                    }
                    return unit;
                }
                default: {
                    // Launches an AwaitJob around the callback in the scope, started undispatched.
                    CoroutineScope scope = (CoroutineScope) first;
                    Callback callback = (Callback) second;
                    AwaitJob job = new AwaitJob(callback, null, 17);
                    ChatUtils.stateIn(scope, null, StartMode.UNDISPATCHED, job, 1);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable goes to sneakyThrow, which throws it unchanged, so a checked
            // exception such as PendingIntent.CanceledException reaches the caller even though
            // run() does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
