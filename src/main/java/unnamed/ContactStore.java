/*
 * Bundles several unrelated helpers that share five untyped fields. Each constructor gives those
 * fields a different meaning, and each group of methods casts them to the types its own
 * constructor stored, so a method is only meaningful on an instance built by that group's
 * constructor. The roles are: splitting styled text into paragraphs with merged paragraph styles
 * for intrinsic-width queries; keeping a contact list in a state cell mirrored to a JSON file;
 * collecting frame awaiters under a lock with a packed atomic counter; caching per-paragraph Bidi
 * data and horizontal positions for an Android Layout; signing, decrypting and
 * sign-then-encrypting with an OpenPGP identity; writing masked frames to a stream; and pushing
 * map values into registered state cells.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.bouncycastle.bcpg.ArmoredInputStream;
import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.BCPGOutputStream;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The IntrinsicsSource methods read fields that only the styled-text constructor fills.
 */
public final class ContactStore implements IntrinsicsSource {
    /**
     * Holds the source text, contacts directory, lock object, value map, Layout or key id,
     * depending on the constructor. The awaiter and frame roles synchronize on it, and because it
     * is final the lock object cannot change underneath them.
     */
    public final Object first;
    /**
     * Holds the lazy min width, the current contacts file, the packed awaiter counter, a map of
     * state cells, the Bidi cache or the passphrase, depending on the constructor.
     */
    public Object third;
    /**
     * Holds the lazy max width, the contacts StateCell, the active awaiter list, a second map of
     * state cells, the per-paragraph computed flags, the passphrase provider or the frame output
     * stream.
     */
    public Object fourth;
    /**
     * Holds the paragraph entries, a read-only view of the contacts, the spare awaiter list, a
     * reusable char buffer or a callback.
     */
    public Object fifth;
    /**
     * Holds the placeholders, the legacy contacts file, the recorded failure, a map, the paragraph
     * end offsets, the keyring bytes or a display name.
     */
    public Object second;

