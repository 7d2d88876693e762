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
 * One class serves many callbacks. state picks the branch in a(), and first, second and third hold
 * that branch's inputs, which are cast there. A value of the wrong type throws ClassCastException
 * when a() runs. Any state without its own case takes the default branch.
 */
public final class SuspendBlock implements UnitCallback {
    public final int state;
    public final Object first;
    public final Object second;
    public final Object third;

    public SuspendBlock(Object first, Object second, Object third, int state) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always selects branch 3. The fourth argument is not stored.
     */
    public SuspendBlock(y20 composer, tu tuVar, ag2 ag2Var, oi1 oi1Var) {
        this.state = 3;
        this.first = composer;
        this.second = tuVar;
        this.third = ag2Var;
    }

    @Override
    public final Object a() {
        lv2 unit = lv2.a;
        switch (this.state) {
            case 0: {
                ((cl) this.first).a();
                AtomicInteger atomicInteger = (dk) ((dl) this.second).c;
                int i = ((c22) this.third).a;
                int i2;
                // Decrements the counter only while its 4-bit tag (bits 27..30) matches.
                do {
                    i2 = atomicInteger.get();
                } while (!atomicInteger.compareAndSet(i2, ((i2 >>> 27) & 15) == i ? i2 - 1 : i2));
                return unit;
            }
            case 1: {
                ks2 ks2Var = (ks2) this.first;
                c90 coroutineScope = (c90) this.second;
                dk1 mutableState = (dk1) this.third;
                // Launches and sets the state to false only when b() is true. Otherwise nothing
                // changes.
                if (ks2Var.b()) {
                    v13.D(coroutineScope, null, null, new on(ks2Var, null, 0), 3);
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 2: {
                rq rqVar = (rq) this.first;
                w12 wh1Var = rq.K0(rqVar, (om1) this.second, (b7) this.third);
                w12 w12Var;
                if (wh1Var != null) {
                    y40 y40Var = rqVar.p;
                    // A v still equal to 0L is reported with the message below, and the conversion
                    // goes ahead.
                    if (p11.a(y40Var.v, 0L)) {
                        b01.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The XOR flips the top bit of each 32-bit half. For two packed floats, that
                    // negates both components.
                    w12Var = wh1Var.j(y40Var.N0(wh1Var, y40Var.v, 0L) ^ 0x8000000080000000L);
                } else {
                    w12Var = null;
                }
                return w12Var;
            }
            case 3: {
                y20 composer = (y20) this.first;
                tu tuVar = (tu) this.second;
                ag2 ag2Var = (ag2) this.third;
                t20 t20Var = composer.M;
                tu tuVar2 = t20Var.b;
                // Swaps the composer state in and always restores it on the way out.
                try {
                    t20Var.b = tuVar;
                    ag2 previousG = composer.G;
                    int[] iArr = composer.o;
                    dj1 dj1Var2 = composer.v;
                    // o and v are cleared for the duration and put back in the matching finally,
                    // so the caller's values survive an exception. The finally blocks restore in
                    // reverse order of the swaps: e first, then G, o and v, then M.b.
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = ag2Var;
                        boolean previousE = t20Var.e;
                        try {
                            t20Var.e = false;
                            throw null;
                        } finally {
                            t20Var.e = previousE;
                        }
                    } finally {
                        composer.G = previousG;
                        composer.o = iArr;
                        composer.v = dj1Var2;
                    }
                } finally {
                    t20Var.b = tuVar2;
                }
            }
            case 4: {
                y40 y40Var2 = (y40) this.first;
                uv2 uvVar = (uv2) this.second;
                uq uqVar = (uq) this.third;
                kq kqVar = y40Var2.t;
                while (true) {
                    // Requests are taken from the end of the vector, last element first. A request
                    // whose rect is null, or for which L0 returns true, is removed and resumed
                    // with unit. The loop stops at the first other request, which stays queued
                    // along with everything before it.
                    fk1 fk1Var = kqVar.a;
                    int i4 = fk1Var.c;
                    if (i4 == 0) {
                        break;
                    }
                    if (i4 == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    int i5 = i4 - 1;
                    w12 w12Var = (w12) ((v40) fk1Var.a[i5]).a_2.a();
                    if (w12Var == null ? false : !y40.L0(y40Var2, w12Var, 0L, 0L, 3)) {
                        break;
                    }
                    fk1 fk1Var2 = kqVar.a;
                    ((v40) fk1Var2.k(fk1Var2.c - 1)).b.h(unit);
                }
                // u is cleared only once s yields a non-null rect that passes the same check.
                // Otherwise it stays set.
                if (y40Var2.u) {
                    w12 w12Var = (w12) y40Var2.s.a();
                    if (w12Var != null && y40.L0(y40Var2, w12Var, 0L, 0L, 3)) {
                        y40Var2.u = false;
                    }
                }
                uvVar.e = y40.K0(y40Var2, uqVar, 0L);
                return unit;
            }
            case 5: {
                vs0 source = (vs0) this.first;
                vs0 source2 = (vs0) this.second;
                dk1 mutableState2 = (dk1) this.third;
                // Set to true when either source is non-null, and never set back to false here.
                if (source != null || source2 != null) {
                    mutableState2.setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 6: {
                gt0 callback = (gt0) this.first;
                Fingerprint fingerprint = (Fingerprint) this.second;
                dk1 mutableState3 = (dk1) this.third;
                // The state is cleared even when there is no callback.
                if (callback != null) {
                    callback.g(fingerprint);
                }
                mutableState3.setValue(null);
                return unit;
            }
            case 7: {
                jy jyVar = (jy) this.first;
                dk1 mutableState4 = (dk1) this.second;
                dk1 mutableState5 = (dk1) this.third;
                fe annotatedString = null;
                ClipData clipDataD0 = ((t6) jyVar).a.getPrimaryClip();
                // Only the first clip item is read. An empty clipboard, or an item without text,
                // changes no state.
                if (clipDataD0 != null && clipDataD0.getItemCount() > 0) {
                    ClipData.Item item = clipDataD0.getItemAt(0);
                    CharSequence text = item != null ? item.getText() : null;
                    if (text != null) {
                        // Plain text carries no styles. Only Spanned text is scanned for
                        // annotations.
                        if (!(text instanceof Spanned)) {
                            annotatedString = new fe(text.toString());
                        } else {
                            Spanned spanned = (Spanned) text;
                            Annotation[] spans = spanned.getSpans(0, spanned.length(), Annotation.class);
                            ArrayList arrayList = new ArrayList<>();
                            // length is the last index. With no annotations it is -1, and the scan
                            // is skipped.
                            int length = spans.length - 1;
                            if (length >= 0) {
                                int i6 = 0;
                                while (true) {
                                    Annotation annotation = spans[i6];
                                    // Annotations with any other key are ignored and add no range.
                                    if (p21.k(annotation.getKey(), "androidx.compose.text.SpanStyle")) {
                                        int spanStart = spanned.getSpanStart(annotation);
                                        int spanEnd = spanned.getSpanEnd(annotation);
                                        String value = annotation.getValue();
                                        // The span style is stored as a Base64-encoded parcel of tagged fields.
                                        Parcel parcelObtain = Parcel.obtain();
                                        // Flags 0 is Base64.DEFAULT.
                                        byte[] bArrDecode = Base64.decode(value, 0);
                                        parcelObtain.unmarshall(bArrDecode, 0, bArrDecode.length);
                                        parcelObtain.setDataPosition(0);
                                        // Fields with no tag keep these defaults: color and
                                        // background start as zy.g, fontSize and letterSpacing as
                                        // nq2.c, and the rest stay null.
                                        long color = zy.g;
                                        long fontSize = nq2.c;
                                        long background = color;
                                        long letterSpacing = fontSize;
                                        wq0 fontWeight = null;
                                        uq0 fontStyle = null;
                                        vq0 fontSynthesis = null;
                                        String fontFeatureSettings = null;
                                        um baselineShift = null;
                                        ep2 textGeometricTransform = null;
                                        pn2 textDecoration = null;
                                        oe2 shadow = null;
                                        // Each field starts with a one-byte tag, and at least two
                                        // bytes must remain so a tag has data after it. Every
                                        // known tag checks that its full payload is present first.
                                        // A short payload ends decoding and keeps the fields
                                        // already read. An unknown tag consumes only its tag byte.
                                        while (parcelObtain.dataAvail() > 1) {
                                            byte b = parcelObtain.readByte();
                                            if (b == 1) {
                                                if (parcelObtain.dataAvail() < 8) {
                                                    break;
                                                }
                                                int i11 = zy.h;
                                                color = parcelObtain.readLong();
                                                // Only the low 6 bits are adjusted: values of 16 and
                                                // up are raised by one, and lower ones are kept. So
                                                // low bits 0x12 become 0x13, while 0x05 stays 0x05.
                                                // The background and shadow colours follow the same
                                                // rule.
                                                long j3 = color & 0x3fL;
                                                if (j3 >= 16L) {
                                                    color = color & ~0x3fL | j3 + 1L;
                                                }
                                            } else if (b == 2) {
                                                if (parcelObtain.dataAvail() < 5) {
                                                    break;
                                                }
                                                byte b5 = parcelObtain.readByte();
                                                long jA;
                                                // Only type bytes 1 and 2 give non-zero type values
                                                // (1L << 32 and 2L << 32). Any other byte yields 0,
                                                // which selects nq2.c and leaves the float unread.
                                                if (b5 == 1) {
                                                    jA = 4294967296L;
                                                } else if (b5 == 2) {
                                                    jA = 8589934592L;
                                                } else {
                                                    jA = 0L;
                                                }
                                                fontSize = oq2.a(jA, 0L) ? nq2.c : se2.f(parcelObtain.readFloat(), jA);
                                            } else if (b == 3) {
                                                if (parcelObtain.dataAvail() < 4) {
                                                    break;
                                                }
                                                Object weightCompanion = wq0.b;
                                                int weight = parcelObtain.readInt();
                                                fontWeight = new wq0(weight);
                                            } else if (b == 4) {
                                                if (parcelObtain.dataAvail() < 1) {
                                                    break;
                                                }
                                                byte b2 = parcelObtain.readByte();
                                                // Only a byte of exactly 1 gives style 1. Every
                                                // other byte, including unknown ones, gives 0.
                                                int style = b2 == 0 || b2 != 1 ? 0 : 1;
                                                fontStyle = new uq0(style);
                                            } else if (b == 5) {
                                                if (parcelObtain.dataAvail() < 1) {
                                                    break;
                                                }
                                                byte b3 = parcelObtain.readByte();
                                                int synthesis;
                                                // Byte mapping: 0 → 0, 1 → 65535, 2 → 1, 3 → 2,
                                                // anything else → 0.
                                                if (b3 != 0) {
                                                    if (b3 == 1) {
                                                        synthesis = 65535;
                                                    } else if (b3 == 3) {
                                                        synthesis = 2;
                                                    } else if (b3 == 2) {
                                                        synthesis = 1;
                                                    } else {
                                                        synthesis = 0;
                                                    }
                                                } else {
                                                    synthesis = 0;
                                                }
                                                fontSynthesis = new vq0(synthesis);
                                            } else if (b == 6) {
                                                fontFeatureSettings = parcelObtain.readString();
                                            } else if (b == 7) {
                                                if (parcelObtain.dataAvail() < 5) {
                                                    break;
                                                }
                                                byte b4 = parcelObtain.readByte();
                                                long jM;
                                                // Same type mapping as the font size field.
                                                if (b4 == 1) {
                                                    jM = 4294967296L;
                                                } else if (b4 == 2) {
                                                    jM = 8589934592L;
                                                } else {
                                                    jM = 0L;
                                                }
                                                letterSpacing = oq2.a(jM, 0L) ? nq2.c : se2.f(parcelObtain.readFloat(), jM);
                                            } else if (b == 8) {
                                                if (parcelObtain.dataAvail() < 4) {
                                                    break;
                                                }
                                                float shift = parcelObtain.readFloat();
                                                baselineShift = new um(shift);
                                            } else if (b == 9) {
                                                if (parcelObtain.dataAvail() < 8) {
                                                    break;
                                                }
                                                // Two 4-byte floats, scale first and then skew.
                                                float scaleX = parcelObtain.readFloat();
                                                float skewX = parcelObtain.readFloat();
                                                textGeometricTransform = new ep2(scaleX, skewX);
                                            } else if (b == 10) {
                                                if (parcelObtain.dataAvail() < 8) {
                                                    break;
                                                }
                                                int i8 = zy.h;
                                                background = parcelObtain.readLong();
                                                long j = background & 0x3fL;
                                                if (j >= 16L) {
                                                    background = background & ~0x3fL | j + 1L;
                                                }
                                            } else if (b == 11) {
                                                if (parcelObtain.dataAvail() < 4) {
                                                    break;
                                                }
                                                int mask = parcelObtain.readInt();
                                                // Only bits 0 and 1 are expected. Any higher bit is
                                                // reported through zz0.a, and the value is still
                                                // used below.
                                                if ((mask | 3) != 3) {
                                                    zz0.a("The given mask=" + mask + " is not recognized by TextDecoration.");
                                                }
                                                // Masks 0, 1 and 2 reuse the shared instances. Mask
                                                // 3 and any other mask get a new pn2.
                                                textDecoration = mask != 0
                                                        ? mask != 1
                                                        ? mask != 2 ? new pn2(mask)
                                                        : pn2.d : pn2.c : pn2.b;
                                            } else if (b == 12) {
                                                // 20 bytes: an 8-byte colour plus three 4-byte
                                                // floats.
                                                if (parcelObtain.dataAvail() < 20) {
                                                    break;
                                                }
                                                Object shadowCompanion = oe2.d;
                                                int i10 = zy.h;
                                                long color2 = parcelObtain.readLong();
                                                long j2 = color2 & 0x3fL;
                                                if (j2 >= 16L) {
                                                    color2 = color2 & ~0x3fL | j2 + 1L;
                                                }
                                                float offsetX = parcelObtain.readFloat();
                                                float offsetY = parcelObtain.readFloat();
                                                // X goes in the high 32 bits and Y in the low 32.
                                                // The mask stops a negative Y from sign-extending
                                                // over X. Example: X = 1f, Y = -1f gives
                                                // 0x3F800000BF800000.
                                                long offset = (long) Float.floatToRawIntBits(offsetX) << 32
                                                        | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                                                float blurRadius = parcelObtain.readFloat();
                                                shadow = new oe2(color2, offset, blurRadius);
                                            }
                                        }
                                        mh2 mh2Var = new mh2(color, fontSize, fontWeight, fontStyle, fontSynthesis, null,
                                                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, null,
                                                background, textDecoration, shadow, 49152);
                                        arrayList.add(new ee(mh2Var, spanStart, spanEnd));
                                    }
                                    if (i6 == length) {
                                        break;
                                    }
                                    i6++;
                                }
                            }
                            annotatedString = new fe(text.toString(), arrayList);
                        }
                    }
                }
                // Only field b of the parsed string is passed on. Setting it also resets the
                // second state to false.
                if (annotatedString != null) {
                    String str2 = annotatedString.b;
                    if (str2 != null) {
                        mutableState4.setValue(str2);
                        mutableState5.setValue(Boolean.FALSE);
                    }
                }
                return unit;
            }
            case 8:
                v13.D((c90) this.first, null, null, new MessageTask((MessageStore) this.second, (MessageRecord) this.third, null, 13), 3);
                return unit;
            case 9: {
                jc1 jc1Var = (jc1) this.first;
                AttachmentRecord nv1Var = (AttachmentRecord) this.second;
                ((dk1) this.third).setValue(Boolean.FALSE);
                jc1Var.a(nv1Var.fileName);
                return unit;
            }
            case 10: {
                Context context = (Context) this.first;
                AttachmentRecord nv1Var2 = (AttachmentRecord) this.second;
                ((dk1) this.third).setValue(Boolean.FALSE);
                File root = FileHelper.dir;
                File file = FileHelper.resolve(nv1Var2.storageKey, nv1Var2.fileName);
                if (file != null) {
                    // Any exception from building the URI or starting the chooser is swallowed
                    // with no feedback.
                    try {
                        Uri uriD = FileProvider.d(context, file);
                        Intent action = new Intent("android.intent.action.SEND");
                        action.setType(nv1Var2.mimeType);
                        action.putExtra("android.intent.extra.STREAM", uriD);
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                        // read the content URI.
                        action.addFlags(1);
                        Intent intentCreateChooser = Intent.createChooser(action, nv1Var2.fileName);
                        ActivityLauncher.start(context, intentCreateChooser);
                    } catch (Exception unused) {
                    }
                }
                return unit;
            }
            case 11: {
                AttachmentRecord nv1Var3 = (AttachmentRecord) this.first;
                dk1 mutableState6 = (dk1) this.second;
                dk1 mutableState7 = (dk1) this.third;
                if (nv1Var3.isAvailable()) {
                    mutableState6.setValue(Boolean.TRUE);
                } else {
                    mutableState7.setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 12: {
                MessageStore messageStore = (MessageStore) this.first;
                String channelId = (String) this.second;
                dk1 inviteState = (dk1) this.third;
                Object inviteCode = null;
                Fingerprint localAddress = messageStore.localAddress;
                GroupRecord group = (GroupRecord) ((Map) messageStore.channelConfigs.getValue()).get(channelId);
                // A code is produced only when all four hold: the channel config exists, invites
                // are enabled, the local address may invite, and an identity is present. Otherwise
                // the state is set to null.
                if (group != null && group.invitesEnabled && group.canInvite(localAddress)) {
                    Identity identity = messageStore.identity;
                    if (identity != null) {
                        String publicKey = identity.publicKey;
                        String name = group.name;
                        String address = localAddress.value;
                        // An empty name is treated as absent, so the "n" key is left out.
                        if (name == null || name.length() == 0) {
                            name = null;
                        }
                        new ChannelInvite(1, channelId, address, publicKey, null, name);
                        // Invite code: "CPCHAN1:" followed by the encoded JSON payload.
                        try {
                            JSONObject object = new JSONObject();
                            object.put("v", 1);
                            object.put("c", channelId);
                            object.put("f", address);
                            object.put("k", publicKey);
                            if (name != null) {
                                object.put("n", name);
                            }
                            pm encoding = ChannelInvite.ENCODING;
                            byte[] bytes = object.toString().getBytes(lv.a);
                            inviteCode = "CPCHAN1:".concat(pm.c(encoding, bytes));
                        } catch (JSONException e) {
                            // A JSONException is rethrown unchecked.
                            throw sneakyThrow(e);
                        }
                    }
                }
                inviteState.setValue(inviteCode);
                return unit;
            }
            case 13: {
                gt0 callback2 = (gt0) this.first;
                Iterable iterable = (List) this.second;
                ii2 readableState = (dk1) this.third;
                ArrayList arrayList2 = new ArrayList<>();
                for (Object obj : iterable) {
                    // Keeps contacts whose fingerprint value is in the current set, in list order.
                    // The set is read again for each element.
                    if (((Set) readableState.getValue()).contains(((ContactEntry) obj).fingerprint.value)) {
                        arrayList2.add(obj);
                    }
                }
                callback2.g(arrayList2);
                return unit;
            }
            case 14: {
                vd0 vdVar = (vd0) this.first;
                q81 q81Var = (q81) this.second;
                u61 u61Var = (u61) this.third;
                d81 d81Var = (d81) vdVar.getValue();
                j11 nearestRange = (l11) ((l71) q81Var.e.e).getValue();
                q9 keyIndexMap = new q9();
                q9 intervals = d81Var.a;
                int firstIndex = nearestRange.a;
                if (firstIndex < 0) {
                    b01.c("negative nearestRange.first");
                }
                // The range is clamped to the last item. Example: range 5..20 with 10 items gives
                // lastIndex 9 and count 5, with keys for 5..9 stored at slots 0..4.
                int lastIndex = Math.min(nearestRange.b, intervals.a - 1);
                // An empty window gets an empty map, no keys and offset 0.
                if (lastIndex < firstIndex) {
                    mj1 emptyMap = ln1.a;
                    keyIndexMap.b = emptyMap;
                    keyIndexMap.c = new Object[0];
                    keyIndexMap.a = 0;
                } else {
                    int count = lastIndex - firstIndex + 1;
                    keyIndexMap.c = new Object[count];
                    keyIndexMap.a = firstIndex;
                    mj1 mj1Var = new mj1(count);
                    fk1 intervalVector = (fk1) intervals.b;
                    if (firstIndex < 0 || firstIndex >= intervals.a) {
                        b01.e(a71.n("Index ", firstIndex, ", size ").append(intervals.a).toString());
                    }
                    if (lastIndex < 0 || lastIndex >= intervals.a) {
                        b01.e(a71.n("Index ", lastIndex, ", size ").append(intervals.a).toString());
                    }
                    if (lastIndex < firstIndex) {
                        b01.a("toIndex (" + lastIndex + ") should be not smaller than fromIndex (" + firstIndex + ")");
                    }
                    int intervalIndex = c23.r(firstIndex, intervalVector);
                    int intervalStart = ((h21) intervalVector.a[intervalIndex]).a;
                    while (intervalStart <= lastIndex) {
                        h21 h21Var = (h21) intervalVector.a[intervalIndex];
                        gt0 keyFactory = (gt0) h21Var.c.b;
                        int startIndex = h21Var.a;
                        int index = Math.max(firstIndex, startIndex);
                        // Each interval covers b items starting at a, so it ends at a + b - 1,
                        // clipped to lastIndex. Example: a = 8, b = 4 covers 8..11.
                        int endIndex = Math.min(lastIndex, h21Var.b + startIndex - 1);
                        if (index <= endIndex) {
                            while (true) {
                                Object key;
                                // A missing factory or a null key falls back to ob0 of the
                                // absolute index. The factory itself receives the index relative
                                // to its interval start.
                                if (keyFactory == null || (key = keyFactory.g(index - startIndex)) == null) {
                                    key = new ob0(index);
                                }
                                mj1Var.g(index, key);
                                ((Object[]) keyIndexMap.c)[index - keyIndexMap.a] = key;
                                if (index == endIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Advances by interval size until the next interval starts past lastIndex.
                        intervalStart += h21Var.b;
                        intervalIndex++;
                    }
                    keyIndexMap.b = mj1Var;
                }
                return new e81(q81Var, d81Var, u61Var, keyIndexMap);
            }
            case 15:
                ((WeldeRenController) this.first).contacts.remove((Fingerprint) this.second);
                ((dk1) this.third).setValue(null);
                return unit;
            case 16: {
                jf2 jf2Var = (jf2) this.first;
                c90 coroutineScope2 = (c90) this.second;
                jf2 jf2Var2 = (jf2) this.third;
                // Launches only when Expanded maps to true. The handler returns TRUE either way.
                if (((Boolean) jf2Var.c.d.g(kf2.Expanded)).booleanValue()) {
                    v13.D(coroutineScope2, null, null, new fh1(jf2Var2, null, 6), 3);
                }
                return Boolean.TRUE;
            }
            case 17: {
                Context context2 = (Context) this.first;
                DistributorOption distributorOption = (DistributorOption) this.second;
                rt1 rt1Var = (rt1) this.third;
                String str8 = distributorOption.packageName;
                Context applicationContext = context2.getApplicationContext();
                // The opt-out is cleared first, whichever distributor is chosen.
                applicationContext.getSharedPreferences("cp.unifiedpush", 0).edit().putBoolean("optedOut", false).apply();
                e22 e22Var = hv2.a;
                String strA = hv2.a(applicationContext, new yi2(applicationContext), false);
                // hv2.e is attempted only when a different distributor was stored before. Its
                // exceptions are ignored.
                if (strA != null && !strA.equals(str8)) {
                    try {
                        hv2.e(applicationContext, "default");
                    } catch (Exception unused2) {
                    }
                }
                // The registered flag is reset whenever the stored value differs from the choice,
                // including when none was stored.
                if (!p21.k(strA, str8)) {
                    UnifiedPushHelper.setRegistered(applicationContext, false);
                }
                new yi2(applicationContext);
                // The stored package is updated only when it changes, so reselecting the same one
                // leaves it as is.
                if (!p21.k(yi2.K(), str8)) {
                    yi2.I(false);
                    yi2.G(str8);
                }
                try {
                    hv2.d(applicationContext);
                } catch (Exception unused3) {
                }
                UnifiedPushHelper.updateRegistration(applicationContext);
                // The counter increases by one per selection, so observers always see a new value.
                rt1Var.h(rt1Var.g() + 1);
                return unit;
            }
            case 18: {
                s5 s5Var = (s5) this.first;
                eg2 eg2Var = (eg2) this.second;
                qq1 qq1Var = (qq1) this.third;
                if (s5Var != null) {
                    // eg2 is moved only when s5 is non-null, by the difference between c(s5) and
                    // t.
                    eg2Var.a(eg2Var.c(s5Var) - eg2Var.t);
                }
                List listG = se1.g(eg2Var, null, eg2Var.t, null);
                m20 m20Var = (m20) ty.p0(listG);
                Integer num2 = m20Var != null ? m20Var.b : null;
                List listC = qq1Var.c(num2);
                // The first element of listC is replaced by one holding its a, a null middle field
                // and num2, and the rest follow unchanged. Example: [A, B, C] becomes [m20(A.a,
                // null, num2), B, C]. A one-element list becomes just the replacement.
                if (num2 != null && !listC.isEmpty()) {
                    int i13 = 1;
                    m20 m20Var2 = (m20) ty.j0(listC);
                    int size = listC.size() - 1;
                    List list3;
                    if (size <= 0) {
                        list3 = hk0.a_2;
                    } else if (size == 1) {
                        list3 = v13.E(ty.o0(listC));
                    } else {
                        ArrayList arrayList3 = new ArrayList<>(size);
                        if (listC instanceof RandomAccess) {
                            int size2 = listC.size();
                            while (i13 < size2) {
                                arrayList3.add(listC.get(i13));
                                i13++;
                            }
                        } else {
                            Iterator iterator = listC.listIterator(1);
                            while (iterator.hasNext()) {
                                arrayList3.add(iterator.next());
                            }
                        }
                        list3 = arrayList3;
                    }
                    int i14 = m20Var2.a;
                    listC = ty.q0(v13.E(new m20(i14, null, num2)), list3);
                }
                // listG comes first, followed by listC.
                ArrayList listQ0 = ty.q0(listG, listC);
                return new l20(listQ0);
            }
            case 19: {
                WeldeRenController weldeRenController = (WeldeRenController) this.first;
                ContactEntry contactEntry = (ContactEntry) this.second;
                vs0 source3 = (vs0) this.third;
                // The contact is accepted before the callback runs.
                weldeRenController.contacts.accept(contactEntry.fingerprint);
                source3.a();
                return unit;
            }
            case 20: {
                Context context3 = (Context) this.first;
                String str9 = (String) this.second;
                String str10 = (String) this.third;
                Intent action2 = new Intent("android.intent.action.SEND");
                action2.setType("text/plain");
                action2.putExtra("android.intent.extra.TEXT", str10);
                Intent intentCreateChooser2 = Intent.createChooser(action2, str9);
                ActivityLauncher.start(context3, intentCreateChooser2);
                return unit;
            }
            default: {
                WeldeRenController weldeRenController2 = (WeldeRenController) this.first;
                // Submits first, then runs the callback.
                weldeRenController2.submit((String) this.second);
                ((vs0) this.third).a();
                return unit;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
