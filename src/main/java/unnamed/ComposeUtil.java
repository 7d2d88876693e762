/*
 * Gathers static helpers for a Compose-style UI layer and for messaging data: array and bit
 * utilities, function arity and cast checks, slot-remembering helpers, provider scopes, a lazy
 * item layout, an export dialog, JSON conversion for group members and messages, and an HMAC frame
 * builder. The Composer passed in is the state these composable helpers share. Each reads a slot
 * with rememberedValue, builds a new value only when that read gives EmptyHolder.EMPTY or a key
 * changed, and stores it with updateRememberedValue. Restartable methods pair startRestartGroup
 * with endRestartGroup and hand the returned recorder a restart object that holds their arguments.
 * binarySearchInts serves findEntryIndex, intToBytes serves buildMacFrame, and throwClassCast
 * serves checkFunctionArity and asMutableMap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.welderen.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ComposeUtil {

    /**
     * Accumulates values in one slot without allocating for the first. A null slot becomes item
     * itself, a second value turns both into an ArrayList of capacity 4, and further values are
     * appended in place. An accumulated value that is already an ArrayList is taken as the accumulated list.
     */
    public static final Object appendToList(Object accumulated, Object item) {
        // A null slot holds nothing yet, so item is stored bare. A null item on an empty slot
        // therefore leaves the slot null.
        if (accumulated == null) {
            return item;
        }
        if (!(accumulated instanceof ArrayList)) {
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(accumulated);
            arrayList.add(item);
            return arrayList;
        }
        ((ArrayList) accumulated).add(item);
        return accumulated;
    }

    /**
     * Searches only the first size entries of array, which must be sorted ascending, for key. It
     * returns a matching index, not necessarily the first of several equal values, or
     * ~insertionPoint when the key is absent. For [2, 5, 9] with size 3 and key 6 it returns ~2 =
     * -3.
     */
    public static final int binarySearchInts(int size, int key, int[] array) {
        // getClass() makes a null array fail with NullPointerException before the loop, even when
        // size is 0.
        array.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum without it turning negative if low + high
            // overflows the int range.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < key) {
                low = mid + 1;
            } else {
                // At this point midValue is at least key, so this test passes only on equality;
                // otherwise the search continues in the left half.
                if (midValue <= key) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // low is the insertion point, so ~low is negative even for an insertion at index 0, which
        // gives -1.
        return ~low;
    }

    /**
     * Same search as binarySearchInts over long values: only the first size entries are searched,
     * they must be ascending, and the result is a matching index or ~insertionPoint. For [3, 8]
     * with size 2, key 8 returns 1 and key 10 returns ~2 = -3.
     */
    public static final int binarySearchLongs(long[] array, int size, long key) {
        array.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            // comparison is -1, 0 or 1 as array[mid] is below, equal to or above key, and the
            // branches below act on its sign just as the int version does.
            int comparison = (array[mid] > key ? 1 : (array[mid] == key ? 0 : -1));
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * null passes any arity check. Any other value must match exactly, or a ClassCastException
     * naming kotlin.jvm.functions.Function<arity> is thrown.
     */
    public static void checkFunctionArity(int arity, Object lambda) {
        if (lambda == null || isFunctionOfArity(arity, lambda)) {
            return;
        }
        throwClassCast(lambda, "kotlin.jvm.functions.Function" + arity);
        throw null;
    }

    /**
     * size packs two floats, the first in the high 32 bits and the second in the low 32. Each is
     * reduced by delta and floored at 0, so (10, 3) with delta 5 gives (5, 0).
     */
    public static final long clampSizeDelta(float delta, long size) {
        float first = Float.intBitsToFloat((int) (size >> 32));
        float second = Float.intBitsToFloat((int) (4294967295L & size));
        float firstLeft = Math.max(0.0f, first - delta);
        float secondLeft = Math.max(0.0f, second - delta);
        // The second half is masked to 32 bits so that a negative int from floatToRawIntBits
        // cannot sign-extend over the first half in the packed long.
        return ((long) Float.floatToRawIntBits(firstLeft) << 32) | (Float.floatToRawIntBits(secondLeft) & 4294967295L);
    }

    /**
     * When anchorInfo is present, anchorSpec.f compares anchorInfo.c with selectableId: a negative
     * result gives BEFORE, a positive one AFTER and zero ON. Without anchorInfo, xPosition and
     * yPosition are merged by AnchorPositions.combine instead.
     */
    public static final AnchorPosition compareToAnchor(AnchorPosition xPosition, AnchorPosition yPosition, AnchorSpec anchorSpec, long selectableId, AnchorInfo anchorInfo) {
        if (anchorInfo != null) {
            int compare = anchorSpec.f.compare(anchorInfo.c, selectableId);
            if (compare < 0) {
                return AnchorPosition.BEFORE;
            }
            return compare > 0 ? AnchorPosition.AFTER : AnchorPosition.ON;
        }
        return AnchorPositions.combine(xPosition, yPosition);
    }

    /**
     * Maps an integer code to a bitmap config: 0 gives ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16
     * and 4 HARDWARE, the last two only on API 26 or later. Any other code, and 3 or 4 on older
     * releases, falls back to ARGB_8888, so the result is never null.
     */
    public static final Bitmap.Config toBitmapConfig(int code) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (code == 0) {
            return config;
        }
        if (code == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (code == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (Build.VERSION.SDK_INT >= 26 && code == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        return (Build.VERSION.SDK_INT < 26 || code != 4) ? config : Bitmap.Config.HARDWARE;
    }

    public static final Bitmap toBitmapOrThrow(AndroidImageBitmap bitmapHolder) {
        // The parameter type makes this check false only for null, which goes to Errors.unsupportedOperation.
        if (bitmapHolder instanceof AndroidImageBitmap) {
            return bitmapHolder.a;
        }
        Errors.unsupportedOperation("Unable to obtain android.graphics.Bitmap");
        return null;
    }

    /**
     * Rejects objects marked read-only, meaning MutableMarker without MutableMapMarker. Everything
     * else, null included, is cast directly, and a failed cast goes through AddressUtil.sanitizeStackTrace before
     * being rethrown.
     */
    public static Map asMutableMap(Object value) {
        if (!(value instanceof MutableMarker) || (value instanceof MutableMapMarker)) {
            try {
                return (Map) value;
            } catch (ClassCastException e) {
                AddressUtil.sanitizeStackTrace(e, ComposeUtil.class.getName());
                throw e;
            }
        }
        throwClassCast(value, "kotlin.collections.MutableMap");
        throw null;
    }

    /**
     * Stores callback in a new Function0Holder when key differs from the last pass or the slot is
     * still EmptyHolder.EMPTY. Otherwise the earlier holder stays, so a different callback passed
     * with the same key is not stored.
     */
    public static final void rememberCallback(Object key, Callback callback, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyHolder.EMPTY) {
            composer.updateRememberedValue(new Function0Holder(callback));
        }
    }

    public static final void rememberCallbackPair(Object key1, Object key2, Callback callback, Composer composer) {
        // Uses | rather than || so composer.changed is called for both keys on every pass, whichever one
        // changed.
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyHolder.EMPTY) {
            composer.updateRememberedValue(new Function0Holder(callback));
        }
    }

    /**
     * The loop runs over a copy of keys. The |= accumulation calls composer.changed for every key
     * rather than stopping at the first change, and an empty array never counts as changed,
     * leaving creation to the empty-slot case.
     */
    public static final void rememberCallbackArray(Object[] keys, Callback callback, Composer composer) {
        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
        boolean changed = false;
        for (Object key : keysCopy) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyHolder.EMPTY) {
            composer.updateRememberedValue(new Function0Holder(callback));
        }
    }

    /**
     * The target index is U - P[Q - 1].c + index, so Q must be at least 1. With U = 10, c = 4 and index =
     * 1 it writes T[7].
     */
    public static final void setLocalValue(ValueStack valueStack, int index, Object value) {
        Object[] slots = valueStack.objectArgs;
        slots[(valueStack.objectArgsSize - valueStack.opCodes[valueStack.opCodesSize - 1].objects) + index] = value;
    }

    /**
     * Writes two slots of the top frame and computes the frame start only once. The index rule,
     * and the need for at least one pushed op, are those of setLocalValue. With objectArgsSize 12
     * and 5 objects in the top op, indices 0 and 3 land on slots 7 and 10.
     */
    public static final void setTwoLocalValues(ValueStack valueStack, int index1, Object value1, int index2, Object value2) {
        int frameStart = valueStack.objectArgsSize - valueStack.opCodes[valueStack.opCodesSize - 1].objects;
        Object[] slots = valueStack.objectArgs;
        slots[index1 + frameStart] = value1;
        slots[frameStart + index2] = value2;
    }

    /**
     * Pushes Phase.SIDE_EFFECT onto the change list's ValueStack, then stores contactSource in
     * slot 0 of the new op's frame. The push must come first, because setLocalValue finds the
     * frame through the top op.
     */
    public static final void pushRootValue(ContactSource contactSource, Composer composer) {
        ValueStack valueStack = composer.changeListWriter.changeList.operations;
        valueStack.push(Phase.SIDE_EFFECT);
        setLocalValue(valueStack, 0, contactSource);
    }

    /**
     * True only when both nodes report n. The origin comes from coordinator.L(0L), the integer
     * width and height from the high and low halves of r, and point holds float x and y.
     * Every edge is inclusive: with origin (10, 20) and size 100 x 50, the point (110, 70) counts
     * as inside.
     */
    public static final boolean containsPoint(NodeWrapper nodeWrapper, long point) {
        if (nodeWrapper.node.n) {
            NodeCoordinator coordinator = ColorTokensHelper.layoutNodeOf(nodeWrapper).G.c;
            if (coordinator.V.n) {
                long origin = coordinator.localToRoot(0L);
                float originX = Float.intBitsToFloat((int) (origin >> 32));
                float originY = Float.intBitsToFloat((int) (origin & 4294967295L));
                long size = nodeWrapper.r;
                // Width and height are whole integers that are widened to float before they are
                // added, while the origin and the point stay floats.
                float bottom = ((int) (size & 4294967295L)) + originY;
                float pointX = Float.intBitsToFloat((int) (point >> 32));
                // The y half of point is read only after the x test has passed, so a point outside
                // horizontally returns false at once.
                if (originX <= pointX && pointX <= ((int) (size >> 32)) + originX) {
                    float pointY = Float.intBitsToFloat((int) (point & 4294967295L));
                    if (originY <= pointY && pointY <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * lambda must be a FunctionBase, or the answer is false. A FunctionWithArity reports its own
     * arity through b(). Otherwise the first matching interface in the chain sets n to a value
     * from 0 to 21, so an object implementing several counts as the earliest one. No match leaves
     * n at -1.
     */
    public static boolean isFunctionOfArity(int selector, Object lambda) {
        int n = -1;
        if(!(lambda instanceof FunctionBase))
            return false;
        if(lambda instanceof FunctionWithArity)
            n = ((FunctionWithArity) lambda).b();
        else if(lambda instanceof ContactSource)
            n=0;
        else if(lambda instanceof Callback)
            n= 1;
        else if(lambda instanceof Function2)
            n = 2;
        else if(lambda instanceof ContentLambda)
            n = 3;
        else if(lambda instanceof Callback2)
            n = 4;
        else if(lambda instanceof Function5)
            n = 5;
        else if(lambda instanceof Function6)
            n = 6;
        else if(lambda instanceof Function7)
            n = 7;
        else if(lambda instanceof Function8)
            n = 8;
        else if(lambda instanceof Function9)
            n = 9;
        else if(lambda instanceof Function10)
            n = 10;
        else if(lambda instanceof Function11)
            n = 11;
        else if(lambda instanceof kotlin.jvm.functions.Function12)
            n = 12;
        else if(lambda instanceof Function13)
            n = 13;
        else if(lambda instanceof Function14)
            n = 14;
        else if(lambda instanceof Function15)
            n = 15;
        else if(lambda instanceof Function16)
            n = 16;
        else if(lambda instanceof Function17)
            n = 17;
        else if(lambda instanceof Function18)
            n = 18;
        else if(lambda instanceof Function19)
            n = 19;
        else if(lambda instanceof Function20)
            n = 20;
        else if(lambda instanceof Function21)
            n = 21;
        // Because n starts at -1, a selector of -1 matches a FunctionBase that implements none of
        // the listed interfaces.
        return n == selector;
    }

    /**
     * Looks up key using hashes kept in ascending order in byteArrays.a and entries compared at
     * the same index in byteArrays.b, with byteArrays.c as the count. The binary search lands on
     * some index with an equal hash, then the scan checks later and then earlier indices with that
     * hash for an equal key.
     */
    public static final int findEntryIndex(ByteArrays byteArrays, Object key, int hash) {
        int size = byteArrays.c;
        // An empty table returns -1, which is ~0, the insertion point at the front.
        if (size == 0) {
            return -1;
        }
        int hit;
        try {
            hit = binarySearchInts(size, hash, byteArrays.a);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        // A negative hit is already ~insertionPoint for a hash that is not present, so it is
        // returned unchanged.
        if (hit < 0 || AddressUtil.areEqual(key, byteArrays.b[hit])) {
            return hit;
        }
        int after = hit + 1;
        while (after < size && byteArrays.a[after] == hash) {
            if (AddressUtil.areEqual(key, byteArrays.b[after])) {
                return after;
            }
            after++;
        }
        for (int before = hit - 1; before >= 0 && byteArrays.a[before] == hash; before--) {
            if (AddressUtil.areEqual(key, byteArrays.b[before])) {
                return before;
            }
        }
        // after now sits one past the run of equal hashes, so the key is absent and ~after marks
        // the slot behind that run. With hashes [3, 5, 5, 8], a hit at 1 and no equal key, after
        // ends at 3 and the result is -4.
        return ~after;
    }

    /**
     * Builds GroupMember objects from a JSON array, skipping any entry whose fingerprint.hex, once
     * upper-cased, is not 40 hex characters. A missing fingerprint object or hex string throws
     * JSONException, and so does a missing armoredPublicKey on an entry whose fingerprint is
     * valid. name is kept only when present and not JSON null, and isAdmin defaults to false. An
     * empty array gives an empty list.
     */
    public static final ArrayList parseKeyList(JSONArray jsonArray) throws JSONException {
        Fingerprint fingerprint;
        GroupMember groupMember;
        ArrayList arrayList = new ArrayList();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = jsonArray.getJSONObject(i);
            String hex = entry.getJSONObject("fingerprint").getString("hex").toUpperCase(Locale.ROOT);
            String name = null;
            if (hex.length() != 40) {
                fingerprint = null;
            } else {
                int index = 0;
                while (true) {
                    if (index < hex.length()) {
                        char c = hex.charAt(index);
                        // A character that is neither a digit by Character.isDigit nor 'A' to 'F'
                        // rejects the entry. Upper-casing first lets lowercase hex through.
                        if (!Character.isDigit(c) && ('A' > c || c >= 'G')) {
                            fingerprint = null;
                            break;
                        }
                        index++;
                    } else {
                        fingerprint = new Fingerprint(hex);
                        break;
                    }
                }
            }
            if (fingerprint != null) {
                String armoredKey = entry.getString("armoredPublicKey");
                if (entry.has("name") && !entry.isNull("name")) {
                    name = entry.getString("name");
                }
                groupMember = new GroupMember(fingerprint, armoredKey, name, entry.optBoolean("isAdmin", false));
            } else {
                groupMember = null;
            }
            if (groupMember != null) {
                arrayList.add(groupMember);
            }
        }
        return arrayList;
    }

    /**
     * Decodes UTF-8 JSON into a ParsedMessage. parts, v, type, message_id, thread_id, sent_at and
     * expires_at are required and throw JSONException when missing. to, group_id and epoch become
     * null when absent. Inside each part, kind is required while mime, filename and size become
     * null when absent.
     */
    public static ParsedMessage parseMessageJson(byte[] bytes) throws JSONException {
        JSONObject json = new JSONObject(new String(bytes, Charsets.UTF_8));
        JSONArray partArray = json.getJSONArray("parts");
        ArrayList parts = new ArrayList();
        int length = partArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject part = partArray.getJSONObject(i);
            parts.add(new MessagePart(
                    Objects.requireNonNull(part.getString("kind")), part.has("mime") ? part.getString("mime") : null, part.has("filename") ? part.getString("filename") : null, part.has("size") ? Long.valueOf(part.getLong("size")) : null));
        }
        return new ParsedMessage(json.getInt("v"), Objects.requireNonNull(json.getString("type")), Objects.requireNonNull(json.getString("message_id")), Objects.requireNonNull(json.getString("thread_id")), json.has("to") ? json.getString("to") : null, json.getLong("sent_at"), json.getLong("expires_at"), parts, json.has("group_id") ? json.getString("group_id") : null, json.has("epoch") ? Integer.valueOf(json.getInt("epoch")) : null);
    }

    /**
     * Writes each GroupMember in the shape parseKeyList reads: fingerprint.hex, armoredPublicKey,
     * isAdmin, and name only when it is non-null. Elements must be GroupMember, or the cast throws
     * ClassCastException, and a null element fails at getClass().
     */
    public static final JSONArray toJsonArray(List list) throws JSONException {
        list.getClass();
        JSONArray array = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            GroupMember groupMember = (GroupMember) it.next();
            groupMember.getClass();
            JSONObject entry = new JSONObject();
            entry.put("fingerprint", new JSONObject().put("hex", groupMember.fingerprint.value));
            entry.put("armoredPublicKey", groupMember.armoredPublicKey);
            String name = groupMember.name;
            if (name != null) {
                entry.put("name", name);
            }
            entry.put("isAdmin", groupMember.isAdmin);
            array.put(entry);
        }
        return array;
    }

    /**
     * Resolves four card colors. The defaults are computed once per ThemeColors object and cached
     * in colorScheme.Z, so later calls reuse them. The disabled content color is taken from the
     * rememberColor result at alpha 0.38 before any fallback applies to the content color.
     */
    public static ResolvedColors resolveColorScheme(long containerColor, Composer composer) {
        long contentColor = ColorTokens.rememberColor(containerColor, composer);
        long disabledContainerColor = ColorValue.UNSPECIFIED;
        long disabledContentColor = ColorValue.withAlpha(0.38f, contentColor);
        ThemeColors colorScheme = (ThemeColors) composer.consume(ColorTokens.fastSpec);
        ResolvedColors resolvedColors = colorScheme.Z;
        if (resolvedColors == null) {
            ColorRole role = Tokens.FilledCardContainerColor;
            long defaultContainer = ColorTokens.colorOf(colorScheme, role);
            long defaultContent = ColorTokens.resolveColor(colorScheme, ColorTokens.colorOf(colorScheme, role));
            long disabledContainerBase = ColorTokens.colorOf(colorScheme, Tokens.FilledCardDisabledContainerColor);
            // The disabled container default lays the disabled container color, at
            // Tokens.FilledCardDisabledContainerOpacity alpha, over the container color. The
            // disabled content default is the resolved content color at alpha 0.38.
            resolvedColors = new ResolvedColors(defaultContainer, defaultContent, ModifierUtils.compositeOver(ColorValue.withAlpha(Tokens.FilledCardDisabledContainerOpacity, disabledContainerBase), ColorTokens.colorOf(colorScheme, role)), ColorValue.withAlpha(0.38f, ColorTokens.resolveColor(colorScheme, ColorTokens.colorOf(colorScheme, role))));
            colorScheme.Z = resolvedColors;
        }
        // 16 marks an unspecified color; fall back to the cached defaults
        long container = resolvedColors.a;
        // The caller's containerColor is tested directly, so it replaces the cached container
        // color whenever it is not 16.
        if (containerColor != 16) {
            container = containerColor;
        }
        if (contentColor == 16) {
            contentColor = resolvedColors.b;
        }
        if (disabledContainerColor == 16) {
            disabledContainerColor = resolvedColors.c;
        }
        if (disabledContentColor == 16) {
            disabledContentColor = resolvedColors.d;
        }
        return new ResolvedColors(container, contentColor, disabledContainerColor, disabledContentColor);
    }

    /**
     * Splits value into four bytes, most significant first: 258 gives [0, 0, 1, 2], and -1 gives
     * four bytes of 0xFF.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) ((value >>> 24) & 255), (byte) ((value >>> 16) & 255), (byte) ((value >>> 8) & 255), (byte) (value & 255)};
    }

    /**
     * Rewrites each 3-bit group starting at bit 0 (bits 0 to 2, 3 to 5 and so on). Its lowest bit
     * is kept, the middle bit becomes middle OR top, and the top bit becomes middle AND top. A
     * group holding 4 (top bit only) becomes 2, while 2 and 6 stay as they are. Bits 30 and 31 are
     * kept unchanged.
     */
    public static final int interleaveBits(int bits) {
        int bit1 = bits & 306783378;
        int bit2 = bits & 613566756;
        return (bits & 0xc9249249) | ((bit2 >> 1) | bit1) | ((bit1 << 1) & bit2);
    }

    /**
     * Runs content inside two groups with one composition local replaced. The remembered
     * ValueHolder is refreshed through local.updatedStateOf and stored again only when it differs.
     * The resulting map becomes composer.providerCache and is passed to composer.start before
     * content runs, and the cache is cleared once both groups end. A recorder returned by
     * endRestartGroup receives a ProviderRestart holding flags, binding and content.
     */
    public static final void provideLocal(LocalBinding binding, Function2 content, Composer composer, int flags) {
        composer.startRestartGroup(-149765515);
        IntStack flagStack = composer.providersInvalidStack;
        LocalMap locals = composer.currentLocalMap();
        composer.startGroup(201, GroupKeys.PROVIDER);
        Object remembered = composer.rememberedValue();
        ValueHolder previous;
        // An EMPTY slot means nothing has been stored yet, so updatedStateOf receives null as the
        // previous state.
        if (AddressUtil.areEqual(remembered, EmptyHolder.EMPTY)) {
            previous = null;
        } else {
            previous = (ValueHolder) remembered;
        }
        ProvidableLocal local = binding.local;
        ValueHolder updated = local.updatedStateOf(binding, previous);
        boolean unchanged = updated.equals(previous);
        if (!unchanged) {
            composer.updateRememberedValue(updated);
        }
        boolean changed;
        if (composer.S) {
            // While composer.S is set, an existing entry for this local is kept unless binding.canOverride
            // is set.
            if (binding.canOverride || !locals.containsKey(local)) {
                locals = locals.withValue(local, updated);
            }
            composer.writerHasAProvider = true;
            changed = false;
        } else {
            GroupReader reader = composer.G;
            // stored is the map kept in this group from the last pass, read through reader.b. It
            // becomes the result when no new value has to be added and composer.providersInvalid
            // is false.
            LocalMap stored = (LocalMap) reader.b(reader.currentGroup, reader.b);
            // Reads as (getSkipping() && unchanged) || (!binding.canOverride && locals.containsKey(local)), since &&
            // binds tighter than ||. Only when neither holds is the new value added to the map.
            if (composer.getSkipping() && unchanged || !binding.canOverride && locals.containsKey(local)) {
                if (!composer.providersInvalid) {
                    locals = stored;
                }
            } else {
                locals = locals.withValue(local, updated);
            }
            // Besides composer.y, changed depends on the map differing from stored by identity,
            // not by equals.
            changed = composer.y || stored != locals;
        }
        if (changed && !composer.S) {
            composer.recordProviderUpdate(locals);
        }
        // composer.providersInvalid is pushed before content runs and restored from flagStack afterwards, so code
        // following this call sees the value it had before.
        flagStack.push(composer.providersInvalid ? 1 : 0);
        composer.providersInvalid = changed;
        composer.providerCache = locals;
        composer.start(202, 0, GroupKeys.PROVIDER_VALUES, locals);
        // Passes the caller's bits shifted down by 3 and masked with 14, so flags = 80 gives 10.
        content.e(composer, (flags >> 3) & 14);
        composer.end(false);
        // The two end calls close the group opened by start and then the one opened by startGroup,
        // innermost first.
        composer.end(false);
        composer.providersInvalid = flagStack.pop() != 0;
        composer.providerCache = null;
        ScopeRecorder recorder = composer.endRestartGroup();
        if (recorder != null) {
            recorder.d = new ProviderRestart(flags, 3, binding, content);
        }
    }

    /**
     * Same flow as provideLocal for several bindings at once. The map built from the bindings is
     * compared with the values held in the group's second slot, and updateProviderMapGroup builds
     * the map handed to content. The ProviderRestart carries 4 instead of 3 and keeps the whole
     * bindings array.
     */
    public static final void provideLocals(LocalBinding[] bindings, Function2 content, Composer composer, int flags) {
        composer.startRestartGroup(415205898);
        IntStack flagStack = composer.providersInvalidStack;
        LocalMap locals = composer.currentLocalMap();
        composer.startGroup(201, GroupKeys.PROVIDER);
        LocalMap providers;
        boolean changed;
        if (composer.S) {
            // While composer.S is set, the bindings are applied over LocalMap.EMPTY instead of
            // stored values, and changed stays false.
            providers = composer.updateProviderMapGroup(locals, LocalMaps.fromBindings(bindings, locals, LocalMap.EMPTY));
            composer.writerHasAProvider = true;
            changed = false;
        } else {
            GroupReader reader = composer.G;
            LocalMap stored = (LocalMap) reader.groupGet(reader.currentGroup, 0);
            GroupReader reader2 = composer.G;
            LocalMap storedValues = (LocalMap) reader2.groupGet(reader2.currentGroup, 1);
            LocalMap newValues = LocalMaps.fromBindings(bindings, locals, storedValues);
            // When nothing differs, the stored map is reused, and composer.l is advanced by
            // composer.G.skipGroup() instead of re-reading the values.
            if (composer.getSkipping() && !composer.y && storedValues.equals(newValues)) {
                int count = composer.l;
                composer.l = composer.G.skipGroup() + count;
                providers = stored;
                changed = false;
            } else {
                providers = composer.updateProviderMapGroup(locals, newValues);
                // Where provideLocal compares by identity, this branch uses AddressUtil.areEqual
                // to decide whether the rebuilt map differs from the stored one.
                changed = composer.y || !AddressUtil.areEqual(providers, stored);
            }
        }
        if (changed && !composer.S) {
            composer.recordProviderUpdate(providers);
        }
        flagStack.push(composer.providersInvalid ? 1 : 0);
        composer.providersInvalid = changed;
        composer.providerCache = providers;
        composer.start(202, 0, GroupKeys.PROVIDER_VALUES, providers);
        content.e(composer, (flags >> 3) & 14);
        composer.end(false);
        composer.end(false);
        composer.providersInvalid = flagStack.pop() != 0;
        composer.providerCache = null;
        ScopeRecorder recorder = composer.endRestartGroup();
        if (recorder != null) {
            recorder.d = new ProviderRestart(flags, 4, bindings, content);
        }
    }

    // Frame: type byte 21, header (prefix, counter, 16-bit length), payload, then the MAC over label + header + payload
    public static byte[] buildMacFrame(byte[] key, byte[] prefix, int counter, int length, byte[] payload) {
        // length keeps only its low 16 bits, most significant first, so 300 becomes the bytes 1
        // and 44, and 70000 wraps to 4464. counter fills four bytes through intToBytes.
        byte[] header = ArrayConcat.concat(ArrayConcat.concat(prefix, intToBytes(counter)), new byte[]{(byte) ((length >>> 8) & 255), (byte) (length & 255)});
        // MacUtil.FRAME_LABEL enters the MAC input but not the returned frame, so a check of the
        // MAC must prepend it again. The leading type byte 21 lies outside the MAC.
        byte[] mac = MacUtil.hmac(key, ArrayConcat.concat(ArrayConcat.concat(MacUtil.FRAME_LABEL, header), payload));
        return ArrayConcat.concat(ArrayConcat.concat(ArrayConcat.concat(new byte[]{21}, header), payload), mac);
    }

    public static TextSize getDefaultTextUnit() {
        return new TextSize(Tokens.BodyLargeFontSize, Tokens.BodyLargeLineHeight);
    }

    /**
     * All four edges are inclusive: x is tested against rectF.a and rectF.c, y against rectF.b and
     * rectF.d. When a exceeds c, or b exceeds d, no point passes.
     */
    public static final boolean rectContains(RectF rectF, float x, float y) {
        return x <= rectF.c && rectF.a <= x && y <= rectF.d && rectF.b <= y;
    }

    /**
     * Wraps composer.applyContext() in a new CoroutineHolder on every call. renderScaffoldContent
     * keeps the result in a remembered slot, so there it is built only once.
     */
    public static final CoroutineScope rememberCoroutineHolder(Composer composer) {
        return new CoroutineHolder(composer.applyContext());
    }

    /**
     * Composes a lazy item layout. After composer.shouldExecute decides whether the body may be
     * skipped, it resolves defaulted parameters, then remembers a derived item state, an
     * ItemSemantics, a coroutine scope and an ItemMeasurePolicy, each rebuilt only when the
     * parameters it depends on change. These feed a modifier chain and a measure policy for
     * LayoutRunner.lazyLayout. flags and flags1 carry per-parameter change fields, and defaults
     * marks defaulted parameters.
     */
    public static final void renderScaffoldContent(Modifier modifier, ItemProcessor itemProcessor, SpacingParams spacingParams, boolean vertical, Decoration decoration, boolean scrollEnabled, Elevation elevation, ScrollParams scrollParams, Colors colors, Shape shape, Border border, Callback callback, Composer composer, int flags, int flags1, int defaults) {
        int dirty;
        composer.startRestartGroup(924924659);
        // Each parameter owns a 3-bit field of flags, starting at bit 1. A field the caller already
        // filled is kept. Otherwise it becomes 4 when composer.changed returns true and 2 when it
        // returns false.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(itemProcessor) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changed(spacingParams) ? 256 : 128;
        }
        // This field tracks the constant false, checked through composer.changedBoolean like the
        // other boolean arguments.
        if ((flags & 3072) == 0) {
            dirty |= composer.changedBoolean(false) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            dirty |= composer.changedBoolean(vertical) ? 16384 : 8192;
        }
        if ((196608 & flags) == 0) {
            dirty |= composer.changed(decoration) ? 131072 : 65536;
        }
        if ((1572864 & flags) == 0) {
            dirty |= composer.changedBoolean(scrollEnabled) ? 1048576 : 524288;
        }
        if ((12582912 & flags) == 0) {
            dirty |= composer.changed(elevation) ? 8388608 : 4194304;
        }
        // The field at bits 25 to 27 has no parameter behind it and is filled with the unchanged
        // value 2 whenever the caller left it empty; passedDirty clears it again below.
        if ((100663296 & flags) == 0) {
            dirty |= 33554432;
        }
        // Bits 512, 1024, 2048 and 4096 of defaults mark scrollParams, colors, shape and border as
        // defaulted. Their fields are set to 6 here, and the values are replaced with null below.
        int scrollParamsDefault = defaults & 512;
        ScrollParams scrollParams2 = scrollParams;
        if (scrollParamsDefault != 0) {
            dirty |= 805306368;
        } else if ((flags & 805306368) == 0) {
            dirty |= composer.changed(scrollParams) ? 536870912 : 268435456;
        }
        int colorsDefault = defaults & 1024;
        Colors colors2 = colors;
        int dirty1;
        if (colorsDefault != 0) {
            // colors' field occupies bits 1 to 3 of dirty1, so 6 fills it. shape and border use 48
            // and 384 the same way for bits 4 to 6 and 7 to 9.
            dirty1 = flags1 | 6;
        } else if ((flags1 & 6) == 0) {
            dirty1 = flags1 | (composer.changed(colors) ? 4 : 2);
        } else {
            dirty1 = flags1;
        }
        int shapeDefault = defaults & 2048;
        if (shapeDefault != 0) {
            dirty1 |= 48;
        } else if ((flags1 & 48) == 0) {
            dirty1 |= composer.changed(shape) ? 32 : 16;
        }
        int borderDefault = defaults & 4096;
        if (borderDefault != 0) {
            dirty1 |= 384;
        } else if ((flags1 & 384) == 0) {
            dirty1 |= composer.changed(border) ? 256 : 128;
        }
        if ((flags1 & 3072) == 0) {
            // callback is compared with changedInstance rather than changed, and it has no
            // default.
            dirty1 |= composer.changedInstance(callback) ? 2048 : 1024;
        }
        Shape shape2;
        Border border2;
        // The second argument is false, which allows a skip, only when bit 0 of dirty is clear and
        // the low bit of every field (bits 1, 4, 7 and so on) is set. The same must hold for the
        // four fields of dirty1. A field of 4 alone forces the body to run.
        if (composer.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378 || (dirty1 & 1171) != 1170)) {
            composer.startDefaults();
            int passedDirty;
            // When bit 0 of flags is set and composer.getDefaultsInvalid() is false, the defaults
            // group is skipped, and all four defaultable parameters keep the passed values instead
            // of turning null.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // -234881025 is ~0x0E000000, which clears bits 25 to 27, the parameterless field
                // filled above.
                passedDirty = dirty & -234881025;
                shape2 = shape;
                border2 = border;
            } else {
                passedDirty = dirty & -234881025;
                if (scrollParamsDefault != 0) {
                    scrollParams2 = null;
                }
                if (colorsDefault != 0) {
                    colors2 = null;
                }
                if (shapeDefault != 0) {
                    shape2 = null;
                } else {
                    shape2 = shape;
                }
                if (borderDefault != 0) {
                    border2 = null;
                } else {
                    border2 = border;
                }
            }
            composer.endDefaults();
            int i11 = passedDirty >> 3;
            int processorField = i11 & 14;
            // stateFlags places itemProcessor's field at bits 1 to 3 and callback's field, taken
            // from dirty1 bits 10 to 12, at bits 4 to 6. Only the first field is tested below.
            int stateFlags = ((dirty1 >> 6) & 112) | processorField;
            MutableState callbackState = SnapshotStates.rememberUpdatedState(callback, composer);
            // A field value of 4 yields true, and 2 or 6 yields false, without calling composer.changed.
            // Any other value, such as 0, falls back to composer.changed(itemProcessor).
            boolean stateChanged = (((stateFlags & 14) ^ 6) > 4 && composer.changed(itemProcessor)) || (stateFlags & 6) == 4;
            Object rememberedState = composer.rememberedValue();
            Object empty = EmptyHolder.EMPTY;
            if (stateChanged || rememberedState == empty) {
                RangePair rp = new RangePair();
                // Both limits start at Integer.MAX_VALUE and reach ItemsLambda through rp.
                rp.a = new IntLimit(Integer.MAX_VALUE);
                rp.b = new IntLimit(Integer.MAX_VALUE);
                StatePolicy policy = StatePolicy.STRUCTURAL_EQUALITY;
                StateReader reader = new StateReader(callbackState, 4);
                ReflectionFactory factory = Reflections.factory;
                Class<StateOwner> owner = StateOwner.class;
                DerivedState derived = new DerivedState(reader, policy);
                ItemsLambda items = new ItemsLambda(derived, itemProcessor, rp, 14);
                DerivedState derivedItems = new DerivedState(items, policy);
                // callbackState comes from rememberUpdatedState, so this chain is rebuilt only
                // when itemProcessor changes or the slot is empty, not when callback changes.
                rememberedState = new PropertyReference(0, 0, owner, derivedItems, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(rememberedState);
            }
            StateWrapper stateWrapper = (StateWrapper) rememberedState;
            int i15 = passedDirty >> 9;
            // semanticsFlags holds itemProcessor's field at bits 1 to 3 and vertical's field,
            // moved down from passedDirty bits 13 to 15, at bits 4 to 6.
            int semanticsFlags = processorField | (i15 & 112);
            boolean processorChanged = (((semanticsFlags & 14) ^ 6) > 4 && composer.changed(itemProcessor)) || (semanticsFlags & 6) == 4;
            boolean semanticsChanged = processorChanged | ((((semanticsFlags & 112) ^ 48) > 32 && composer.changedBoolean(vertical)) || (semanticsFlags & 48) == 32);
            Object rememberedSemantics = composer.rememberedValue();
            if (semanticsChanged || rememberedSemantics == empty) {
                rememberedSemantics = new ItemSemantics(itemProcessor, vertical);
                composer.updateRememberedValue(rememberedSemantics);
            }
            ItemSemantics semantics = (ItemSemantics) rememberedSemantics;
            Object rememberedScope = composer.rememberedValue();
            // The scope has no keys: it is created when the slot is empty and reused for as long
            // as the slot holds it.
            if (rememberedScope == empty) {
                rememberedScope = rememberCoroutineHolder(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            // NoDragEffect.INSTANCE applies only when CompositionLocals.LocalOverscrollDisabled is false; otherwise null is
            // passed.
            WrapEffect wrapEffect = !((Boolean) composer.consume(CompositionLocals.LocalOverscrollDisabled)).booleanValue() ? NoDragEffect.INSTANCE : null;
            int i19 = dirty1 << 18;
            // Regroups the flags of passedDirty and dirty1 into one word, so that each argument of
            // ItemMeasurePolicy has its own field for the checks below.
            int policyFlags = (passedDirty & 0xfff0) | (i15 & 0x380000) | (i19 & 0x1c00000) | (i19 & 0xe000000) | ((dirty1 << 27) & 0x70000000);
            // itemProcessor, spacingParams, the constant false and vertical keep their fields in
            // bits 4 to 15. scrollParams moves from bits 28 to 30 into bits 19 to 21, and shape,
            // border and colors move from dirty1 bits 4 to 6, 7 to 9 and 1 to 3 into bits 22 to
            // 24, 25 to 27 and 28 to 30. density, wrapEffect and the constant 0 always go through
            // the composer.
            boolean policyChanged = ((((policyFlags & 0x70) ^ 0x30) > 32 && composer.changed(itemProcessor)) || (policyFlags & 0x30) == 32)
                    | ((((policyFlags & 0x380) ^ 0x180) > 256 && composer.changed(spacingParams)) || (policyFlags & 0x180) == 256)
                    | ((((policyFlags & 0x1c00) ^ 0xc00) > 2048 && composer.changedBoolean(false)) || (policyFlags & 0xc00) == 2048)
                    | ((((0xe000 & policyFlags) ^ 0x6000) > 16384 && composer.changedBoolean(vertical)) || (policyFlags & 0x6000) == 16384) | composer.changedInt(0)
                    | ((((policyFlags & 0x380000) ^ 0x180000) > 1048576 && composer.changed(scrollParams2)) || (policyFlags & 0x180000) == 1048576)
                    | ((((policyFlags & 0x1c00000) ^ 0xc00000) > 8388608 && composer.changed(shape2)) || (policyFlags & 0xc00000) == 8388608)
                    | ((((policyFlags & 0xe000000) ^ 0x6000000) > 67108864 && composer.changed(border2)) || (policyFlags & 0x6000000) == 67108864)
                    | ((((policyFlags & 0x70000000) ^ 0x30000000) > 536870912 && composer.changed(colors2)) || (policyFlags & 0x30000000) == 536870912)
                    | composer.changed(density) | composer.changed(wrapEffect);
            Object rememberedPolicy = composer.rememberedValue();
            if (policyChanged || rememberedPolicy == empty) {
                // stateWrapper and scope are passed in but are not among the checked keys; both
                // come from remembered slots above.
                rememberedPolicy = new ItemMeasurePolicy(itemProcessor, vertical, spacingParams, stateWrapper, colors2, border2, scope, density, wrapEffect, scrollParams2, shape2);
                composer.updateRememberedValue(rememberedPolicy);
            }
            ItemMeasurePolicy measurePolicy = (ItemMeasurePolicy) rememberedPolicy;
            // vertical picks the orientation, and it is also a key for the semantics and the measure
            // policy.
            Orientation orientation = vertical ? Orientation.Vertical : Orientation.Horizontal;
            Modifier scrollModifier;
            // Each branch opens and closes its own replace group with a distinct key. With
            // scrolling off the group stays empty and no beyond-bounds modifier is added.
            if (scrollEnabled) {
                composer.startReplaceGroup(-2077147368);
                // i11 is passedDirty shifted down by 3, so its bits 1 to 3 hold itemProcessor's
                // field.
                boolean scrollTargetChanged = ((((i11 & 14) ^ 6) > 4 && composer.changed(itemProcessor)) || (i11 & 6) == 4) | composer.changedInt(0);
                Object rememberedScrollTarget = composer.rememberedValue();
                if (scrollTargetChanged || rememberedScrollTarget == empty) {
                    rememberedScrollTarget = new ItemScrollTarget(itemProcessor);
                    composer.updateRememberedValue(rememberedScrollTarget);
                }
                scrollModifier = Squarify.lazyLayoutBeyondBoundsModifier((ItemScrollTarget) rememberedScrollTarget, itemProcessor.o, orientation);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2076718545);
                composer.end(false);
                scrollModifier = EmptyModifier.INSTANCE;
            }
            // The modifier chain runs in order: the caller's modifier, itemProcessor.l,
            // itemProcessor.m, the semantics from Tokens.lazyLayoutSemantics, the scroll modifier
            // and itemProcessor.n.i. ModifierUtils.scrollable then wraps the chain with
            // orientation, elevation, scrollEnabled and decoration.
            LayoutRunner.lazyLayout(stateWrapper, ModifierUtils.scrollable(Tokens.lazyLayoutSemantics(modifier.then(itemProcessor.l).then(itemProcessor.m), stateWrapper, semantics, orientation, scrollEnabled).then(scrollModifier).then(itemProcessor.n.i), itemProcessor, orientation, elevation, scrollEnabled, decoration, itemProcessor.g), itemProcessor.p, measurePolicy, composer, 0);
        } else {
            // When the body is skipped, shape2 and border2 take the passed values for the restart
            // object; scrollParams2 and colors2 already hold them.
            composer.skipToGroupEnd();
            shape2 = shape;
            border2 = border;
        }
        ScopeRecorder recorder = composer.endRestartGroup();
        if (recorder != null) {
            // The restart keeps the resolved values (null for defaults) together with the original
            // defaults mask, so a re-run applies the same defaults again.
            recorder.d = new ScaffoldRestart(modifier, itemProcessor, spacingParams, vertical, decoration, scrollEnabled, elevation, scrollParams2, colors2, shape2, border2, callback, flags, flags1, defaults);
        }
    }

    /**
     * Like rememberCallback, but it stores a ContentHolder pairing content with
     * composer.applyContext(), which is read on every call even when nothing is stored.
     */
    public static final void rememberContentSlot(Composer composer, Function2 content, Object key) {
        CompositionParent scope = composer.applyContext();
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyHolder.EMPTY) {
            composer.updateRememberedValue(new ContentHolder(scope, content));
        }
    }

    /**
     * Both keys reach composer.changed through |, as in rememberCallbackPair, before the slot is
     * read.
     */
    public static final void rememberContentSlotPair(Object key1, Object key2, Function2 content, Composer composer) {
        CompositionParent scope = composer.applyContext();
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyHolder.EMPTY) {
            composer.updateRememberedValue(new ContentHolder(scope, content));
        }
    }

    /**
     * Shows the export sheet. Five remembered states hold the format (starting at
     * ExportFormat.TXT), whether to encrypt (starting true), the passphrase and its repeat (both
     * empty) and an error value (null). These, the four resolved strings, context, threadRecord,
     * title and onDismiss go to an ExportDialogContent shown in Scaffold.modalBottomSheet, which
     * also gets onDismiss as its first argument.
     */
    public static final void showExportDialog(ThreadRecord threadRecord, String title, ContactSource onDismiss, Composer composer, int flags) {
        Object rememberedFormat;
        Object rememberedEncrypt;
        Object rememberedPassphrase;
        Object rememberedRepeat;
        Object rememberedError;
        // A null onDismiss fails here with NullPointerException before any group is started.
        onDismiss.getClass();
        composer.startRestartGroup(449058534);
        // threadRecord and title each own a 3-bit field, set to 4 when the composer check is true
        // and 2 when false. onDismiss is not tracked.
        int dirty = (composer.changedInstance(threadRecord) ? 4 : 2) | flags | (composer.changed(title) ? 32 : 16);
        // 147 masks bits 0, 1, 4 and 7. The body is skipped only when bit 0 is clear and the other
        // three are set, as when neither threadRecord nor title changed and the caller's flags set
        // bit 7.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Context context = (Context) composer.consume(LocalContext.KEY);
            rememberedFormat = composer.rememberedValue();
            Object empty = EmptyHolder.EMPTY;
            // Each state is created only while its slot reads EMPTY, so the defaults apply on the
            // first run and later values survive recomposition.
            if (rememberedFormat == empty) {
                rememberedFormat = SnapshotStates.mutableStateOf(ExportFormat.TXT);
                composer.updateRememberedValue(rememberedFormat);
            }
            MutableState format = (MutableState) rememberedFormat;
            rememberedEncrypt = composer.rememberedValue();
            if (rememberedEncrypt == empty) {
                rememberedEncrypt = SnapshotStates.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedEncrypt);
            }
            MutableState encrypt = (MutableState) rememberedEncrypt;
            rememberedPassphrase = composer.rememberedValue();
            if (rememberedPassphrase == empty) {
                rememberedPassphrase = SnapshotStates.mutableStateOf("");
                composer.updateRememberedValue(rememberedPassphrase);
            }
            MutableState passphrase = (MutableState) rememberedPassphrase;
            rememberedRepeat = composer.rememberedValue();
            if (rememberedRepeat == empty) {
                rememberedRepeat = SnapshotStates.mutableStateOf("");
                composer.updateRememberedValue(rememberedRepeat);
            }
            MutableState repeat = (MutableState) rememberedRepeat;
            rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedError);
            }
            // The strings are resolved during composition and handed to the content as plain
            // values.
            String shareChooser = StringResources.stringResource(R.string.export_share_chooser, composer);
            String needPassphrase = StringResources.stringResource(R.string.export_need_passphrase, composer);
            String passphraseMismatch = StringResources.stringResource(R.string.export_passphrase_mismatch, composer);
            String exportFailed = StringResources.stringResource(R.string.export_failed, composer);
            Scaffold.modalBottomSheet(onDismiss, null, null, 0.0f, false, null, 0L, 0L, 0L, null, null, null, AddressUtil.composableLambda(-1409158332, new ExportDialogContent(
                    needPassphrase, passphraseMismatch, threadRecord, title, context, shareChooser, onDismiss, exportFailed, format, encrypt, passphrase, repeat, (MutableState) rememberedError), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeRecorder recorder = composer.endRestartGroup();
        if (recorder != null) {
            // The restart keeps the original flags, and a re-run recomputes the change fields from
            // them.
            recorder.d = new ExportDialogRecorder(threadRecord, title, onDismiss, flags, 5);
        }
    }

    /**
     * Builds the 24 by 24 filled cloud vector on first use and caches it in cloudIcon; later calls
     * return the cached instance.
     */
    public static final ImageVector getCloudIcon() {
        ImageVector vector = ComposeUtil.cloudIcon;
        if (vector != null) {
            return vector;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Cloud", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        SolidColor fill = new SolidColor(ColorValue.BLACK);
        PathBuilder path = new PathBuilder();
        path.moveTo(19.35f, 10.04f);
        path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
        path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
        path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
        // Relative segments start from the current point, here (0, 14). The last relative curve
        // ends at (24 - 4.65, 15 - 4.96) = (19.35, 10.04), the start point, before close().
        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
        path.horizontalLineToRelative(13.0f);
        path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
        path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
        path.close();
        VectorIconBuilder.addPath(builder, path.a, fill);
        ComposeUtil.cloudIcon = builder.build();
        return ComposeUtil.cloudIcon;
    }

    /**
     * Only the second half of position is checked. A value of 0 or less maps to index 0, and a value of
     * context.b.e or more maps to the text length, one past the last character.
     */
    public static final int offsetToCharIndex(long position, TextContext context) {
        if (Float.intBitsToFloat((int) (position & 4294967295L)) <= 0.0f) {
            return 0;
        }
        if (Float.intBitsToFloat((int) (position & 4294967295L)) >= context.b.e) {
            return context.a.a.b.length();
        }
        return context.b.g(position);
    }

    /**
     * Bundle.getBundle returns null both when the key is absent and when it holds a non-Bundle
     * value, and either case goes to Errors.illegalArgument.
     */
    public static final Bundle requireSavedBundle(String key, Bundle bundle) {
        Bundle saved = bundle.getBundle(key);
        if (saved != null) {
            return saved;
        }
        Errors.illegalArgument(Strings.concat("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * The message uses the runtime class name, or the word null, as in "java.lang.String cannot be
     * cast to kotlin.collections.MutableMap". The exception passes through
     * AddressUtil.sanitizeStackTrace with this class's name and is always thrown.
     */
    public static void throwClassCast(Object value, String targetType) {
        ClassCastException e = new ClassCastException(StringConcat.concat(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType));
        AddressUtil.sanitizeStackTrace(e, ComposeUtil.class.getName());
        throw e;
    }

    /**
     * Filled on the first call to getCloudIcon and read by later calls.
     */
    public static ImageVector cloudIcon;
    public static ImageVector secondaryIcon;
    public static final float[] lookupTable = new float[91];
    public static final ComposableLambda springSpec = new ComposableLambda(636288403, new SingletonContent(0), false);
    public static final ComposableLambda fastSpringSpec = new ComposableLambda(-1357803046, new SingletonContent(1), false);
    public static final int[] emptyIntArray = new int[0];
    public static final long[] emptyLongArray = new long[0];
    public static final Object[] emptyObjectArray = new Object[0];
    public static final StaticHolder staticBlockHolder = new StaticHolder();
    /**
     * CIE xy chromaticity pairs of standard white points: illuminant C, D50, D60 and D65.
     */
    public static final WhitePoint whitePointC = new WhitePoint(0.31006f, 0.31616f);
    public static final WhitePoint whitePointD50 = new WhitePoint(0.34567f, 0.3585f);
    public static final WhitePoint whitePointD60 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint whitePointD65 = new WhitePoint(0.31271f, 0.32902f);
    /**
     * The D50 white point as XYZ tristimulus values scaled so that Y is 1.
     */
    public static final float[] whitePointD50Xyz = new float[]{0.964212f, 1.0f, 0.825188f};
    public static final ColorRole defaultSurfaceRole = ColorRole.SurfaceContainer;
    public static final float defaultStrokeWidth = 3.0f;
    public static final CornerSize defaultCornerSize = CornerSize.CornerExtraSmall;
    public static final StackTraceElement[] emptyTraceArray = new StackTraceElement[0];
    public static final KeyRecord shapeSpecSmall = new KeyRecord(14, new KeyFactory(0), new KeyComparator(18));
    public static final KeyRecord shapeSpecMedium = new KeyRecord(14, new KeyFactory(1), new KeyComparator(19));
    public static final KeyRecord shapeSpecLarge = new KeyRecord(14, new KeyFactory(2), new KeyComparator(20));
    public static final KeyRecord shapeSpecExtraLarge = new KeyRecord(14, new KeyFactory(3), new KeyComparator(21));
    public static final KeyRecord shapeSpecFull = new KeyRecord(14, new KeyFactory(4), new KeyComparator(22));
    public static final StackTraceElement[] emptyTraceArrayAlt = new StackTraceElement[0];
}
