/*
 * Runs one of many small callbacks through a single class. The integer state picks a branch in
 * a(), and the three Object fields hold that branch's operands, cast back to the types the branch
 * expects. Branches cover several areas: frame-clock awaiter cleanup, bring-into-view geometry and
 * its request queue, restoring composer state, reading styled clipboard text, attachment save and
 * share, channel invite codes, lazy-list key maps, push distributor registration, list merging and
 * text sharing. Most branches write observable state or launch a coroutine and return
 * VoidResult.INSTANCE. A few return a computed value that the caller consumes.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.text.Annotation;
import android.text.Spanned;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UnitCallback. Its single a() method reads the three operand fields according to
 * state. Instances are immutable once built, so the same callback can run more than once with the
 * same operands.
 */
public final class SuspendBlock implements UnitCallback {
    /**
     * Selects the branch in a(). Values 0 through 20 have their own cases. Any other value falls
     * to the default branch, which expects a WeldeRenController, a String and a Function0.
     */
    public final int state;
    /**
     * First operand. Its type depends on state. For example, it is a PendingFrameAwaiter for state
     * 0 and a Context for states 10, 17 and 20.
     */
    public final Object first;
    /**
     * Second operand, cast according to state in the same way as first.
     */
    public final Object second;
    /**
     * Third operand. Many branches use it as an ObservableState that they update after acting.
     */
    public final Object third;

    /**
     * General constructor. The caller must pair each state with operands of the types that branch
     * casts to; otherwise a() fails with ClassCastException when it runs.
     */
    public SuspendBlock(Object first, Object second, Object third, int state) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes state to 3, so a() runs the composer branch with this composer, change list and slot
     * reader as its operands.
     */
    public SuspendBlock(ComposerImpl composer, ChangeList changeList, SlotReader reader, ComposerSwapBlock swapBlock) {
        this.state = 3;
        this.first = composer;
        this.second = changeList;
        this.third = reader;
    }