    /**
     * Cuts text into paragraphs along its paragraph-style ranges and builds one ParagraphMeasure
     * per paragraph. Each paragraph gets its slice of the text, the spans inside it, its
     * placeholders shifted to paragraph offsets, and the default style merged with every style
     * that covers it. The two lazy widths are created before the fields they will read are filled,
     * so they must not be evaluated inside this constructor.
     */
    public ContactStore(StyledText text, StyleSpec style, List placeholders, FontResolver fontResolver,
            Density density) {
        first = text;
        this.second = placeholders;
        this.third = Helpers.lazy(new ParagraphLambda(this, 0));
        this.fourth = Helpers.lazy(new ParagraphLambda(this, 1));
        ParagraphStyleSpec defaultStyle = style.paragraphStyle;
        StyledText emptyText = TextRanges.EMPTY;
        ArrayList paragraphStyles = text.paragraphStyles;
        String content = text.text;
        NoItems empty = NoItems.INSTANCE;
        List sorted;
        if (paragraphStyles != null) {
            // With no paragraph styles the list stays empty, and the whole text later becomes one
            // paragraph in the default style.
            sorted = ListOps.sortedWith(paragraphStyles, new IndexedComparator(6));
        } else {
            sorted = empty;
        }
        // Flatten nested paragraph styles into consecutive, non-overlapping ranges
        ArrayList ranges = new ArrayList<>();
        // The stack holds the ranges still open at position, innermost last, each already carrying
        // its style merged with those of its enclosing ranges. Position is the first offset not
        // yet written to ranges.
        StyleStack stack = new StyleStack();
        int size = sorted.size();
        int position = 0;
        for (int index = 0; index < size; index++) {
            StyledRange range = (StyledRange) sorted.get(index);
            // Each style is merged over the default first, so fields it leaves unset come from the
            // default.
            StyledRange merged = StyledRange.copy(range, defaultStyle.merge((ParagraphStyleSpec) range.item), 0, 14);
            Object mergedStyle = merged.item;
            int end = merged.end;
            int start = merged.start;
            // Before the next range opens, the open ranges are written out up to its start,
            // closing those that end earlier.
            while (position < start && !stack.isEmpty()) {
                StyledRange top = (StyledRange) stack.last();
                int topEnd = top.end;
                Object topStyle = top.item;
                // The innermost open range still covers the next start, so only the part up to
                // that start is emitted and it stays on the stack.
                if (start < topEnd) {
                    ranges.add(new StyledRange(topStyle, position, start));
                    position = start;
                    continue;
                }
                ranges.add(new StyledRange(topStyle, position, topEnd));
                position = top.end;
                // Nested ranges that end at the same offset close together, so every one of them
                // is popped at once.
                while (!stack.isEmpty() && position == ((StyledRange) stack.last()).end) {
                    stack.removeLast();
                }
            }
            // A gap that no style covers becomes its own range in the default style.
            if (position < start) {
                ranges.add(new StyledRange(defaultStyle, position, start));
                position = start;
            }
            StyledRange top = (StyledRange) stack.lastOrNull();
            if (top != null) {
                int topEnd = top.end;
                Object topStyle = top.item;
                int topStart = top.start;
                // Two ranges with identical bounds collapse into one whose style is the later one
                // merged over the earlier one.
                if (topStart == start && topEnd == end) {
                    stack.removeLast();
                    ParagraphStyleSpec combined = ((ParagraphStyleSpec) topStyle).merge((ParagraphStyleSpec) mergedStyle);
                    stack.addLast(new StyledRange(combined, start, end));
                } else if (topStart == topEnd) {
                    ranges.add(new StyledRange(topStyle, topStart, topEnd));
                    stack.removeLast();
                    stack.addLast(new StyledRange(mergedStyle, start, end));
                } else {
                    // The new range must end inside the innermost open one. Ranges that only
                    // partly overlap are rejected here.
                    if (topEnd < end) {
                        Checks.unreachable();
                        throw null;
                    }
                    ParagraphStyleSpec combined = ((ParagraphStyleSpec) topStyle).merge((ParagraphStyleSpec) mergedStyle);
                    stack.addLast(new StyledRange(combined, start, end));
                }
            } else {
                stack.addLast(new StyledRange(mergedStyle, start, end));
            }
        }
        int end;
        // Drains the stack after the last style. Example with length 10, A=[0,10) and B=[2,5): the
        // main loop emits A[0,2) and pushes A+B[2,5). This loop emits A+B[2,5), pops it, then
        // emits A[5,10). Result: A, A+B, A.
        for (; position <= content.length() && !stack.isEmpty(); position = end) {
            StyledRange top = (StyledRange) stack.last();
            Object topStyle = top.item;
            end = top.end;
            ranges.add(new StyledRange(topStyle, position, end));
            while (!stack.isEmpty() && end == ((StyledRange) stack.last()).end) {
                stack.removeLast();
            }
        }
        // Text after the last styled range gets the default style.
        if (position < content.length()) {
            int length = content.length();
            ranges.add(new StyledRange(defaultStyle, position, length));
        }
        // Empty text with no styles still yields one empty paragraph, so there is always at least
        // one entry.
        if (ranges.isEmpty()) {
            ranges.add(new StyledRange(defaultStyle, 0, 0));
        }
        int rangeCount = ranges.size();
        ArrayList paragraphs = new ArrayList<>(rangeCount);
        for (int index = 0; index < rangeCount; index++) {
            StyledRange range = (StyledRange) ranges.get(index);
            int start = range.start;
            int rangeEnd = range.end;
            String paragraphText;
            if (start != rangeEnd) {
                paragraphText = content.substring(start, rangeEnd);
            } else {
                paragraphText = "";
            }
            // Spans are clipped to the paragraph. A null result is treated as no spans.
            List localSpans = TextRanges.spansInRange(text, start, rangeEnd, new IndexedLambda(0));
            if (localSpans == null) {
                localSpans = empty;
            }
            StyledText paragraph = new StyledText(paragraphText, localSpans);
            ParagraphStyleSpec paragraphStyle = (ParagraphStyleSpec) range.item;
            // A textDirection of 0 takes defaultStyle's direction and keeps every other field of
            // the paragraph's own style.
            if (paragraphStyle.textDirection == 0) {
                int textDirection = defaultStyle.textDirection;
                int textAlign = paragraphStyle.textAlign;
                long lineHeight = paragraphStyle.lineHeight;
                IndentSpec textIndent = paragraphStyle.textIndent;
                PlatformStyleSpec platformStyle = paragraphStyle.platformStyle;
                LineHeightSpec lineHeightStyle = paragraphStyle.lineHeightStyle;
                int lineBreak = paragraphStyle.lineBreak;
                int hyphens = paragraphStyle.hyphens;
                MotionSpec textMotion = paragraphStyle.textMotion;
                paragraphStyle = new ParagraphStyleSpec(textAlign, textDirection, lineHeight, textIndent, platformStyle,
                        lineHeightStyle, lineBreak, hyphens, textMotion);
            }
            StyleSpec paragraphSpec = new StyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle));
            List spanStyles = paragraph.spanStyles;
            List spans = spanStyles == null ? empty : spanStyles;
            List allPlaceholders = (List) this.second;
            int placeholderCount = allPlaceholders.size();
            ArrayList localPlaceholders = new ArrayList<>(placeholderCount);
            for (int i = 0; i < placeholderCount; i++) {
                StyledRange placeholder = (StyledRange) allPlaceholders.get(i);
                int placeholderStart = placeholder.start;
                int placeholderEnd = placeholder.end;
                // A placeholder that touches a paragraph must lie wholly inside it, otherwise
                // construction fails.
                if (TextRanges.intersects(start, rangeEnd, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > rangeEnd) {
                        ArgumentChecks.fail("placeholder can not overlap with paragraph.");
                    }
                    Object item = placeholder.item;
                    // Offsets are rebased to the paragraph. Example: paragraph [5,12) and
                    // placeholder [7,8) give [2,3).
                    localPlaceholders.add(new StyledRange(item, placeholderStart - start, placeholderEnd - start));
                }
            }
            ParagraphMeasure measure = new ParagraphMeasure(paragraphText, paragraphSpec, spans, localPlaceholders,
                    density, fontResolver);
            paragraphs.add(new ParagraphEntry(measure, start, rangeEnd));
        }
        // Set last, once every ParagraphMeasure exists, because hasStaleFonts and the lazy widths
        // read this list.
        this.fifth = paragraphs;
    }

    /**
     * Returns the next byte as 0–255. It throws EOFException instead of returning -1, so callers
     * need no end-of-stream check.
     */
    public static int readByteOrThrow(BufferedInputStream stream) throws IOException {
        int read = stream.read();
        if (read == -1) {
            throw new EOFException();
        }
        return read;
    }

    /**
     * Replaces the first contact whose fingerprint matches with update's result, keeping its
     * position in the list, publishes the new list and then rewrites the file. If no contact
     * matches, nothing is published or saved.
     */
    public void updateContact(Fingerprint fingerprint, Func1 update) {
        StateCell contacts = (StateCell) this.fourth;
        List value = (List) contacts.getValue();
        Iterator iterator = value.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (Helpers.areEqual(((ContactEntry) iterator.next()).fingerprint, fingerprint)) {
                break;
            }
            i++;
        }
        if (i < 0) {
            return;
        }
        ArrayList list = new ArrayList<>(value);
        // The update works on a copy, so observers of the old list value never see it change in
        // place.
        list.set(i, update.invoke(list.get(i)));
        // Publish before saving, because saveContacts serializes the cell's current value.
        contacts.update(null, list);
        saveContacts();
    }

    @Override
    public float minWidth() {
        // Evaluates the lazy value from third on first use and reuses it afterwards.
        return ((Number) ((LazyValue) third).getValue()).floatValue();
    }

    @Override
    public boolean hasStaleFonts() {
        // Reports true as soon as any paragraph's intrinsics does; an empty paragraph list reports
        // false.
        ArrayList paragraphs = (ArrayList) this.fifth;
        int size = paragraphs.size();
        for (int i = 0; i < size; i++) {
            if (((ParagraphEntry) paragraphs.get(i)).intrinsics.hasStaleFonts()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float maxWidth() {
        // Same as minWidth, but reads the lazy value in fourth.
        return ((Number) ((LazyValue) fourth).getValue()).floatValue();
    }

    /**
     * Points the store at the file for profile and replaces the cell's list with that file's
     * contents. Missing or unreadable files give an empty list. Must run before the saving methods
     * if they should write to the profile file rather than the legacy one.
     */
    public void loadContacts(String profile) {
        File legacyFile = (File) this.second;
        // Example: profile "work" gives a file named with the prefix, "work" and ".json" inside
        // the directory in first.
        File file = new File((File) first, Strings.concat("welderen-contacts-", profile, ".json"));
        // Moves the legacy single-profile file over only when the profile file does not exist yet.
        // A failed copy or delete is ignored, and the profile then starts empty.
        if (!file.exists() && legacyFile.exists()) {
            try {
                FileOps.copyTo(legacyFile, file);
                legacyFile.delete();
            } catch (Exception e) {}
        }
        // Later saves target this file even when it does not exist yet, so the first save creates
        // it.
        this.third = file;
        StateCell contacts = (StateCell) this.fourth;
        String json;
        try {
            // When file is null, json stays null and the catch below cannot be reached with a null
            // file.
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                json = new String(FileOps.readBytes(file), TextEncodings.UTF8);
            } else {
                json = null;
            }
        } catch (Exception e) {
            json = null;
        }
        NoItems empty = NoItems.INSTANCE;
        if (json == null) {
            contacts.update(null, empty);
        } else {
            ArrayList list;
            try {
                // Parses each array element on its own; elements that are not objects or are
                // invalid are dropped without failing the rest.
                JSONArray array = new JSONArray(json);
                IntRangeSpec indices = Ranges.until(0, array.length());
                list = new ArrayList<>();
                Iterator iterator = indices.iterator();
                while (((IntRangeIterator) iterator).hasMore) {
                    JSONObject jsonObject = array.optJSONObject(((IntRangeIterator) iterator).nextInt());
                    if (jsonObject == null) {
                        continue;
                    }
                    String rawFingerprint = jsonObject.optString("fingerprint");
                    // Fingerprints are upper-cased first, so lowercase hex is accepted and stored
                    // upper-case. Entries whose fingerprint is not 40 hex characters, like entries
                    // that are no object or have no "armored", are skipped silently.
                    String upper = rawFingerprint.toUpperCase(Locale.ROOT);
                    Fingerprint fingerprint;
                    // Accept only 40 hex digits
                    parse: {
                        if (upper.length() == 40) {
                            int i = 0;
                            while (true) {
                                if (i >= upper.length()) {
                                    fingerprint = new Fingerprint(upper);
                                    break parse;
                                }
                                char charAt = upper.charAt(i);
                                if (!Character.isDigit(charAt) && ('A' > charAt || charAt >= 'G')) {
                                    break;
                                }
                                i++;
                            }
                        }
                        fingerprint = null;
                    }
                    ContactEntry contact;
                    String armored = jsonObject.optString("armored", null);
                    if (fingerprint != null && armored != null) {
                        ArmoredKey key = new ArmoredKey(fingerprint, armored);
                        String rawName = jsonObject.optString("name");
                        // optString returns "" for a missing key, so a missing or empty name is
                        // stored as null; nickname and smsNumber below work the same way.
                        String name = rawName.length() > 0 ? rawName : null;
                        // A missing trust key reads as "unverified"; an unknown one falls through
                        // to UNVERIFIED below.
                        String trustKey = jsonObject.optString("trust", "unverified");
                        Iterator levels = TrustLevel.entries.iterator();
                        Object found;
                        do {
                            if (!levels.hasNext()) {
                                found = null;
                                break;
                            }
                            found = levels.next();
                        } while (!((TrustLevel) found).key.equals(trustKey));
                        TrustLevel trust = (TrustLevel) found;
                        if (trust == null) {
                            trust = TrustLevel.UNVERIFIED;
                        }
                        String rawNickname = jsonObject.optString("nickname");
                        String nickname = rawNickname.length() > 0 ? rawNickname : null;
                        String rawSmsNumber = jsonObject.optString("smsNumber");
                        String smsNumber = rawSmsNumber.length() > 0 ? rawSmsNumber : null;
                        contact = new ContactEntry(fingerprint, key, name, trust, nickname, smsNumber);
                    } else {
                        contact = null;
                    }
                    if (contact != null) {
                        list.add(contact);
                    }
                }
            } catch (Exception e) {
                // A file that is no JSON array yields an empty list; it is moved aside, so the next
                // save does not write over the contacts it holds.
                file.renameTo(new File(file.getPath() + ".unreadable"));
                contacts.update(null, empty);
                return;
            }
            // Publishes only after the whole array has parsed, so a failure part-way leaves no
            // partial list.
            contacts.update(null, list);
        }
    }

    /**
     * Drops every contact with the same fingerprint and appends the given one. An updated contact
     * therefore moves to the end of the list. Then the file is rewritten.
     */
    public void saveContact(ContactEntry contact) {
        StateCell contacts = (StateCell) this.fourth;
        Iterable value = (Iterable) contacts.getValue();
        ArrayList list = new ArrayList<>();
        for (Object o : value) {
            if (!Helpers.areEqual(((ContactEntry) o).fingerprint, contact.fingerprint)) {
                list.add(o);
            }
        }
        contacts.update(null, ListOps.plus(list, contact));
        saveContacts();
    }

    /**
     * Registers awaiter under the lock and bumps the packed counter. If this awaiter is the first
     * since the last reset, onFirstAwaiter runs outside the lock. Returns a handle that removes
     * the awaiter, tagged with the generation seen at registration.
     */
    public AwaitHandle addAwaiter(FrameAwaiter awaiter, Thunk onFirstAwaiter) {
        IntHolder generation = new IntHolder();
        generation.value = -1;
        int isFirst;
        synchronized (first) {
            Throwable failure = (Throwable) this.second;
            // After a recorded failure, new awaiters fail at once and get a handle that does
            // nothing.
            if (failure != null) {
                awaiter.fail(failure);
                return AwaitHandles.NONE;
            }
            AtomicInteger counter = (AtomicCounter) this.third;
            int current;
            int next;
            do {
                current = counter.get();
                next = current + 1;
            } while (!counter.compareAndSet(current, next));
            // The counter packs the awaiter count in its low 27 bits and a 4-bit generation in
            // bits 27–30. Example: (2<<27)|0 becomes (2<<27)|1, so isFirst is 1 and the generation
            // is 2.
            isFirst = (0x7ffffff & next) == 1 ? 1 : 0;
            generation.value = next >>> 27 & 0xf;
            ((ObjectList) this.fourth).add(awaiter);
        }
        // Runs outside the lock, so a slow or re-entrant callback does not block other
        // registrations.
        if (isFirst != 0 && onFirstAwaiter != null) {
            try {
                onFirstAwaiter.invoke();
            } catch (Throwable e) {
                synchronized (first) {
                    // Only the first failure is recorded. Every waiting awaiter gets it and the
                    // list is emptied.
                    if (this.second == null) {
                        this.second = e;
                        ObjectList awaiters = (ObjectList) this.fourth;
                        Object[] items = awaiters.items;
                        int size = awaiters.size;
                        for (int i = 0; i < size; i++) {
                            ((FrameAwaiter) items[i]).fail(e);
                        }
                        ((ObjectList) this.fourth).clear();
                        // Resets the count to 0 and advances the generation modulo 16 (15 wraps to
                        // 0), so handles from before the reset can tell they are stale.
                        AtomicInteger counter = (AtomicCounter) this.third;
                        int current;
                        do {
                            current = counter.get();
                        } while (!counter.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
                    }
                }
            }
        }
        // The generation captured above lets the removal handle ignore a reset that happened after
        // registration.
        return new LambdaAwaitHandle(new AwaiterRemoval(awaiter, this, generation, 0));
    }

    /**
     * Returns the Bidi for paragraph, or null when its text is all one direction. It computes the
     * result once per paragraph and caches it, null included. The paragraph index must lie within
     * ends.
     */
    public Bidi getParagraphBidi(int paragraph) {
        Layout layout = (Layout) first;
        ArrayList ends = (ArrayList) this.second;
        ArrayList cache = (ArrayList) this.third;
        boolean[] computed = (boolean[]) this.fourth;
        // computed separates a cached null ("no Bidi needed") from an entry never computed.
        if (computed[paragraph]) {
            return (Bidi) cache.get(paragraph);
        }
        int start;
        if (paragraph == 0) {
            start = 0;
        } else {
            start = ((Number) ends.get(paragraph - 1)).intValue();
        }
        int end = ((Number) ends.get(paragraph)).intValue();
        int length = end - start;
        char[] buffer = (char[]) this.fifth;
        // Reuses the scratch buffer in fifth when it is large enough. Only the first length chars
        // are meaningful, and the Bidi calls below are bounded by length.
        char[] chars = buffer == null || buffer.length < length ? new char[length] : buffer;
        TextUtils.getChars(layout.getText(), start, end, chars, 0);
        Bidi bidi;
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Flag 1 asks Bidi for a right-to-left base level when the Layout reports direction -1
            // for the paragraph's first line; otherwise 0 gives left-to-right.
            int flags = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1 ? 1 : 0;
            bidi = new Bidi(chars, 0, null, 0, length, flags);
            // A single run means no reordering is needed, which callers treat the same as null.
            if (bidi.getRunCount() == 1) {
                bidi = null;
            }
        } else {
            bidi = null;
        }
        cache.set(paragraph, bidi);
        computed[paragraph] = true;
        // A Bidi keeps a reference to the chars, so the buffer can't be reused then
        if (bidi != null) {
            char[] current = (char[]) this.fifth;
            // When the buffer was the shared one, the slot is emptied. When a new array was
            // allocated, the previous buffer stays as the scratch buffer.
            if (chars == current) {
                chars = null;
            } else {
                chars = current;
            }
        }
        // When no Bidi was kept, the used array, new or reused, becomes the scratch buffer for the
        // next call.
        this.fifth = chars;
        return bidi;
    }

    /**
     * Returns the first contact with an equal fingerprint, or null when none matches or the list
     * is empty.
     */
    public ContactEntry findContact(Fingerprint fingerprint) {
        Iterator iterator = ((Iterable) ((StateCell) fourth).getValue()).iterator();
        while (true) {
            Object contact;
            if (iterator.hasNext()) {
                contact = iterator.next();
                if (!Helpers.areEqual(((ContactEntry) contact).fingerprint, fingerprint)) {
                    continue;
                }
            } else {
                contact = null;
            }
            return (ContactEntry) contact;
        }
    }

    /**
     * Asks the provider in fourth for the passphrase on every call. Library PgpException failures
     * are rethrown as DecryptFailedException with the same message and cause.
     */
    public byte[] decrypt(byte[] data) throws DecryptFailedException {
        try {
            return Helpers.decryptMessage(data, (byte[]) second, (String) ((Thunk) fourth).invoke());
        } catch (PgpException e) {
            throw new DecryptFailedException(e.getMessage(), e);
        }
    }

    /**
     * Makes an ASCII-armored detached signature over data with the identity's signing key. It
     * reads the keyring from second and the passphrase from the provider on each call.
     */
    public String sign(byte[] data) {
        try {
            byte[] keyring = (byte[]) this.second;
            String passphrase = (String) ((Thunk) fourth).invoke();
            try {
                PGPSecretKey key = Helpers.findSigningKey(Helpers.readSecretKeyRing(keyring));
                if (key == null) {
                    throw new PgpOperationException("No signing key in identity");
                }
                PGPPrivateKey privateKey = Helpers.extractPrivateKey(key, passphrase);
                // Hash algorithm 8 is SHA-256 in OpenPGP's numbering.
                PGPSignatureGenerator generator = new PGPSignatureGenerator(new BcPGPContentSignerBuilder(key.getPublicKey()
                        .getAlgorithm(), 8), key.getPublicKey());
                // Signature type 0 signs a binary document, so data is hashed exactly as given
                // with no line-ending changes.
                generator.init(0, privateKey);
                PGPSignatureSubpacketGenerator subpackets = new PGPSignatureSubpacketGenerator();
                // The issuer fingerprint goes in the hashed area as a non-critical subpacket, so
                // verifiers can find the key.
                subpackets.setIssuerFingerprint(false, key.getPublicKey());
                generator.setHashedSubpackets(subpackets.generate());
                generator.update(data);
                PGPSignature signature = generator.generate();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                ArmoredOutputStream armored = new ArmoredOutputStream(stream);
                MiscUtils.clearArmorHeaders(armored);
                BCPGOutputStream packets = new BCPGOutputStream(armored);
                signature.encode(packets);
                // The packet stream must be closed before the armor stream, so the armor footer
                // follows the full signature.
                packets.close();
                armored.close();
                return stream.toString(TextEncodings.UTF8);
            } catch (PgpException e) {
                throw e;
            } catch (Exception e) {
                String message;
                throw new PgpOperationException("Signing failed: ".concat((message = e.getMessage()) == null ? "Unknown error" : message));
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them, so the method signature stays
            // free of throws clauses.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Under the lock, hands every current awaiter to action and empties the list. New
     * registrations go to the other list, which fourth and fifth swap each time.
     */
    public void resumeAll(Func1 action) {
        synchronized (first) {
            ObjectList awaiters = (ObjectList) this.fourth;
            // Swapping instead of allocating keeps exactly two lists alternating between active
            // and being drained.
            this.fourth = fifth;
            fifth = awaiters;
            AtomicInteger counter = (AtomicCounter) this.third;
            int current;
            do {
                // Resets the count to 0 and advances the generation, so the next registration
                // counts as first again.
                current = counter.get();
            } while (!counter.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
            int size = awaiters.size;
            for (int i = 0; i < size; i++) {
                action.invoke(awaiters.get(i));
            }
            awaiters.clear();
        }
    }

    /**
     * Clamps offset to the end of its line before asking the Layout, so an offset past the line's
     * end is measured at that end.
     */
    public float getHorizontal(int offset, boolean primary) {
        Layout layout = (Layout) first;
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset > lineEnd) {
            offset = lineEnd;
        }
        if (primary) {
            return layout.getPrimaryHorizontal(offset);
        }
        return layout.getSecondaryHorizontal(offset);
    }

    /**
     * Gives the x position for offset. With upstream affinity at an inner line boundary, it uses
     * the visual order of bidi runs to choose the edge of the earlier line instead of the Layout's
     * default. All other cases go to getHorizontal.
     */
    public float getHorizontalPosition(int offset, boolean primary, boolean upstream) {
        Layout layout = (Layout) first;
        if (!upstream) {
            return getHorizontal(offset, primary);
        }
        int line = LayoutHelper.getLineForOffset(layout, offset, upstream);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // Offsets inside a line are unambiguous, so affinity does not matter there.
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontal(offset, primary);
        }
        // Offsets at the very start or end of the text have only one line, so they fall through to
        // getHorizontal.
        if (offset != 0 && offset != layout.getText().length()) {
            int paragraph = getParagraphForOffset(offset, upstream);
            boolean rtl;
            if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1) {
                rtl = true;
            } else {
                rtl = false;
            }
            // Trailing whitespace is left out of the line's bidi runs, so visibleEnd marks the
            // last visible character.
            int visibleEnd = trimEndWhitespace(lineEnd, lineStart);
            int paragraphStart = getParagraphStart(paragraph);
            int lineStartInParagraph = lineStart - paragraphStart;
            int lineEndInParagraph = visibleEnd - paragraphStart;
            Bidi bidi = getParagraphBidi(paragraph);
            Bidi lineBidi;
            if (bidi != null) {
                // createLineBidi takes offsets relative to the paragraph, hence the subtraction of
                // paragraphStart.
                lineBidi = bidi.createLineBidi(lineStartInParagraph, lineEndInParagraph);
            } else {
                lineBidi = null;
            }
            if (lineBidi != null && lineBidi.getRunCount() != 1) {
                int runCount = lineBidi.getRunCount();
                BidiRun[] runs = new BidiRun[runCount];
                for (int i = 0; i < runCount; i++) {
                    // Run bounds are shifted back to text offsets by adding lineStart. An odd
                    // embedding level marks a right-to-left run.
                    runs[i] = new BidiRun(lineBidi.getRunStart(i) + lineStart, lineBidi.getRunLimit(i) + lineStart,
                            lineBidi.getRunLevel(i) % 2 == 1);
                }
                byte[] levels = new byte[runCount];
                for (int i = 0; i < runCount; i++) {
                    levels[i] = (byte) lineBidi.getRunLevel(i);
                }
                // Reorders runs from logical into visual order, left to right, using their levels.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount);
                // At the line start, the code finds the run that begins there and flips rtl when
                // primary is set or the run's direction matches the paragraph's. The result comes
                // from the line edge or from the start of the visually neighbouring run.
                if (offset == lineStart) {
                    int index = 0;
                    while (true) {
                        if (index >= runCount) {
                            index = -1;
                            break;
                        }
                        if (runs[index].start == offset) {
                            break;
                        }
                        index++;
                    }
                    BidiRun run = runs[index];
                    if (primary || rtl == run.isRtl) {
                        if (!rtl) {
                            rtl = true;
                        } else {
                            rtl = false;
                        }
                    }
                    // The first visual run with rtl set sits at the left edge; the last visual run
                    // without it sits at the right edge.
                    if (index == 0 && rtl) {
                        return layout.getLineLeft(line);
                    }
                    if (index == runCount - 1 && !rtl) {
                        return layout.getLineRight(line);
                    }
                    if (rtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].start);
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].start);
                }
                // An offset in the trailing whitespace is pulled back to the visible end, so it
                // matches the end of a run.
                int target = offset > visibleEnd ? trimEndWhitespace(offset, lineStart) : offset;
                int index = 0;
                while (true) {
                    if (index >= runCount) {
                        index = -1;
                        break;
                    }
                    if (runs[index].end == target) {
                        break;
                    }
                    index++;
                }
                BidiRun run = runs[index];
                // At the line end, rtl flips only for the secondary position when the run's
                // direction differs from the paragraph's.
                if (!primary && rtl != run.isRtl) {
                    if (!rtl) {
                        rtl = true;
                    } else {
                        rtl = false;
                    }
                }
                if (index == 0 && rtl) {
                    return layout.getLineLeft(line);
                }
                if (index == runCount - 1 && !rtl) {
                    return layout.getLineRight(line);
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].end);
                }
                return layout.getPrimaryHorizontal(runs[index + 1].end);
            }
            // Without mixed runs, the direction of the first character stands in for the whole
            // line.
            boolean rtlCharAt = layout.isRtlCharAt(lineStart);
            if (primary || rtl == rtlCharAt) {
                if (!rtl) {
                    rtl = true;
                } else {
                    rtl = false;
                }
            }
            // Picks the left edge when the offset is at the line start and rtl is set, or at the
            // line end and rtl is clear; otherwise the right edge.
            if (offset == lineStart ? rtl : !rtl) {
                return layout.getLineLeft(line);
            }
            return layout.getLineRight(line);
        }
        return getHorizontal(offset, primary);
    }

    /**
     * Binary-searches the sorted paragraph end offsets and returns the index of the first
     * paragraph that ends after offset. With ends [3,5], offset 1 gives 0, offset 4 gives 1 and
     * offset 3 gives 1. With upstream set, an offset equal to a paragraph's end gives that
     * paragraph instead, so offset 3 gives 0.
     */
    public int getParagraphForOffset(int offset, boolean upstream) {
        ArrayList ends = (ArrayList) this.second;
        Integer key = offset;
        int high = ends.size();
        int size = ends.size();
        int low = 0;
        if (high >= 0) {
            if (high <= size) {
                high--;
                int mid;
                while (true) {
                    if (low > high) {
                        low++;
                        mid = -low;
                        break;
                    }
                    mid = low + high >>> 1;
                    int cmp = MiscUtils.compareValues((Comparable) ends.get(mid), key);
                    if (cmp < 0) {
                        low = mid + 1;
                        continue;
                    }
                    if (cmp <= 0) {
                        break;
                    }
                    high = mid - 1;
                }
                int result;
                if (mid < 0) {
                    mid++;
                    result = -mid;
                } else {
                    result = mid + 1;
                }
                // Only an exact hit on an end offset can move back, because the paragraph at
                // result starts at that same offset.
                if (upstream && result > 0) {
                    int previous = result - 1;
                    if (offset == ((Number) ends.get(previous)).intValue()) {
                        return previous;
                    }
                }
                return result;
            }
            Bounds.fail("toIndex (", high, ") is greater than size (", size);
            return 0;
        }
        Checks.illegalArgument(IntStrings.concat("fromIndex (0) is greater than toIndex (", high, ")."));
        return 0;
    }

    /**
     * Paragraph 0 starts at 0; every other paragraph starts at the end offset of the one before
     * it.
     */
    public int getParagraphStart(int paragraph) {
        if (paragraph == 0) {
            return 0;
        }
        return ((Number) ((ArrayList) second).get(paragraph - 1)).intValue();
    }

    /**
     * Steps end back toward start over space, newline, U+1680, U+2000–U+200A except U+2007, U+205F
     * and U+3000. Returns the offset just after the last other character, or start if every
     * character is whitespace.
     */
    public int trimEndWhitespace(int end, int start) {
        for (; end > start; end--) {
            char charAt = ((Layout) first).getText().charAt(end - 1);
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680'
                    && (Helpers.compare(charAt, 8192) < 0 || Helpers.compare(charAt, 8202) > 0 || charAt == '\u2007') && charAt != '\u205f'
                    && charAt != '\u3000') {
                return end;
            }
        }
        return end;
    }

    /**
     * Goes through updateContact, so an unknown fingerprint does nothing and causes no save.
     */
    public void markContact(Fingerprint fingerprint) {
        updateContact(fingerprint, new IndexedLambda(12));
    }

    /**
     * Writes every contact in the cell as a JSON array to the file in third, creating parent
     * directories first. Any write failure propagates unchecked to the caller.
     */
    public void saveContacts() {
        try {
            JSONArray array = new JSONArray();
            for (ContactEntry contact : (List<ContactEntry>) ((StateCell) fourth).getValue()) {
                JSONObject object = new JSONObject();
                // Null name, nickname and smsNumber are left out instead of written as null, which
                // loadContacts reads back as null.
                object.put("fingerprint", contact.fingerprint.value);
                object.put("armored", contact.publicKey.armored);
                String name = contact.name;
                if (name != null) {
                    object.put("name", name);
                }
                object.put("trust", contact.trust.key);
                String nickname = contact.nickname;
                if (nickname != null) {
                    object.put("nickname", nickname);
                }
                String smsNumber = contact.smsNumber;
                if (smsNumber != null) {
                    object.put("smsNumber", smsNumber);
                }
                array.put(object);
            }
            try {
                File parentFile = ((File) this.third).getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                File file = (File) this.third;
                byte[] bytes = array.toString().getBytes(TextEncodings.UTF8);
                // The whole array is written in one call, replacing the previous file contents.
                FileOps.writeBytes(file, bytes);
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps every contact except those with the given fingerprint, then publishes and saves even
     * when nothing was removed.
     */
    public void removeContact(Fingerprint fingerprint) {
        StateCell contacts = (StateCell) this.fourth;
        Iterable value = (Iterable) contacts.getValue();
        ArrayList list = new ArrayList<>();
        for (Object o : value) {
            if (!Helpers.areEqual(((ContactEntry) o).fingerprint, fingerprint)) {
                list.add(o);
            }
        }
        contacts.update(null, list);
        saveContacts();
    }

    /**
     * Sends one encoded frame with a fresh 4-byte random mask. Without a stream in fourth the
     * frame is dropped silently.
     */
    public void sendFrame(int opcode, byte[] payload) throws IOException {
        OutputStream out = (OutputStream) this.fourth;
        if (out == null) {
            return;
        }
        byte[] mask = new byte[4];
        new SecureRandom().nextBytes(mask);
        byte[] frame = FrameEncoder.encode(opcode, payload, mask);
        // The write and flush share the lock in first, so frames from several threads never
        // interleave on the stream.
        synchronized (first) {
            out.write(frame);
            out.flush();
        }
    }

    public void sendText(String text) {
        try {
            OutputStream out = (OutputStream) this.fourth;
            if (out == null) {
                return;
            }
            byte[] mask = new byte[4];
            new SecureRandom().nextBytes(mask);
            byte[] bytes = text.getBytes(TextEncodings.UTF8);
            // Opcode 1 is the WebSocket text frame, and the payload is the text's UTF-8 bytes.
            byte[] frame = FrameEncoder.encode(1, bytes, mask);
            synchronized (first) {
                out.write(frame);
                out.flush();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores value under key and pushes it into any state cell registered for key in either cell
     * map. Keys without cells only update the map.
     */
    public void setValue(Object value, String key) {
        ((LinkedHashMap) first).put(key, value);
        StateCell cell = (StateCell) ((LinkedHashMap) this.third).get(key);
        if (cell != null) {
            cell.setValue(value);
        }
        StateCell cell1 = (StateCell) ((LinkedHashMap) fourth).get(key);
        if (cell1 != null) {
            cell1.setValue(value);
        }
    }

    /**
     * Trims the nickname before storing it. Null, empty or all-blank input becomes null, so the
     * stored nickname is never blank.
     */
    public void setNickname(Fingerprint fingerprint, String nickname) {
        String value = null;
        if (nickname != null) {
            String trimmed = StringOps.trim(nickname).toString();
            if (trimmed != null && trimmed.length() > 0) {
                value = trimmed;
            }
        }
        updateContact(fingerprint, new CapturingLambda(value, 3));
    }

    /**
     * Normalizes smsNumber the same way as setNickname before updating the contact.
     */
    public void setSmsNumber(Fingerprint fingerprint, String smsNumber) {
        String value = null;
        if (smsNumber != null) {
            String trimmed = StringOps.trim(smsNumber).toString();
            if (trimmed != null && trimmed.length() > 0) {
                value = trimmed;
            }
        }
        updateContact(fingerprint, new CapturingLambda(value, 4));
    }

    /**
     * Returns a binary OpenPGP message for the recipient. It holds a one-pass signature by this
     * identity, the literal data and the closing signature, all inside an encrypted packet. The
     * recipient key is dearmored first, so a bad key fails before the passphrase is requested.
     */
    public byte[] encryptFor(byte[] data, ArmoredKey recipient) throws PgpOperationException {
        String armored = recipient.armored;
        PGPPublicKey key = null;
        byte[] keyBytes;
        try {
            byte[] bytes = armored.getBytes(TextEncodings.UTF8);
            ByteArrayInputStream stream = new ByteArrayInputStream(Objects.requireNonNull(bytes));
            ArmoredInputStream armoredStream = new ArmoredInputStream(stream);
            keyBytes = StreamOps.readAll(armoredStream);
            armoredStream.close();
            // An armored block that yields no bytes is treated the same as one that fails to
            // dearmor.
            if (keyBytes.length == 0) {
                keyBytes = null;
            }
        } catch (Exception e) {
            keyBytes = null;
        }
        if (keyBytes == null) {
            throw new PgpOperationException(Strings.concat("Recipient key for ", recipient.fingerprint.value, " did not dearmor"));
        }
        byte[] keyring = (byte[]) this.second;
        String passphrase = (String) ((Thunk) fourth).invoke();
        try {
            PGPSecretKey signingKey = Helpers.findSigningKey(Helpers.readSecretKeyRing(keyring));
            if (signingKey == null) {
                throw new PgpOperationException("No signing key in identity");
            }
            PGPPrivateKey privateKey = Helpers.extractPrivateKey(signingKey, passphrase);
            PGPPublicKeyRing ring = Helpers.readPublicKeyRing(keyBytes);
            Iterator<PGPPublicKey> publicKeys = ring.getPublicKeys();
            // Prefer an encryption subkey, fall back to an encryption-capable master key
            while (publicKeys.hasNext()) {
                PGPPublicKey candidate = publicKeys.next();
                if (!candidate.isEncryptionKey()) {
                    continue;
                }
                if (!candidate.isMasterKey()) {
                    key = candidate;
                    break;
                }
                // A master key is kept only as a fallback; the first encryption subkey found
                // replaces it and ends the search.
                if (key == null) {
                    key = candidate;
                }
            }
            // The error names the primary key by its fingerprint bytes, joined as text.
            if (key == null) {
                byte[] fingerprint = ring.getPublicKey().getFingerprint();
                throw new PgpOperationException("No encryption subkey for ".concat(ByteArrays.joinToString(fingerprint, new IndexedLambda(7))));
            }
            // Symmetric algorithm 9 is AES-256 in OpenPGP's numbering.
            BcPGPDataEncryptorBuilder builder = new BcPGPDataEncryptorBuilder(9);
            // Version 6 recipient keys get the v6 AEAD encrypted-data format. Other keys get
            // encryption with an integrity packet.
            BcPGPDataEncryptorBuilder encryptorBuilder = ring.getPublicKey().getVersion() == 6
                    ? builder.setWithAEAD(2, 6).setUseV6AEAD().setSecureRandom(new SecureRandom())
                    : builder.setWithIntegrityPacket(true).setSecureRandom(new SecureRandom());
            PGPEncryptedDataGenerator generator = new PGPEncryptedDataGenerator(encryptorBuilder);
            generator.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(key));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The 64 KiB buffer lets the generator stream data in partial-length packets instead
            // of sizing the whole message first.
            OutputStream encrypted = generator.open(stream, new byte[65536]);
            int algorithm = signingKey.getPublicKey().getAlgorithm();
            BcPGPContentSignerBuilder signerBuilder = new BcPGPContentSignerBuilder(algorithm, 8);
            PGPPublicKey publicKey = signingKey.getPublicKey();
            PGPSignatureGenerator signatureGenerator = new PGPSignatureGenerator(signerBuilder, publicKey);
            signatureGenerator.init(0, privateKey);
            PGPSignatureSubpacketGenerator subpackets = new PGPSignatureSubpacketGenerator();
            subpackets.setIssuerFingerprint(false, signingKey.getPublicKey());
            signatureGenerator.setHashedSubpackets(subpackets.generate());
            // The one-pass header must come before the literal data so readers can hash while
            // reading; false marks it as not nested.
            signatureGenerator.generateOnePassVersion(false).encode(encrypted);
            PGPLiteralDataGenerator literalGenerator = new PGPLiteralDataGenerator();
            // The literal packet is binary, has an empty file name and carries the current time.
            literalGenerator.open(encrypted, 'b', "", data.length, new Date()).write(data);
            literalGenerator.close();
            // The signature hashes the same bytes the literal packet carries, and it follows the
            // literal data inside the encrypted stream.
            signatureGenerator.update(data);
            signatureGenerator.generate().encode(encrypted);
            // The inner stream must be closed before the generator, and both before toByteArray,
            // or the output is truncated.
            encrypted.close();
            generator.close();
            return stream.toByteArray();
        } catch (PgpException e) {
            throw e;
        } catch (Exception e) {
            String message = e.getMessage();
            throw new PgpOperationException("Encryption failed: ".concat(message == null ? "Unknown error" : message));
        }
    }

    /**
     * Sets up the contacts role: the legacy file serves as both legacy and current file until
     * loadContacts chooses a profile file. The list starts empty and is exposed read-only through
     * fifth.
     */
    public ContactStore(File directory) {
        first = directory;
        third = second = new File(directory, "welderen-contacts.json");
        StateCell contacts = StateCells.create(NoItems.INSTANCE);
        fourth = contacts;
        fifth = new ReadOnlyState(contacts);
    }

    /**
     * Sets up the frame-writing role with a fresh lock object; fourth stays null, so frames are
     * dropped until a stream is set.
     */
    public ContactStore(String displayName) {
        this.second = displayName;
        first = new Object();
    }

    /**
     * Copies map so later changes to the caller's map do not reach the stored values; the cell
     * maps start empty.
     */
    public ContactStore(Map map) {
        first = new LinkedHashMap<>(map);
        second = new LinkedHashMap<>();
        this.third = new LinkedHashMap<>();
        fourth = new LinkedHashMap<>();
        fifth = new OwnerLambda(2, this);
    }

    /**
     * Sets up the awaiter role with a zero counter, meaning count 0 and generation 0, and two
     * empty lists for resumeAll to swap.
     */
    public ContactStore() {
        first = new Object();
        third = new AtomicCounter(0);
        fourth = new ObjectList();
        fifth = new ObjectList();
    }

    /**
     * Splits the Layout's text after each newline into paragraph end offsets and sizes the Bidi
     * cache and computed flags to match.
     */
    public ContactStore(Layout layout) {
        first = layout;
        // End offsets of each paragraph, split after every newline
        ArrayList ends = new ArrayList<>();
        int i = 0;
        int end = 0;
        do {
            // Searches from the previous end, which is already past the last newline, so every
            // newline is found once.
            end = StringOps.indexOf(((Layout) first).getText(), '\n', end, 4);
            if (end < 0) {
                end = ((Layout) first).getText().length();
            } else {
                end++;
            }
            ends.add(Integer.valueOf(end));
        } while (end < ((Layout) first).getText().length());
        second = ends;
        int size = ends.size();
        ArrayList cache = new ArrayList<>(size);
        for (; i < size; i++) {
            cache.add(null);
        }
        third = cache;
        fourth = new boolean[((ArrayList) second).size()];
    }

    /**
     * Stores the identity for the signing and encryption methods. Those methods take the
     * passphrase from the provider in fourth, not from the stored third.
     */
    public ContactStore(Fingerprint keyId, byte[] keyring, String passphrase, Thunk passphraseProvider, Func1 callback) {
        first = keyId;
        this.second = keyring;
        this.third = passphrase;
        this.fourth = passphraseProvider;
        this.fifth = callback;
    }

    /**
     * Java's generic erasure makes the cast to T unchecked, so any Throwable escapes without a
     * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