    @Override
    public final Object a() {
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.state) {
            case 0: {
                ((PendingFrameAwaiter) this.first).cancel();
                AtomicInteger atomicInteger = ((BroadcastFrameClock) this.second).awaitersCountAndVersion;
                // The tag captured in the IntRef identifies the version the awaiter was counted
                // under, so an outdated awaiter leaves the current count alone.
                int tag = ((IntRef) this.third).element;
                int current;
                // Decrements the counter only while its 4-bit tag (bits 27..30) matches.
                do {
                    current = atomicInteger.get();
                } while (!atomicInteger.compareAndSet(current, ((current >>> 27) & 15) == tag ? current - 1 : current));
                return unit;
            }
            case 1: {
                VisibilityState visibilityState = (VisibilityState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                ObservableState mutableState = (ObservableState) this.third;
                // Launches and sets the state to false only when isVisible() is true. Otherwise nothing
                // changes.
                if (visibilityState.isVisible()) {
                    // The hide action runs asynchronously in the given scope. The state flips to
                    // false right away, without waiting for that coroutine.
                    BuildersKt.stateIn(coroutineScope, null, null, new HideVisibilityAction(visibilityState, null, 0), 3);
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 2: {
                BringIntoViewResponderNode responderNode = (BringIntoViewResponderNode) this.first;
                // localRectOf resolves the bounds from the provider relative to the given
                // coordinates. A null result makes this branch return null.
                Rect rect = BringIntoViewResponderNode.localRectOf(responderNode, (LayoutCoordinates) this.second, (BoundsProvider) this.third);
                Rect translated;
                if (rect != null) {
                    ContentInViewNode contentNode = responderNode.responder;
                    // A viewportSize still equal to 0L is reported with the message below, and the conversion
                    // goes ahead.
                    if (Offsets.equal(contentNode.viewportSize, 0L)) {
                        InlineClassHelper.throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The relocation offset is computed against the current viewport size. The XOR
                    // flips the top bit of each 32-bit half of that packed value before it is
                    // passed to translate.
                    translated = rect.translate(contentNode.relocationOffset(rect, contentNode.viewportSize, 0L) ^ 0x8000000080000000L);
                } else {
                    translated = null;
                }
                return translated;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) this.first;
                ChangeList changeList = (ChangeList) this.second;
                SlotReader reader = (SlotReader) this.third;
                ComposerChangeListWriter writer = composer.changeListWriter;
                // The previous change list is read before the outer try, so the outermost finally
                // can put it back even if a later swap throws.
                ChangeList previousChangeList = writer.changeList;
                // Swaps the composer state in and always restores it on the way out.
                try {
                    writer.changeList = changeList;
                    // Each previous value is saved in a local just before it is replaced, and the
                    // matching finally block restores it from that local.
                    SlotReader previousReader = composer.G;
                    int[] previousNodeCountOverrides = composer.nodeCountOverrides;
                    ProviderUpdates previousProviderUpdates = composer.providerUpdates;
                    // nodeCountOverrides and providerUpdates are cleared for the duration and put
                    // back in the matching finally, so the caller's values survive an exception. The
                    // finally blocks restore in reverse order of the swaps: implicitRootStart first,
                    // then G, nodeCountOverrides and providerUpdates, then M.changeList.
                    composer.nodeCountOverrides = null;
                    composer.providerUpdates = null;
                    try {
                        composer.G = reader;
                        boolean previousImplicitRootStart = writer.implicitRootStart;
                        try {
                            writer.implicitRootStart = false;
                            throw null;
                        } finally {
                            writer.implicitRootStart = previousImplicitRootStart;
                        }
                    } finally {
                        composer.G = previousReader;
                        composer.nodeCountOverrides = previousNodeCountOverrides;
                        composer.providerUpdates = previousProviderUpdates;
                    }
                } finally {
                    writer.changeList = previousChangeList;
                }
            }
            case 4: {
                ContentInViewNode contentNode = (ContentInViewNode) this.first;
                UpdatableAnimationState animationState = (UpdatableAnimationState) this.second;
                BringIntoViewBounds bounds = (BringIntoViewBounds) this.third;
                // The queue belongs to contentNode, so requests resumed here are removed for every
                // later reader of that node.
                BringIntoViewRequestPriorityQueue queue = contentNode.bringIntoViewRequests;
                while (true) {
                    // Requests are taken from the end of the vector, last element first. A request
                    // whose rect is null, or for which isMaxVisible returns true, is removed and resumed
                    // with unit. The loop stops at the first other request, which stays queued
                    // along with everything before it.
                    MutableVector requests = queue.requests;
                    int size = requests.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    int lastIndex = size - 1;
                    // currentBounds is called afresh on each pass, so each request's check uses
                    // its bounds as of now rather than when it was queued.
                    Rect rect = (Rect) ((BringIntoViewRequest) requests.content[lastIndex]).currentBounds.a();
                    if (rect == null ? false : !ContentInViewNode.isMaxVisible(contentNode, rect, 0L, 0L, 3)) {
                        break;
                    }
                    // The vector is read again from the queue before removing, and the element
                    // removed is the same last element that was just checked.
                    MutableVector queued = queue.requests;
                    ((BringIntoViewRequest) queued.removeAt(queued.size - 1)).continuation.resume(unit);
                }
                // trackingFocusedChild is cleared only once focusedChild yields a non-null rect that
                // passes the same check. Otherwise it stays set.
                if (contentNode.trackingFocusedChild) {
                    Rect focusedRect = (Rect) contentNode.focusedChild.a();
                    if (focusedRect != null && ContentInViewNode.isMaxVisible(contentNode, focusedRect, 0L, 0L, 3)) {
                        contentNode.trackingFocusedChild = false;
                    }
                }
                // The scroll delta is computed only after finished requests are resumed and focus
                // tracking is updated, and it is written straight into the animation state's
                // value.
                animationState.value = ContentInViewNode.calculateScrollDelta(contentNode, bounds, 0L);
                return unit;
            }
            case 5: {
                Function0 source = (Function0) this.first;
                Function0 source2 = (Function0) this.second;
                ObservableState mutableState2 = (ObservableState) this.third;
                // Either source being non-null is enough to set the flag. With both null the state
                // keeps whatever value it had.
                if (source != null || source2 != null) {
                    mutableState2.setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 6: {
                Function1 callback = (Function1) this.first;
                Fingerprint fingerprint = (Fingerprint) this.second;
                ObservableState pending = (ObservableState) this.third;
                // The callback is optional. The pending state is cleared to null in both cases, so
                // the fingerprint is handed off at most once per call.
                if (callback != null) {
                    callback.g(fingerprint);
                }
                pending.setValue(null);
                return unit;
            }
            case 7: {
                ClipboardSource clipboard = (ClipboardSource) this.first;
                ObservableState textState = (ObservableState) this.second;
                ObservableState mutableState5 = (ObservableState) this.third;
                AnnotatedText annotatedString = null;
                // Only the primary clip is read, and only its first item. An empty clip or a
                // missing clip leaves both states untouched.
                ClipData clipData = ((AndroidClipboardManager) clipboard).a.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    CharSequence text = item != null ? item.getText() : null;
                    if (text != null) {
                        // Text with no spans becomes an AnnotatedText holding the plain string
                        // only.
                        if (!(text instanceof Spanned)) {
                            annotatedString = new AnnotatedText(text.toString());
                        } else {
                            Spanned spanned = (Spanned) text;
                            // Every Annotation span is fetched, but only those keyed
                            // "androidx.compose.text.SpanStyle" become style ranges. Other keys
                            // are skipped.
                            Annotation[] spans = spanned.getSpans(0, spanned.length(), Annotation.class);
                            ArrayList ranges = new ArrayList<>();
                            // length is the index of the last span, so the loop below covers
                            // indexes 0 through length inclusive. An empty span array gives -1 and
                            // skips the loop.
                            int length = spans.length - 1;
                            if (length >= 0) {
                                int index = 0;
                                while (true) {
                                    Annotation annotation = spans[index];
                                    if (Checks.areEqual(annotation.getKey(), "androidx.compose.text.SpanStyle")) {
                                        int spanStart = spanned.getSpanStart(annotation);
                                        int spanEnd = spanned.getSpanEnd(annotation);
                                        String value = annotation.getValue();
                                        // The span style is stored as a Base64-encoded parcel of tagged fields.
                                        Parcel parcel = Parcel.obtain();
                                        // The annotation value is decoded with Base64 flag 0 and
                                        // loaded into the parcel. The read position is then reset
                                        // to 0 so that reading starts at the first tag.
                                        byte[] decoded = Base64.decode(value, 0);
                                        parcel.unmarshall(decoded, 0, decoded.length);
                                        parcel.setDataPosition(0);
                                        // Fields with no tag keep these defaults: color and
                                        // background start as ColorCompanion.UNSPECIFIED, fontSize
                                        // and letterSpacing as TextUnits.UNSPECIFIED, and the rest
                                        // stay null.
                                        long color = ColorCompanion.UNSPECIFIED;
                                        long fontSize = TextUnits.UNSPECIFIED;
                                        long background = color;
                                        long letterSpacing = fontSize;
                                        FontWeight fontWeight = null;
                                        FontStyle fontStyle = null;
                                        FontSynthesis fontSynthesis = null;
                                        String fontFeatureSettings = null;
                                        BaselineShift baselineShift = null;
                                        TextGeometricTransform textGeometricTransform = null;
                                        TextDecoration textDecoration = null;
                                        Shadow shadow = null;
                                        // Each pass reads a one-byte tag and then, for known tags,
                                        // its payload. Before reading, each payload is checked
                                        // against the bytes left, and a short payload ends parsing
                                        // while keeping the fields already read. An unknown tag
                                        // costs only its byte, and reading goes on with the next
                                        // byte.
                                        while (parcel.dataAvail() > 1) {
                                            byte tag = parcel.readByte();
                                            if (tag == 1) {
                                                if (parcel.dataAvail() < 8) {
                                                    break;
                                                }
                                                color = parcel.readLong();
                                                // Keeps all bits above the low six. If those six
                                                // bits are 16 or more they are raised by one: low
                                                // bits 0x10 become 0x11, while 0x0F stays as it is.
                                                long lowBits = color & 0x3fL;
                                                if (lowBits >= 16L) {
                                                    color = color & ~0x3fL | lowBits + 1L;
                                                }
                                            } else if (tag == 2) {
                                                if (parcel.dataAvail() < 5) {
                                                    break;
                                                }
                                                // The five-byte check covers one type byte plus a
                                                // four-byte float.
                                                byte unitByte = parcel.readByte();
                                                long unitType;
                                                // Only type bytes 1 and 2 give non-zero type values
                                                // (1L << 32 and 2L << 32). Any other byte yields 0,
                                                // which selects TextUnits.UNSPECIFIED and leaves the
                                                // float unread.
                                                if (unitByte == 1) {
                                                    unitType = 4294967296L;
                                                } else if (unitByte == 2) {
                                                    unitType = 8589934592L;
                                                } else {
                                                    unitType = 0L;
                                                }
                                                // For type bytes 1 or 2 the float is read and packed
                                                // with the type. Example: byte 2 followed by 14.0f
                                                // packs 14.0f with 2L << 32.
                                                fontSize = TextUnitTypes.equal(unitType, 0L) ? TextUnits.UNSPECIFIED : TextUnitPacking.pack(parcel.readFloat(), unitType);
                                            } else if (tag == 3) {
                                                if (parcel.dataAvail() < 4) {
                                                    break;
                                                }
                                                int weight = parcel.readInt();
                                                // The weight is taken as read, with no range check
                                                // here.
                                                fontWeight = new FontWeight(weight);
                                            } else if (tag == 4) {
                                                if (parcel.dataAvail() < 1) {
                                                    break;
                                                }
                                                byte styleByte = parcel.readByte();
                                                // Only byte 1 gives style 1. Byte 0 and every other
                                                // byte give 0.
                                                int style = styleByte == 0 || styleByte != 1 ? 0 : 1;
                                                fontStyle = new FontStyle(style);
                                            } else if (tag == 5) {
                                                if (parcel.dataAvail() < 1) {
                                                    break;
                                                }
                                                byte synthesisByte = parcel.readByte();
                                                int synthesis;
                                                // Maps the stored byte to a synthesis value: 1 gives
                                                // 65535, 2 gives 1, 3 gives 2, and 0 or any other
                                                // byte gives 0.
                                                if (synthesisByte != 0) {
                                                    if (synthesisByte == 1) {
                                                        synthesis = 65535;
                                                    } else if (synthesisByte == 3) {
                                                        synthesis = 2;
                                                    } else if (synthesisByte == 2) {
                                                        synthesis = 1;
                                                    } else {
                                                        synthesis = 0;
                                                    }
                                                } else {
                                                    synthesis = 0;
                                                }
                                                fontSynthesis = new FontSynthesis(synthesis);
                                            } else if (tag == 6) {
                                                // Unlike the other tags, the string is read without
                                                // a length check beforehand.
                                                fontFeatureSettings = parcel.readString();
                                            } else if (tag == 7) {
                                                if (parcel.dataAvail() < 5) {
                                                    break;
                                                }
                                                byte unitByte = parcel.readByte();
                                                long unitType;
                                                if (unitByte == 1) {
                                                    unitType = 4294967296L;
                                                } else if (unitByte == 2) {
                                                    unitType = 8589934592L;
                                                } else {
                                                    unitType = 0L;
                                                }
                                                // Same type-byte mapping as the font size tag. A
                                                // type byte other than 1 or 2 leaves the float
                                                // unread and sets letter spacing to
                                                // TextUnits.UNSPECIFIED.
                                                letterSpacing = TextUnitTypes.equal(unitType, 0L) ? TextUnits.UNSPECIFIED : TextUnitPacking.pack(parcel.readFloat(), unitType);
                                            } else if (tag == 8) {
                                                if (parcel.dataAvail() < 4) {
                                                    break;
                                                }
                                                float shift = parcel.readFloat();
                                                // The shift is a single float, stored exactly as
                                                // read.
                                                baselineShift = new BaselineShift(shift);
                                            } else if (tag == 9) {
                                                if (parcel.dataAvail() < 8) {
                                                    break;
                                                }
                                                float scaleX = parcel.readFloat();
                                                float skewX = parcel.readFloat();
                                                // Reads two consecutive floats, scaleX first and
                                                // skewX second.
                                                textGeometricTransform = new TextGeometricTransform(scaleX, skewX);
                                            } else if (tag == 10) {
                                                if (parcel.dataAvail() < 8) {
                                                    break;
                                                }
                                                // The background colour gets the same low-six-bit
                                                // adjustment as the text colour.
                                                background = parcel.readLong();
                                                long lowBits = background & 0x3fL;
                                                if (lowBits >= 16L) {
                                                    background = background & ~0x3fL | lowBits + 1L;
                                                }
                                            } else if (tag == 11) {
                                                if (parcel.dataAvail() < 4) {
                                                    break;
                                                }
                                                int mask = parcel.readInt();
                                                // Only bits 0 and 1 are expected. Any higher bit is
                                                // reported through TextWarnings.warn, and the value is still
                                                // used below.
                                                if ((mask | 3) != 3) {
                                                    TextWarnings.warn("The given mask=" + mask + " is not recognized by TextDecoration.");
                                                }
                                                // Masks 0, 1 and 2 reuse the shared instances. Mask
                                                // 3 and any other mask get a new TextDecoration.
                                                textDecoration = mask != 0
                                                        ? mask != 1
                                                        ? mask != 2 ? new TextDecoration(mask)
                                                        : TextDecoration.LINE_THROUGH : TextDecoration.UNDERLINE : TextDecoration.NONE;
                                            } else if (tag == 12) {
                                                // Twenty bytes are one long for the colour plus
                                                // three floats: offset x, offset y and blur radius.
                                                if (parcel.dataAvail() < 20) {
                                                    break;
                                                }
                                                long color2 = parcel.readLong();
                                                long lowBits = color2 & 0x3fL;
                                                if (lowBits >= 16L) {
                                                    color2 = color2 & ~0x3fL | lowBits + 1L;
                                                }
                                                float offsetX = parcel.readFloat();
                                                float offsetY = parcel.readFloat();
                                                // Packs offset x into the upper 32 bits and offset y
                                                // into the lower 32, using their raw float bits.
                                                // Example: x = 1.0f and y = 0.0f give
                                                // 0x3F80000000000000L.
                                                long offset = (long) Float.floatToRawIntBits(offsetX) << 32
                                                        | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                                                float blurRadius = parcel.readFloat();
                                                shadow = new Shadow(color2, offset, blurRadius);
                                            }
                                        }
                                        // Combines all parsed fields, or their defaults, into one
                                        // style. The two null arguments and the final constant are
                                        // fixed for every span read here.
                                        SpanStyleSpec spanStyle = new SpanStyleSpec(color, fontSize, fontWeight, fontStyle, fontSynthesis, null,
                                                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, null,
                                                background, textDecoration, shadow, 49152);
                                        // The range uses the span's start and end within the
                                        // clipboard text, so styles line up with the same
                                        // characters.
                                        ranges.add(new Range(spanStyle, spanStart, spanEnd));
                                    }
                                    if (index == length) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // The annotated string keeps the full text even when no span matched
                            // and ranges is empty.
                            annotatedString = new AnnotatedText(text.toString(), ranges);
                        }
                    }
                }
                if (annotatedString != null) {
                    // Only the plain string b is used here. Writing it also clears the flag in the
                    // third state, so both changes happen together or not at all.
                    String plainText = annotatedString.b;
                    if (plainText != null) {
                        textState.setValue(plainText);
                        mutableState5.setValue(Boolean.FALSE);
                    }
                }
                return unit;
            }
            case 8:
                // Runs the MessageTask for this store and record in the given scope, then returns
                // without waiting for it.
                BuildersKt.stateIn((CoroutineScope) this.first, null, null, new MessageTask((MessageStore) this.second, (MessageRecord) this.third, null, 13), 3);
                return unit;
            case 9: {
                ActivityResultLauncher saveLauncher = (ActivityResultLauncher) this.first;
                AttachmentRecord attachment = (AttachmentRecord) this.second;
                ((ObservableState) this.third).setValue(Boolean.FALSE);
                // The attachment's file name is the launcher's input.
                saveLauncher.launch(attachment.fileName);
                return unit;
            }
            case 10: {
                Context context = (Context) this.first;
                AttachmentRecord attachment = (AttachmentRecord) this.second;
                ((ObservableState) this.third).setValue(Boolean.FALSE);
                // resolve maps the storage key and file name to a File. A null result means
                // nothing is shared, although the dialog is already closed.
                File file = FileHelper.resolve(attachment.storageKey, attachment.fileName);
                if (file != null) {
                    try {
                        // The file is exposed through FileProvider as a content URI rather than a
                        // file path.
                        Uri uri = FileProvider.getUriForFile(context, file);
                        Intent action = new Intent("android.intent.action.SEND");
                        action.setType(attachment.mimeType);
                        action.putExtra("android.intent.extra.STREAM", uri);
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the content URI.
                        action.addFlags(1);
                        // The chooser is titled with the file name. The send intent carries the
                        // attachment's MIME type and the URI as its stream extra.
                        Intent chooser = Intent.createChooser(action, attachment.fileName);
                        ActivityLauncher.start(context, chooser);
                    } catch (Exception unused) {
                    }
                }
                return unit;
            }
            case 11: {
                AttachmentRecord attachment = (AttachmentRecord) this.first;
                ObservableState menuOpen = (ObservableState) this.second;
                ObservableState missing = (ObservableState) this.third;
                // Exactly one of the two flags is raised, depending on whether the attachment is
                // available. Neither flag is ever cleared here.
                if (attachment.isAvailable()) {
                    menuOpen.setValue(Boolean.TRUE);
                } else {
                    missing.setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 12: {
                MessageStore messageStore = (MessageStore) this.first;
                String channelId = (String) this.second;
                ObservableState inviteState = (ObservableState) this.third;
                Object inviteCode = null;
                Fingerprint localAddress = messageStore.localAddress;
                // Looks up the channel's group settings by channelId in the current config map. An
                // unknown channel yields null, and no invite is made.
                GroupRecord group = (GroupRecord) ((Map) messageStore.channelConfigs.getValue()).get(channelId);
                // An invite needs all of the following: the group exists, invites are enabled, the
                // local address may invite, and an identity exists. Otherwise inviteCode stays
                // null, and the null is written below, clearing any earlier code.
                if (group != null && group.invitesEnabled && group.canInvite(localAddress)) {
                    Identity identity = messageStore.identity;
                    if (identity != null) {
                        String publicKey = identity.publicKey;
                        String name = group.name;
                        String address = localAddress.value;
                        // An empty name counts as absent, so the "n" key is left out. Example:
                        // name "" gives a payload with only v, c, f and k.
                        if (name == null || name.length() == 0) {
                            name = null;
                        }
                        new ChannelInvite(1, channelId, address, publicKey, null, name);
                        // Invite code: "CPCHAN1:" followed by the encoded JSON payload.
                        try {
                            // The payload uses short keys: v for the version (1), c for the
                            // channel id, f for the local address and k for the public key.
                            JSONObject object = new JSONObject();
                            object.put("v", 1);
                            object.put("c", channelId);
                            object.put("f", address);
                            object.put("k", publicKey);
                            if (name != null) {
                                object.put("n", name);
                            }
                            Base64Encoding encoding = ChannelInvite.ENCODING;
                            // The JSON text is turned into UTF-8 bytes before being encoded with
                            // ChannelInvite.ENCODING.
                            byte[] bytes = object.toString().getBytes(Charsets.UTF_8);
                            inviteCode = "CPCHAN1:".concat(Base64Encoding.encode(encoding, bytes));
                        } catch (JSONException e) {
                            // The checked JSONException is rethrown unchanged as an unchecked
                            // throw, so the caller sees the original exception.
                            throw sneakyThrow(e);
                        }
                    }
                }
                inviteState.setValue(inviteCode);
                return unit;
            }
            case 13: {
                Function1 callback = (Function1) this.first;
                Iterable iterable = (List) this.second;
                ObservableState selectedState = (ObservableState) this.third;
                ArrayList chosen = new ArrayList<>();
                // Keeps the order of the input list. An entry is chosen when its fingerprint value
                // is in the current selection set, and an entry listed twice is kept twice.
                for (Object obj : iterable) {
                    if (((Set) selectedState.getValue()).contains(((ContactEntry) obj).fingerprint.value)) {
                        chosen.add(obj);
                    }
                }
                // The callback always receives a new list, which is empty when nothing is
                // selected.
                callback.g(chosen);
                return unit;
            }
            case 14: {
                ReadableState contentState = (ReadableState) this.first;
                LazyListState listState = (LazyListState) this.second;
                LazyItemScope itemScope = (LazyItemScope) this.third;
                LazyListIntervalContent content = (LazyListIntervalContent) contentState.getValue();
                // nearestRange comes from the list state and gives the window of item indexes for
                // which keys are built.
                IntRange nearestRange = (IntRange) ((ReadableState) listState.e.e).getValue();
                LazyIntervalData keyIndexMap = new LazyIntervalData();
                LazyIntervalData intervals = content.intervals;
                int firstIndex = nearestRange.first;
                if (firstIndex < 0) {
                    InlineClassHelper.throwIllegalStateException("negative nearestRange.first");
                }
                // Clips the window to the last existing item. Example: range 0..99 with 40 items
                // gives 0..39. With no items lastIndex is -1 and the empty branch runs.
                int lastIndex = Math.min(nearestRange.last, intervals.a - 1);
                if (lastIndex < firstIndex) {
                    MutableObjectIntMap emptyMap = ObjectIntMaps.EMPTY;
                    // An empty window gets the shared empty map, an empty key array and offset 0.
                    keyIndexMap.b = emptyMap;
                    keyIndexMap.c = new Object[0];
                    keyIndexMap.a = 0;
                } else {
                    int count = lastIndex - firstIndex + 1;
                    keyIndexMap.c = new Object[count];
                    // Field a holds the window start, so slot index - a in array c holds the key
                    // for item index.
                    keyIndexMap.a = firstIndex;
                    MutableObjectIntMap keys = new MutableObjectIntMap(count);
                    MutableVector intervalVector = (MutableVector) intervals.b;
                    if (firstIndex < 0 || firstIndex >= intervals.a) {
                        InlineClassHelper.throwIndexOutOfBoundsException(StringTemplates.builder("Index ", firstIndex, ", size ").append(intervals.a).toString());
                    }
                    if (lastIndex < 0 || lastIndex >= intervals.a) {
                        InlineClassHelper.throwIndexOutOfBoundsException(StringTemplates.builder("Index ", lastIndex, ", size ").append(intervals.a).toString());
                    }
                    if (lastIndex < firstIndex) {
                        InlineClassHelper.throwIllegalArgumentException("toIndex (" + lastIndex + ") should be not smaller than fromIndex (" + firstIndex + ")");
                    }
                    // Finds the interval that contains firstIndex. The walk then moves forward one
                    // interval at a time while intervals still start inside the window.
                    int intervalIndex = IntervalListSearch.binarySearch(firstIndex, intervalVector);
                    int intervalStart = ((Interval) intervalVector.content[intervalIndex]).startIndex;
                    while (intervalStart <= lastIndex) {
                        Interval interval = (Interval) intervalVector.content[intervalIndex];
                        Function1 keyFactory = (Function1) interval.value.b;
                        int startIndex = interval.startIndex;
                        // The first interval may start before the window, so item indexes begin at
                        // the larger of the window start and the interval start.
                        int index = Math.max(firstIndex, startIndex);
                        // Each interval covers b items from startIndex, so it ends at
                        // startIndex + b - 1, clipped to lastIndex. Example: startIndex = 8, b = 4
                        // covers 8..11.
                        int endIndex = Math.min(lastIndex, interval.b + startIndex - 1);
                        if (index <= endIndex) {
                            while (true) {
                                Object key;
                                // A missing factory or a null key falls back to DefaultLazyKey of the
                                // absolute index. The factory itself receives the index relative
                                // to its interval start.
                                if (keyFactory == null || (key = keyFactory.g(index - startIndex)) == null) {
                                    key = new DefaultLazyKey(index);
                                }
                                // Records the key with its absolute item index, so a key can be
                                // mapped back to an index.
                                keys.setIndex(index, key);
                                ((Object[]) keyIndexMap.c)[index - keyIndexMap.a] = key;
                                if (index == endIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Advances the walk by the interval's item count. Example: an interval
                        // starting at 8 with b = 4 moves intervalStart to 12.
                        intervalStart += interval.b;
                        intervalIndex++;
                    }
                    keyIndexMap.b = keys;
                }
                // The provider receives the list state, the content and the item scope, plus the
                // key map built for the nearest window.
                return new LazyListItemProvider(listState, content, itemScope, keyIndexMap);
            }
            case 15:
                ((WeldeRenController) this.first).contacts.remove((Fingerprint) this.second);
                ((ObservableState) this.third).setValue(null);
                return unit;
            case 16: {
                BottomSheetState sheetState = (BottomSheetState) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                BottomSheetState expandedSheet = (BottomSheetState) this.third;
                // Asks the sheet's confirmValueChange whether moving to Expanded is allowed, and
                // launches the expand action in scope only when it agrees.
                if (((Boolean) sheetState.anchoredDraggableState.confirmValueChange.g(SheetValue.Expanded)).booleanValue()) {
                    BuildersKt.stateIn(scope, null, null, new SheetExpandAction(expandedSheet, null, 6), 3);
                }
                // Returns Boolean.TRUE whether or not the change was confirmed.
                return Boolean.TRUE;
            }
            case 17: {
                Context context = (Context) this.first;
                DistributorOption distributorOption = (DistributorOption) this.second;
                MutableIntState counter = (MutableIntState) this.third;
                String packageName = distributorOption.packageName;
                Context applicationContext = context.getApplicationContext();
                // Clears the optedOut preference before any registration work, so choosing a
                // distributor opts back in.
                applicationContext.getSharedPreferences("cp.unifiedpush", 0).edit().putBoolean("optedOut", false).apply();
                // Reads the previously saved distributor, if any, for comparison with the chosen
                // package.
                String storedDistributor = UnifiedPush.getSavedDistributor(applicationContext, new DistributorStore(applicationContext), false);
                // UnifiedPush.unregister is attempted only when a different distributor was stored
                // before. Its exceptions are ignored.
                if (storedDistributor != null && !storedDistributor.equals(packageName)) {
                    try {
                        UnifiedPush.unregister(applicationContext, "default");
                    } catch (Exception unused2) {
                    }
                }
                // Also resets the registered flag when no distributor was saved, because a null
                // stored value differs from the package name.
                if (!Checks.areEqual(storedDistributor, packageName)) {
                    UnifiedPushHelper.setRegistered(applicationContext, false);
                }
                new DistributorStore(applicationContext);
                // Saves the chosen package only when it differs from the current one, and resets
                // the acknowledgement when it does.
                if (!Checks.areEqual(DistributorStore.getDistributor(), packageName)) {
                    DistributorStore.setDistributorAck(false);
                    DistributorStore.saveDistributor(packageName);
                }
                try {
                    // Registration failures are ignored. updateRegistration still runs afterwards.
                    UnifiedPush.register(applicationContext);
                } catch (Exception unused3) {
                }
                UnifiedPushHelper.updateRegistration(applicationContext);
                // The counter goes up once per call, even when registration threw, so observers of
                // the count see each selection.
                counter.setCount(counter.getCount() + 1);
                return unit;
            }
            case 18: {
                ListAnchor anchor = (ListAnchor) this.first;
                ListPosition position = (ListPosition) this.second;
                EntrySource source = (EntrySource) this.third;
                if (anchor != null) {
                    // The position is moved only when anchor is non-null, by the difference between
                    // positionOf(anchor) and position.
                    position.moveBy(position.positionOf(anchor) - position.position);
                }
                // head holds the entries up to the current position.
                List head = EntryLists.entriesUpTo(position, null, position.position, null);
                ListEntry lastEntry = (ListEntry) CollectionsKt.lastOrNull(head);
                // after is the b value of the last head entry, or null when head is empty. It
                // decides where tail starts.
                Integer after = lastEntry != null ? lastEntry.b : null;
                // tail holds the entries from source that follow after. With a null after, the
                // tail is used as returned.
                List tail = source.entriesAfter(after);
                // The first element of tail is replaced by one holding its a, a null middle field
                // and after, and the rest follow unchanged. Example: [A, B, C] becomes [ListEntry(A.a,
                // null, after), B, C]. A one-element list becomes just the replacement.
                if (after != null && !tail.isEmpty()) {
                    int index = 1;
                    ListEntry firstEntry = (ListEntry) CollectionsKt.first(tail);
                    int size = tail.size() - 1;
                    List rest;
                    // Builds rest from every element after the first: an empty list for no
                    // elements, a singleton for one, and a copy otherwise.
                    if (size <= 0) {
                        rest = EmptyList.INSTANCE;
                    } else if (size == 1) {
                        rest = BuildersKt.singletonList(CollectionsKt.last(tail));
                    } else {
                        ArrayList restCopy = new ArrayList<>(size);
                        // Random-access lists are copied by index from 1. Other lists are copied
                        // with an iterator positioned at 1, which avoids repeated walks from the
                        // start.
                        if (tail instanceof RandomAccess) {
                            int size2 = tail.size();
                            while (index < size2) {
                                restCopy.add(tail.get(index));
                                index++;
                            }
                        } else {
                            Iterator iterator = tail.listIterator(1);
                            while (iterator.hasNext()) {
                                restCopy.add(iterator.next());
                            }
                        }
                        rest = restCopy;
                    }
                    tail = CollectionsKt.plus(BuildersKt.singletonList(new ListEntry(firstEntry.a, null, after)), rest);
                }
                // head comes first, followed by tail.
                return new EntryList(CollectionsKt.plus(head, tail));
            }
            case 19: {
                WeldeRenController weldeRenController = (WeldeRenController) this.first;
                ContactEntry contactEntry = (ContactEntry) this.second;
                Function0 callback = (Function0) this.third;
                // Accepts the contact by fingerprint before running the callback, so the callback
                // sees the contact already accepted.
                weldeRenController.contacts.accept(contactEntry.fingerprint);
                callback.a();
                return unit;
            }
            case 20: {
                Context context = (Context) this.first;
                String title = (String) this.second;
                String text = (String) this.third;
                // Shares the text as text/plain through a chooser titled with the given title.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                Intent chooser = Intent.createChooser(intent, title);
                ActivityLauncher.start(context, chooser);
                return unit;
            }
            default: {
                // Submits the string to the controller and then runs the callback. Any state value
                // outside 0 through 20 lands here.
                WeldeRenController controller = (WeldeRenController) this.first;
                controller.submit((String) this.second);
                ((Function0) this.third).a();
                return unit;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java erases the generic type, so the cast does nothing and the original throwable is
        // thrown. The RuntimeException return type lets callers write throw sneakyThrow(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
