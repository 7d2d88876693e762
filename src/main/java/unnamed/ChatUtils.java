/*
 * Gathers static helpers for a chat screen built on a slot-based Composer API, plus small list,
 * layout, packed-offset, coroutine and platform utilities. The capitalised composables each open a
 * restart group, decide from change bits whether their body runs, and register a restart lambda
 * that calls them again with the same arguments. MessageRow lays out one message through
 * MessageBubble and MessageMeta, and attachments render through AttachmentRow, ImageAttachment and
 * attachmentMenu. loadAttachments reads content Uris against a byte budget given by its caller,
 * remainingAttachmentBudget computes what is left of a 50 MiB cap, and showTooLargeToast reports
 * the first rejected name. Shared state is limited to the constants made in the static block and
 * lazily filled icon caches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import com.welderen.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ChatUtils {
   /**
    * Filled by getArrowBack on its first call and returned as-is afterwards; stays null until
    * then.
    */
   public static VectorIcon arrowBackCache;
   /**
    * All four sizes are fixed in the static block: SMALL 12, MEDIUM 16, LARGE 20 and XLARGE 80.
    */
   public static final float SIZE_MEDIUM;
   public static final float SIZE_SMALL;
   public static final float SIZE_LARGE;
   public static final float SIZE_XLARGE;
   /**
    * Filled by getLanguageIcon on its first call and reused afterwards.
    */
   public static VectorIcon languageCache;
   /**
    * Built once in the static block. ARRANGE_START lays out the rows of AttachmentRow and
    * MessageRow, ARRANGE_TOP their inner columns, and ARRANGE_CENTER the column of
    * EmptyChatPlaceholder.
    */
   public static final HorizontalSpacing ARRANGE_START;
   public static final HorizontalSpacing ARRANGE_END;
   public static final VerticalSpacing ARRANGE_TOP;
   public static final SpacingVariant ARRANGE_CENTER;
   public static final SpacingVariant ARRANGE_SPACE_BETWEEN;
   /**
    * Each holder is built once in the static block from a fixed integer key, its own
    * IndexedContent index (ExtraIndexedContent for FAB_CONTENT) and the same false flag.
    */
   public static final CachedLambda ARROW_BACK_ICON;
   public static final CachedLambda LANGUAGE_ICON;
   public static final CachedLambda FILE_ICON;
   public static final CachedLambda ADD_ICON;
   public static final CachedLambda EMPTY_CHAT_CONTENT;
   public static final CachedLambda READ_ICON;
   public static final CachedLambda SENT_ICON;
   public static final CachedLambda FAB_CONTENT;
   /**
    * Named sentinel objects. Each is built with the same second argument 3, so they differ only by
    * their name string and by object identity.
    */
   public static final NamedMarker REMOVED_TASK;
   public static final NamedMarker CLOSED_EMPTY;
   public static final NamedMarker COMPLETING_ALREADY;
   public static final NamedMarker COMPLETING_WAITING_CHILDREN;
   public static final NamedMarker COMPLETING_RETRY;
   public static final NamedMarker TOO_LATE_TO_CANCEL;
   public static final NamedMarker SEALED;
   /**
    * Two shared boolean holders, one for each value.
    */
   public static final BoolSymbol FALSE_HOLDER;
   public static final BoolSymbol TRUE_HOLDER;
   public static final NamedMarker NO_OWNER;
   /**
    * Shared zero-length array, so code needing an empty stack trace does not allocate a new one.
    */
   public static final StackTraceElement[] EMPTY_STACK_TRACE;
   /**
    * A fixed colour role and the 0.38 alpha, both set in the static block.
    */
   public static final ColorRole ON_SURFACE_VARIANT;
   public static final float DISABLED_ALPHA;

   static {
      SIZE_MEDIUM = 16.0F;
      SIZE_SMALL = 12.0F;
      SIZE_LARGE = 20.0F;
      SIZE_XLARGE = 80.0F;
      ARRANGE_START = new HorizontalSpacing(3);
      ARRANGE_END = new HorizontalSpacing(2);
      ARRANGE_TOP = new VerticalSpacing();
      ARRANGE_CENTER = new SpacingVariant(20);
      ARRANGE_SPACE_BETWEEN = new SpacingVariant(21);
      IndexedContent content1 = new IndexedContent(23);
      ARROW_BACK_ICON = new CachedLambda(1543592583, content1, false);
      IndexedContent content2 = new IndexedContent(24);
      LANGUAGE_ICON = new CachedLambda(-2054342461, content2, false);
      IndexedContent content3 = new IndexedContent(25);
      FILE_ICON = new CachedLambda(-1161375476, content3, false);
      IndexedContent content4 = new IndexedContent(26);
      ADD_ICON = new CachedLambda(-1554374421, content4, false);
      IndexedContent content5 = new IndexedContent(27);
      EMPTY_CHAT_CONTENT = new CachedLambda(-2098128694, content5, false);
      IndexedContent content6 = new IndexedContent(28);
      READ_ICON = new CachedLambda(-2047477951, content6, false);
      IndexedContent content7 = new IndexedContent(29);
      SENT_ICON = new CachedLambda(-562531606, content7, false);
      ExtraIndexedContent extraContent = new ExtraIndexedContent(0);
      FAB_CONTENT = new CachedLambda(-1375019465, extraContent, false);
      REMOVED_TASK = new NamedMarker("REMOVED_TASK", 3);
      CLOSED_EMPTY = new NamedMarker("CLOSED_EMPTY", 3);
      COMPLETING_ALREADY = new NamedMarker("COMPLETING_ALREADY", 3);
      COMPLETING_WAITING_CHILDREN = new NamedMarker("COMPLETING_WAITING_CHILDREN", 3);
      COMPLETING_RETRY = new NamedMarker("COMPLETING_RETRY", 3);
      TOO_LATE_TO_CANCEL = new NamedMarker("TOO_LATE_TO_CANCEL", 3);
      SEALED = new NamedMarker("SEALED", 3);
      FALSE_HOLDER = new BoolSymbol(false);
      TRUE_HOLDER = new BoolSymbol(true);
      NO_OWNER = new NamedMarker("NO_OWNER", 3);
      EMPTY_STACK_TRACE = new StackTraceElement[0];
      ON_SURFACE_VARIANT = ColorRole.OnSurfaceVariant;
      DISABLED_ALPHA = 0.38F;
   }

   /**
    * Returns size minus one, so an empty list gives -1 and a three-element list gives 2. The
    * getClass call throws NullPointerException for a null list before size is read.
    */
   public static int lastIndex(List list) {
      list.getClass();
      return list.size() - 1;
   }

   /**
    * Keeps one holder per view in the view tag pooling_container_listener_holder_tag. The first
    * call creates and stores it, and later calls on the same view return that same object.
    */
   public static final PoolingListenerHolder getPoolingContainerListener(View view) {
      PoolingListenerHolder holder = (PoolingListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
      if (holder == null) {
         holder = new PoolingListenerHolder();
         view.setTag(R.id.pooling_container_listener_holder_tag, holder);
      }
      return holder;
   }

   /**
    * Two bits of defaults select fallbacks: bit 1 replaces context with EmptyTaskContext.INSTANCE,
    * and bit 2 replaces start with StartMode.DEFAULT. For example, defaults 3 ignores both passed
    * values. The chosen context is merged with the scope's context through CoreHelpers.newContext
    * before the task is built.
    */
   public static DeferredTask stateIn(TaskScope scope, TaskContext context, StartMode start, Action2 block, int defaults) {
      if ((defaults & 1) != 0) {
         context = EmptyTaskContext.INSTANCE;
      }
      if ((defaults & 2) != 0) {
         start = StartMode.DEFAULT;
      }
      TaskContext newContext = CoreHelpers.newContext(scope, context);
      DeferredTask task;
      // A LAZY start gets a LazyDeferredTask that keeps the block. Any other mode builds a
      // DeferredTask with the flag true. In both cases start is then called with the task as
      // receiver and with the block.
      if (start == StartMode.LAZY) {
         task = new LazyDeferredTask(newContext, block);
      } else {
         task = new DeferredTask(newContext, true);
      }
      task.start(start, task, block);
      return task;
   }

   /**
    * Wraps the element in Collections.singletonList, whose size and content cannot change. The
    * getClass call only checks the result for null.
    */
   public static List singletonList(Object element) {
      List list = Collections.singletonList(element);
      list.getClass();
      return list;
   }

   /**
    * An empty array yields the shared EmptyLists.INSTANCE. A non-empty result is a fixed-size
    * view backed by elements: set() writes into the array, and add or remove throw
    * UnsupportedOperationException.
    */
   public static List listOfArray(Object... elements) {
      if (elements.length > 0) {
         List list = Arrays.asList(elements);
         list.getClass();
         return list;
      }
      return EmptyLists.INSTANCE;
   }

   /**
    * An empty call returns a new empty ArrayList. Otherwise the elements pass through
    * ArrayCollection into a new ArrayList that, unlike the result of listOfArray, can grow and
    * shrink.
    */
   public static ArrayList arrayListOf(Object... elements) {
      if (elements.length == 0) {
         return new ArrayList<>();
      }
      return new ArrayList<>(new ArrayCollection(elements, true));
   }

   // Places the items centred within the total size; reversed order fills from the last item.
   public static void arrangeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      int index = 0;
      int consumed = 0;
      for (int size : sizes) {
         consumed += size;
      }
      // The leftover space is halved as a float and each position is rounded separately. For
      // totalSize 100 and sizes {20, 30}, consumed is 50 and current starts at 25, giving 25 and
      // 45; totalSize 101 starts at 25.5, which rounds to 26. If the sizes exceed totalSize, the
      // start goes negative. outPositions must be at least as long as sizes.
      float current = (totalSize - consumed) / 2.0F;
      if (!reverse) {
         int length = sizes.length;
         int position = 0;
         while (index < length) {
            int size = sizes[index];
            outPositions[position] = Math.round(current);
            current += (float) size;
            index++;
            position++;
         }
      } else {
         // Walks from the last index down, so with {20, 30} in 100, index 1 gets 25 and index 0
         // gets 55.
         for (int position = sizes.length - 1; -1 < position; position--) {
            int size = sizes[position];
            outPositions[position] = Math.round(current);
            current += (float) size;
         }
      }
   }

   // Spreads the remaining space evenly between the items.
   public static void arrangeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      // An empty sizes array writes nothing to outPositions.
      if (sizes.length != 0) {
         int index = 0;
         int consumed = 0;
         for (int size : sizes) {
            consumed += size;
         }
         // The gap divides the leftover space by the number of gaps, with a minimum of one. For
         // totalSize 100 and sizes {10, 20, 30}, consumed is 60 and the gap is 20, so the
         // positions become 0, 30 and 70.
         float gap = (float) (totalSize - consumed) / Math.max(sizes.length - 1, 1);
         float current;
         // With a single item, forward order places it at 0, while reverse starts it at the whole
         // gap and pushes it to the far end. For totalSize 100 and size 30 that is 70.
         if (reverse && sizes.length == 1) {
            current = gap;
         } else {
            current = 0.0F;
         }
         if (!reverse) {
            int length = sizes.length;
            int position = 0;
            while (index < length) {
               int size = sizes[index];
               outPositions[position] = Math.round(current);
               current += size + gap;
               index++;
               position++;
            }
         } else {
            // Reverse order gives 0 to the last index and walks backwards. With {10, 20, 30} in
            // 100, index 2 gets 0, index 1 gets 50 and index 0 gets 90.
            for (int position = sizes.length - 1; -1 < position; position--) {
               int size = sizes[position];
               outPositions[position] = Math.round(current);
               current += size + gap;
            }
         }
      }
   }

   // Adds an integer offset (packed as two ints) to a packed float offset.
   public static final long addOffset(long offset, long delta) {
      // The high 32 bits of offset hold x as float bits, while those of delta hold a plain int;
      // the low halves hold y the same way. Each half is added separately and packed back, so
      // offset (1.5, 2.0) plus delta (3, -1) gives (4.5, 1.0).
      float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (delta >> 32);
      float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) + (int) (delta & 0xffffffffL);
      // Masking y to its low 32 bits stops the sign extension of a negative y's bits from
      // overwriting x in the upper half.
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   /**
    * The caller must already hold a transaction on the writable database. getClass rejects a null
    * database, and assertNotMainThread runs first. Outside a transaction, throw null raises a
    * NullPointerException instead of running the query.
    */
   public static final Cursor queryInTransaction(WorkDatabase database, SupportQuery query) {
      database.getClass();
      database.assertNotMainThread();
      if (!database.getOpenHelper().getWritableDatabase().delegate.inTransaction()) {
         throw null;
      }
      return database.getOpenHelper().getWritableDatabase().query(query);
   }

   // Reads the picked files while the byte budget lasts; names of files that do not fit are collected separately.
   public static final AttachmentLoadResult loadAttachments(Context context, List uris, long budget) {
      context.getClass();
      uris.getClass();
      // loaded collects readable attachments in Uri order. tooLarge collects the display names
      // rejected for size, for showTooLargeToast.
      ArrayList loaded = new ArrayList<>();
      ArrayList tooLarge = new ArrayList<>();
      for (Uri uri : (List<Uri>) uris) {
         Exception error;
         String name;
         Long size;
         queried: {
            Cursor cursor;
            try {
               // "file" is the name kept when the provider gives no cursor or no display name. A
               // null cursor also leaves size unknown, so such a file is only limited while it is
               // being read.
               name = "file";
               cursor = context.getContentResolver().query(uri, null, null, null, null);
               if (cursor == null) {
                  size = null;
                  break queried;
               }
            } catch (Exception e1) {
               // If the query itself throws, the Uri is skipped and lands in neither list.
               error = e1;
               continue;
            }
            try {
               if (cursor.moveToFirst()) {
                  // These are the display-name and size columns of OpenableColumns. A missing
                  // column or a null value leaves the defaults in place.
                  int nameIndex = cursor.getColumnIndex("_display_name");
                  if (nameIndex >= 0) {
                     String displayName = cursor.getString(nameIndex);
                     if (displayName != null) {
                        name = displayName;
                     }
                  }
                  int sizeIndex = cursor.getColumnIndex("_size");
                  if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                     size = cursor.getLong(sizeIndex);
                  } else {
                     size = null;
                  }
               } else {
                  size = null;
               }
            } catch (Throwable e1) {
               // The nested rethrow hands the original failure to closeFinally, which closes the
               // cursor. An Exception then skips this Uri, while an Error propagates out of the
               // method.
               try {
                  throw e1;
               } catch (Throwable e2) {
                  try {
                     SharedUi.closeFinally(cursor, e1);
                     throw e2;
                  } catch (Exception e3) {
                     error = e3;
                     continue;
                  }
               }
            }
            try {
               // The cursor is closed before the stream is opened, so the two are never open
               // together.
               cursor.close();
            } catch (Exception e1) {
               error = e1;
               continue;
            }
         }
         InputStream stream;
         long readTotal;
         long limit;
         try {
            // A reported size above the remaining budget rejects the file without opening it. An
            // unknown size falls through to the capped read below.
            if (size != null && size > budget) {
               tooLarge.add(name);
               continue;
            }
            stream = context.getContentResolver().openInputStream(uri);
            // A provider that returns no stream drops the Uri, with no entry in either list.
            if (stream == null) {
               continue;
            }
            readTotal = 0L;
            // A negative budget is clamped to zero, so any non-empty file then counts as too
            // large.
            limit = budget < 0L ? 0L : budget;
         } catch (Exception e1) {
            error = e1;
            continue;
         }
         byte[] bytes;
         try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Reads in 64 KiB chunks and stops once the running total passes limit, so an
            // understated size cannot make the method buffer much beyond the budget. With limit
            // 100000, two full reads reach 131072, bytes becomes null and the file is rejected.
            byte[] buffer = new byte[65536];
            while (true) {
               int read = stream.read(buffer);
               if (read < 0) {
                  bytes = output.toByteArray();
                  break;
               }
               readTotal += (long) read;
               if (readTotal > limit) {
                  bytes = null;
                  break;
               }
               output.write(buffer, 0, read);
            }
         } catch (Throwable e1) {
            // As with the cursor, closeFinally closes the stream with the error attached. An
            // Exception skips the Uri, while an Error propagates.
            try {
               throw e1;
            } catch (Throwable e2) {
               try {
                  SharedUi.closeFinally(stream, e1);
                  throw e2;
               } catch (Exception e3) {
                  error = e3;
                  continue;
               }
            }
         }
         try {
            stream.close();
            // bytes is null only when the read passed the limit, which files the name under
            // tooLarge.
            if (bytes == null) {
               tooLarge.add(name);
               continue;
            }
            // Each accepted file shrinks the budget for the files after it. With a 50 MiB budget,
            // a 30 MiB first file leaves 20 MiB, so a second file reporting 25 MiB is rejected
            // before it is opened.
            budget -= (long) bytes.length;
            String type = context.getContentResolver().getType(uri);
            // Without a provider MIME type, the attachment is labelled application/octet-stream.
            if (type == null) {
               type = "application/octet-stream";
            }
            loaded.add(new PickedAttachment(name, type, bytes));
         } catch (Exception e1) {
            error = e1;
         }
      }
      return new AttachmentLoadResult(loaded, tooLarge);
   }

   /**
    * Sums the byte lengths of the attachments and subtracts them from 52,428,800 bytes (50 × 1024
    * × 1024). With 10 MiB and 5 MiB attached the result is 35 MiB, an empty list returns the full
    * cap, and the result goes negative once the total passes the cap.
    */
   public static final long remainingAttachmentBudget(List attachments) {
      attachments.getClass();
      Iterator iterator = attachments.iterator();
      long total = 0L;
      while (iterator.hasNext()) {
         total += (long) ((PickedAttachment) iterator.next()).data.length;
      }
      return 52428800L - total;
   }

   public static final ScrollPosition rememberScrollPosition(Composer composer) {
      Object[] inputs = new Object[0];
      // changedInt(0) compares a constant, so the StateSupplier factory is created on the first
      // composition and reused after that. rememberSaveable gets it with no inputs and
      // ScrollPosition.SAVER.
      boolean changed = composer.changedInt(0);
      Object factory = composer.rememberedValue();
      if (changed || factory == SlotMarkers.EMPTY) {
         factory = new StateSupplier(20);
         composer.updateRememberedValue(factory);
      }
      Action0 init = (Action0) factory;
      return (ScrollPosition) UiSupport.rememberSaveable(inputs, ScrollPosition.SAVER, init, composer, 0);
   }

   /**
    * Rounds the packed x and y floats to the nearest ints and packs those ints the same way, so
    * (2.5, -1.4) becomes (3, -1). The low mask stops a negative y from spilling into x's bits.
    */
   public static final long roundOffset(long offset) {
      int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
      return Math.round(Float.intBitsToFloat((int) (offset & 0xffffffffL))) & 0xffffffffL | (long) x << 32;
   }

   /**
    * Shows only the first rejected name, with 50 filled into chat_attachment_too_large as the
    * limit. An empty list shows nothing. Duration 1 is Toast.LENGTH_LONG.
    */
   public static final void showTooLargeToast(Context context, ArrayList names) {
      context.getClass();
      String first = (String) ListOps.firstOrNull(names);
      if (first == null) {
         return;
      }
      Toast.makeText(context, context.getString(R.string.chat_attachment_too_large, first, Integer.valueOf(50)), 1).show();
   }

   /**
    * Both overflow helpers throw ArithmeticException and never return normally.
    */
   public static void throwCountOverflow() {
      throw new ArithmeticException("Count overflow has happened.");
   }

   public static void throwIndexOverflow() {
      throw new ArithmeticException("Index overflow has happened.");
   }

   /**
    * These four methods copy field for field between the platform Rect and RectF types and
    * IntRectValue and RectValue, keeping the order left, top, right, bottom.
    */
   public static final Rect toRect(IntRectValue rect) {
      return new Rect(rect.left, rect.top, rect.right, rect.bottom);
   }

   public static final RectF toRectF(RectValue rect) {
      return new RectF(rect.left, rect.top, rect.right, rect.bottom);
   }

   public static final RectValue toRectangle(Rect rect) {
      return new RectValue(rect.left, rect.top, rect.right, rect.bottom);
   }

   public static final RectValue toRectangleF(RectF rect) {
      return new RectValue(rect.left, rect.top, rect.right, rect.bottom);
   }

   /**
    * Maps known durations in seconds to their labels: 3600 is one hour, 21600 six hours, 86400 one
    * day, 604800 one week and 2419200 four weeks. Null gives null. Any other value falls back to
    * chat_disappearing_on, so a non-null input never yields null.
    */
   public static final Integer disappearingLabelRes(Long seconds) {
      if (seconds == null) {
         return null;
      }
      if (seconds.longValue() == 3600L) {
         return R.string.chat_disappearing_1h;
      }
      if (seconds.longValue() == 21600L) {
         return R.string.chat_disappearing_6h;
      }
      if (seconds.longValue() == 86400L) {
         return R.string.chat_disappearing_1d;
      }
      if (seconds.longValue() == 604800L) {
         return R.string.chat_disappearing_1w;
      }
      if (seconds.longValue() == 2419200L) {
         return R.string.chat_disappearing_4w;
      }
      return R.string.chat_disappearing_on;
   }

   /**
    * Returns the inner state of an IncompleteStateBox when it has one. Any other value, including
    * a box whose state is null, is returned unchanged.
    */
   public static final Object unboxState(Object state) {
      IncompleteStateBox box;
      if (state instanceof IncompleteStateBox) {
         box = (IncompleteStateBox) state;
      } else {
         box = null;
      }
      if (box != null) {
         IncompleteState inner = box.state;
         if (inner != null) {
            return inner;
         }
      }
      return state;
   }

   /**
    * The chain order is fixed: the rectangle clip comes first, then the vertical ScrollElement,
    * then the ScrollLayoutElement. Both scroll elements are driven by position and its
    * interactions tracker.
    */
   public static UiModifier applyFormModifiers(UiModifier modifier, ScrollPosition position) {
      InteractionTracker interactions = position.interactions;
      return modifier.then(ModifierClips.clip(EmptyModifier.INSTANCE, BasicShapes.RECTANGLE))
            .then(new ScrollElement(null, null, interactions, ScrollAxis.Vertical, position, true, true))
            .then(new ScrollLayoutElement(position));
   }

   /**
    * The menu of an attachment, shown here while open: Save as (the system's create-document
    * picker; the file is written to the Uri chosen) and Share. Returns the long-press action that
    * opens it, or for a file not on this device shows a note saying so (SuspendBlock 11).
    */
   static Action0 attachmentMenu(MessageAttachment attachment, Composer composer) {
      Context context = (Context) composer.consume(PlatformLocals.CONTEXT);
      // Both flags are remembered together in one slot as an array. Index 0 is whether the menu is
      // open and index 1 whether the missing-file note shows; both start false.
      Object states = composer.rememberedValue();
      if (states == SlotMarkers.EMPTY) {
         states = new ObservableState[] {(ObservableState) StateHelpers.mutableStateOf(Boolean.FALSE), (ObservableState) StateHelpers.mutableStateOf(Boolean.FALSE)};
         composer.updateRememberedValue(states);
      }
      ObservableState menuOpen = ((ObservableState[]) states)[0];
      ObservableState missing = ((ObservableState[]) states)[1];
      // Runs when the save picker returns. A null Uri or an attachment with no resolvable local
      // file writes nothing, and an IOException during the copy is only logged.
      ActivityLauncher saveLauncher = LauncherHelpers.rememberLauncher(new ResultContract(6), null, (kotlin.jvm.functions.Function1<Object, Object>) uri -> {
         File file = FileHelper.resolve(attachment.storageKey, attachment.fileName);
         if (uri != null && file != null) {
            // try-with-resources closes the output stream even when Files.copy fails.
            try (OutputStream out = context.getContentResolver().openOutputStream((Uri) uri)) {
               Files.copy(file.toPath(), out);
            } catch (IOException e) {
               Log.w("WeldeRen", "attachment not saved", e);
            }
         }
         return kotlin.Unit.INSTANCE;
      }, composer, 0, 2);
      // The dropdown reads menuOpen on each composition and uses StateAction(menuOpen, 24) as its
      // dismiss action.
      MenuViews.dropdownMenu((Boolean) menuOpen.getValue(), new StateAction(menuOpen, 24), null, 0L, null, null, null, 0L, 0.0F,
            (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) -> {
               // Both entries receive the attachment and menuOpen, together with the launcher or
               // the context they act on.
               SettingsBody.action((Composer) c, ResourceText.stringResource(R.string.chat_save_as, (Composer) c), new SuspendBlock(saveLauncher, attachment, menuOpen, 9));
               SettingsBody.action((Composer) c, ResourceText.stringResource(R.string.chat_share, (Composer) c), new SuspendBlock(context, attachment, menuOpen, 10));
               return kotlin.Unit.INSTANCE;
            }, composer, 48);
      boolean showMissing = (Boolean) missing.getValue();
      // The replace group key differs by branch, 1 when the note shows and 2 when it does not, so
      // the two layouts keep separate slots.
      composer.startReplaceGroup(showMissing ? 1 : 2);
      if (showMissing) {
         SettingsBody.text(composer, ResourceText.stringResource(R.string.chat_attachment_missing, composer), null, 0L);
      }
      composer.endGroup(false);
      return new SuspendBlock(attachment, menuOpen, missing, 11);
   }

   public static final void AttachmentRow(MessageAttachment attachment, boolean outgoing, Composer composer, int changed) {
      composer.startRestartGroup(1435379263);
      // Bits 4 or 2 record whether attachment changed, and 32 or 16 whether outgoing changed; both
      // are added to the caller's changed bits.
      int dirty = changed | (composer.changed(attachment) ? 4 : 2) | (composer.changedBoolean(outgoing) ? 32 : 16);
      // The second argument is false only when bit 1 is clear and both inputs report unchanged, so
      // the masked value is 18. A changed attachment sets 4 instead of 2, the masked value drops
      // to 16, and the argument becomes true.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Context context = (Context) composer.consume(PlatformLocals.CONTEXT);
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         RoundedShape shape = RoundedShapes.rounded(12.0F);
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         UiModifier clipped = ModifierClips.clip(modifier, shape);
         // The click handler is rebuilt when attachment changed, meaning (dirty & 0xe) == 4, or
         // when another Context instance is seen, so it does not keep an older attachment.
         boolean invalid = (dirty & 0xe) == 4 | composer.changedInstance(context);
         Object onClick = composer.rememberedValue();
         if (invalid || onClick == SlotMarkers.EMPTY) {
            onClick = new DispatchRunnable(10, context, attachment);
            composer.updateRememberedValue(onClick);
         }
         // A tap runs the DispatchRunnable with context and attachment, and a long press runs the
         // action from attachmentMenu. The clip comes before the clickable area, and
         // paddingAxis(0, 4) wraps both.
         UiModifier rowModifier = LayoutModifiers.paddingAxis(UiBuilders.combinedClickable(clipped, false, attachmentMenu(attachment, composer), (Action0) onClick, 239), 0.0F, 4.0F, 1);
         RowPolicy rowPolicy = RowLayouts.rowPolicy(ARRANGE_START, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap localMap = composer.currentLocalMap();
         UiModifier materialized = NodeHelpers.materialize(composer, rowModifier);
         UiNodeFactory.COMPANION.getClass();
         NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         // While inserting, a fresh node is created from the constructor. On recomposition the
         // existing node is reused and the setters below only update it.
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         // Measure policy, local map, key hash and modifier are written in this order for both
         // nodes of this row.
         NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
         NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
         NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
         NodeUpdater.set(composer, setLocalMap, localMap);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
         NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
         KeyHashApplier applyKeyHash = UiNodeSetters.APPLY_KEY_HASH;
         NodeUpdater.applyKeyHash(composer, applyKeyHash);
         NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
         NodeUpdater.set(composer, setModifier, materialized);
         VectorIcon icon = SharedUi.fileIcon();
         // The file icon is white on outgoing bubbles and the accent colour otherwise. It is 20 in
         // size and followed by an 8-wide gap before the text column.
         long iconTint = outgoing ? ColorValue.WHITE : Palette.accent;
         IconView.icon(icon, null, SizeModifiers.size(modifier, 20.0F), iconTint, composer, 432, 0);
         LayoutSupport.spacer(composer, SizeModifiers.width(modifier, 8.0F));
         ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(ChatUtils.ARRANGE_TOP, Alignments.START, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap columnLocalMap = composer.currentLocalMap();
         UiModifier columnModifier = NodeHelpers.materialize(composer, modifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
         NodeUpdater.set(composer, setLocalMap, columnLocalMap);
         NodeKeys.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
         NodeUpdater.set(composer, setModifier, columnModifier);
         String fileName = attachment.fileName;
         LocalKey typographyKey = TypographyHelpers.TYPOGRAPHY;
         TextAppearance body = ((TypographySet) composer.consume(typographyKey)).body;
         FontWeightValue medium = FontWeightValue.MEDIUM;
         long nameColor;
         // Each colour choice opens a replace group with its own key, even when it reads nothing,
         // so both branches leave one balanced group.
         if (outgoing) {
            composer.startReplaceGroup(1553162122);
            composer.endGroup(false);
            nameColor = ColorValue.WHITE;
         } else {
            composer.startReplaceGroup(1553163310);
            nameColor = ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).onSurface;
            composer.endGroup(false);
         }
         TextBlock.text(fileName, null, nameColor, 0L, medium, null, 0L, null, 0L, 2, false, 1, 0, body, composer, 1572864, 24960, 110522);
         // Formats.fileSize turns attachment.size into the caption. On outgoing bubbles the
         // caption is white at 80% alpha.
         String sizeText = Formats.fileSize(attachment.size);
         TextAppearance caption = ((TypographySet) composer.consume(typographyKey)).caption;
         long sizeColor;
         if (outgoing) {
            composer.startReplaceGroup(1553172695);
            composer.endGroup(false);
            sizeColor = ColorValue.withAlpha(0.8F, ColorValue.WHITE);
         } else {
            composer.startReplaceGroup(1553174293);
            sizeColor = ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).onSurfaceVariant;
            composer.endGroup(false);
         }
         TextBlock.text(sizeText, null, sizeColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 131066);
         // The first endGroup(true) closes the text column's node and the second closes the row's
         // node.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The restart lambda recomposes this row alone, with the same attachment, outgoing flag
         // and original changed bits.
         restartScope.update = new AttachmentRowRestart(attachment, outgoing, changed, 0);
      }
   }

   public static final Object withContext(TaskContext context, Action2 block, TaskContinuation continuation) {
      try {
         kotlin.coroutines.CoroutineContext oldContext = continuation.getContext();
         Boolean initial = Boolean.FALSE;
         kotlin.coroutines.CoroutineContext newContext;
         // When the fold over context's elements with IntLambda(12) returns false, the new context
         // is simply the old one plus context. Otherwise CoreHelpers.foldContexts merges the two.
         if (!(Boolean) context.fold(new IntLambda(12), initial)) {
            newContext = oldContext.plus(context);
         } else {
            newContext = CoreHelpers.foldContexts(oldContext, context, false);
         }
         // The merged context goes through JobChecks.ensureActive before any work starts.
         JobChecks.ensureActive(newContext);
         Object result;
         // If the merged context equals the old one, the block starts at once through
         // startUndispatched in a ScopeCoroutine, and its result or the suspension marker is
         // returned directly.
         if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine(continuation, newContext);
            result = LayoutSupport.startUndispatched(scopeCoroutine, scopeCoroutine, block);
         } else {
            Alignments interceptorKey = Alignments.INTERCEPTOR_KEY;
            // A different interceptor means the block has to be dispatched: it is created,
            // intercepted and resumed with Unit. A throw at that stage is reported to the
            // coroutine and then rethrown.
            if (!CoreHelpers.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
               DispatchingCoroutine dispatching = new DispatchingCoroutine(continuation, newContext);
               try {
                  UiBuilders.resumeWith(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.create(dispatching, dispatching, block)), UnitValue.INSTANCE);
               } catch (Throwable e) {
                  dispatching.resumeWith(new FailureResult(e));
                  throw e;
               }
               // The decision field settles a race with the block finishing. Value 0 is undecided,
               // so this thread swaps it to 1 and returns COROUTINE_SUSPENDED. Value 2 means the
               // block already completed, so its unboxed state is returned or its failure cause
               // thrown. Value 1 fails with Already suspended.
               AtomicIntegerFieldUpdater decision = DispatchingCoroutine.DECISION;
               do {
                  int current = decision.get(dispatching);
                  if (current != 0) {
                     if (current == 2) {
                        result = unboxState(dispatching.state());
                        if (result instanceof CompletedFailure) {
                           throw ((CompletedFailure) result).cause;
                        }
                        return result;
                     }
                     Errors.illegalState("Already suspended");
                     return null;
                  }
               } while (!decision.compareAndSet(dispatching, 0, 1));
               return SuspendMarker.COROUTINE_SUSPENDED;
            }
            // With the same interceptor but other elements, the block runs undispatched in an
            // UndispatchedCoroutine. The thread-context state is swapped in before the block and
            // restored in finally, even when the block throws.
            UndispatchedCoroutine undispatched = new UndispatchedCoroutine(continuation, newContext);
            TaskContext savedContext = undispatched.context;
            Object threadState = RuntimeHelpers.updateThreadContext(savedContext, null);
            try {
               result = LayoutSupport.startUndispatched(undispatched, undispatched, block);
            } finally {
               RuntimeHelpers.restoreThreadContext(savedContext, threadState);
            }
         }
         return result;
      } catch (Throwable error) {
         // Any throwable, checked or not, leaves unchanged through sneakyThrow.
         throw sneakyThrow(error);
      }
   }

   public static final void ImageAttachment(MessageAttachment attachment, Composer composer, int changed) {
      composer.startRestartGroup(725325224);
      // Only attachment is an input. Bits 4 or 2 mark it changed or unchanged, and the second
      // argument is false only when bit 1 is clear and the attachment is unchanged.
      int dirty = (composer.changed(attachment) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Object fullscreenSlot = composer.rememberedValue();
         EmptySlot empty = SlotMarkers.EMPTY;
         if (fullscreenSlot == empty) {
            // The fullscreen flag starts false and is remembered once.
            fullscreenSlot = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(fullscreenSlot);
         }
         ObservableState fullscreen = (ObservableState) fullscreenSlot;
         String source = attachment.source;
         int sourceChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object loader = composer.rememberedValue();
         // The loader is rebuilt when attachment changed. produceState is keyed on
         // attachment.source, and while the produced value is null, a placeholder is drawn.
         if (sourceChanged != 0 || loader == empty) {
            loader = new ThumbnailLoadContinuation(attachment, null, 1);
            composer.updateRememberedValue(loader);
         }
         Bitmap bitmap = (Bitmap) StateHelpers.produceState(composer, (Action2) loader, source).getValue();
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         // With a bitmap, the image is bounded by widthIn 240 and heightIn 0 to 280 and clipped to
         // radius 16, with the file name as its description. A tap runs StateAction 21 on the
         // fullscreen flag, and a long press uses attachmentMenu.
         if (bitmap != null) {
            composer.startReplaceGroup(183743414);
            BitmapImage image = new BitmapImage(bitmap);
            String fileName = attachment.fileName;
            UiModifier clipped = ModifierClips.clip(SizeModifiers.heightIn(SizeModifiers.widthIn(modifier, 240.0F, 1), 0.0F, 280.0F, 1), RoundedShapes.rounded(16.0F));
            Object onClick = composer.rememberedValue();
            if (onClick == empty) {
               onClick = new StateAction(fullscreen, 21);
               composer.updateRememberedValue(onClick);
            }
            UiBuilders.image(image, fileName, UiBuilders.combinedClickable(clipped, false, attachmentMenu(attachment, composer), (Action0) onClick, 239), composer, 24576, 232);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(184126853);
            // Without a bitmap, a 180-sized rounded box in surfaceVariant stands in for the image.
            BoxLayouts.box(StyleHelpers.background(ModifierClips.clip(SizeModifiers.size(modifier, 180.0F), RoundedShapes.rounded(16.0F)), ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).surfaceVariant, LayoutModifiers.RECT), composer, 0);
            composer.endGroup(false);
         }
         // While fullscreen is set, a dialog shows FullImageContent, and dismissing it runs
         // StateAction 22 on the same flag. The else branch opens a group with another key, so the
         // single endGroup below closes either branch.
         if ((Boolean) fullscreen.getValue()) {
            composer.startReplaceGroup(184312388);
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == empty) {
               onDismiss = new StateAction(fullscreen, 22);
               composer.updateRememberedValue(onDismiss);
            }
            NodeHelpers.dialog((Action0) onDismiss, null, CoreHelpers.rememberLambda(1406283281, new FullImageContent(attachment, fullscreen, 0), composer), composer, 390, 2);
         } else {
            composer.startReplaceGroup(145703066);
         }
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new ImageAttachmentRestart(attachment, changed, 0);
      }
   }

   public static final Object withContextUndispatched(TaskContext context, Object value, Object countOrElement, Action2 block, TaskContinuation continuation) {
      // The thread context is switched to context with countOrElement before the block runs and
      // restored in finally, so it is put back even if the block throws.
      Object threadState = RuntimeHelpers.updateThreadContext(context, countOrElement);
      Object result;
      try {
         ContextContinuation wrapped = new ContextContinuation(continuation, context);
         if (block == null) {
            result = CoroutineIntrinsics.invokeWrapped(block, value, wrapped);
         } else {
            // checkArity(2, block) runs before the block is invoked with value and the wrapped
            // continuation.
            EffectHelpers.checkArity(2, block);
            result = block.invoke(value, wrapped);
         }
      } finally {
         RuntimeHelpers.restoreThreadContext(context, threadState);
      }
      if (result == SuspendMarker.COROUTINE_SUSPENDED) {
         continuation.getClass();
      }
      return result;
   }

   public static final void MessageBubble(ChatMessage message, boolean outgoing, Composer composer, int changed) {
      composer.startRestartGroup(-428466068);
      // Same bit scheme as AttachmentRow: 4 or 2 for the message instance, and 32 or 16 for
      // outgoing.
      int dirty = (composer.changedInstance(message) ? 4 : 2) | changed | (composer.changedBoolean(outgoing) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         String text = message.text;
         List attachments = message.attachments;
         // true when the message has no text and only image attachments
         boolean imageOnly;
         checked: {
            // For example, no text with [image, image] gives true, while no text with [image,
            // document] stops at the document and gives false. Any text, or an empty attachment
            // list, gives false.
            if (text == null && !attachments.isEmpty()) {
               allImages: {
                  if (!attachments.isEmpty()) {
                     Iterator iterator = attachments.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           break allImages;
                        }
                     } while (((MessageAttachment) iterator.next()).isImage());
                     imageOnly = false;
                     break checked;
                  }
               }
               imageOnly = true;
            } else {
               imageOnly = false;
            }
         }
         // A 20-radius bubble in the accent colour for outgoing and in surfaceVariant otherwise.
         // imageOnly goes to BubbleContent together with the message.
         RoundedShape shape = RoundedShapes.rounded(20.0F);
         long color;
         if (outgoing) {
            composer.startReplaceGroup(560978898);
            composer.endGroup(false);
            color = Palette.accent;
         } else {
            composer.startReplaceGroup(560979546);
            color = ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).surfaceVariant;
            composer.endGroup(false);
         }
         SurfaceViews.surface(null, shape, color, 0L, 0.0F, 0.0F, null, CoreHelpers.rememberLambda(-1584535161, new BubbleContent(imageOnly, message, outgoing), composer), composer, 12582912, 121);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new MessagePartRestart(message, outgoing, changed, 1);
      }
   }

   public static final void ChatScreen(MessageStore store, ContactEntry contact, Action0 onBack, Action1 onFirstInputConfirmed, Action0 onSecondaryClick, boolean showExtra, Action1 onSecondInputConfirmed, boolean bodyOption, Composer composer, int changed) {
      // contact.fingerprint is read before any group opens, so a null contact fails here;
      // onBack.getClass is a null check.
      Fingerprint peerId = contact.fingerprint;
      onBack.getClass();
      composer.startRestartGroup(-75535667);
      // Each parameter gets a two-bit field marking it changed or unchanged, at successive 3-bit
      // positions: store 4 or 2, contact 32 or 16, onBack 256 or 128, and so on up to bodyOption
      // at 8388608 or 4194304.
      int dirty = changed | (composer.changedInstance(store) ? 4 : 2) | (composer.changed(contact) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changedInstance(onFirstInputConfirmed) ? 2048 : 1024)
            | (composer.changedInstance(onSecondaryClick) ? 16384 : 8192) | (composer.changedBoolean(showExtra) ? 131072 : 65536) | (composer.changedInstance(onSecondInputConfirmed) ? 1048576 : 524288)
            | (composer.changedBoolean(bodyOption) ? 8388608 : 4194304);
      // The mask keeps bit 1 and the unchanged bit of each of the eight fields. The second
      // argument is false only when all eight report unchanged and bit 1 is clear, which masks to
      // 4793490 (0x492492).
      if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
         Context context = (Context) composer.consume(PlatformLocals.CONTEXT);
         Object scopeSlot = composer.rememberedValue();
         EmptySlot empty = SlotMarkers.EMPTY;
         if (scopeSlot == empty) {
            // The task scope is remembered once and is handed to the picker handlers, the body,
            // the delete confirmation and the disappearing-messages options.
            scopeSlot = EffectHelpers.rememberScope(composer);
            composer.updateRememberedValue(scopeSlot);
         }
         TaskScope scope = (TaskScope) scopeSlot;
         // Scans the current values of store.threads for the first thread whose peer equals the
         // contact's fingerprint. With no match, thread stays null.
         Iterator iterator = ((Iterable) ((Map) StateHelpers.collectAsState(store.threads, composer).getValue()).values()).iterator();
         Object found;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (!CoreHelpers.areEqual(((ThreadRecord) found).peer, peerId));
         ThreadRecord thread = (ThreadRecord) found;
         List emptyList = EmptyLists.INSTANCE;
         List messages;
         if (thread != null) {
            // Messages are sorted again on every composition. Without a thread, the shared empty
            // list is used.
            messages = ListOps.sortedWith(thread.messages, new ComparatorLambda(10));
         } else {
            messages = emptyList;
         }
         // The title falls back in order: the contact's custom name, then the thread's title, then
         // the first eight elements of the fingerprint value in groups of four joined by spaces.
         String title = contact.customName();
         if (title == null) {
            if (thread != null) {
               title = thread.title;
            } else {
               title = null;
            }
            if (title == null) {
               peerId.getClass();
               title = ListOps.joinToString(ByteChunks.chunked(4, ByteChunks.take(8, peerId.value)), " ", null, null, null, 62);
            }
         }
         // The screen's state lives in these remembered slots, read in a fixed order: draft text,
         // picked attachments (starting as the shared empty list), the overflow menu flag, then
         // the dialog flags and their two input fields. Adding or reordering reads changes which
         // stored value each read returns.
         Object draftSlot = composer.rememberedValue();
         if (draftSlot == empty) {
            draftSlot = StateHelpers.mutableStateOf("");
            composer.updateRememberedValue(draftSlot);
         }
         ObservableState draftText = (ObservableState) draftSlot;
         Object pickedSlot = composer.rememberedValue();
         if (pickedSlot == empty) {
            pickedSlot = StateHelpers.mutableStateOf(emptyList);
            composer.updateRememberedValue(pickedSlot);
         }
         ObservableState pickedAttachments = (ObservableState) pickedSlot;
         Object menuSlot = composer.rememberedValue();
         if (menuSlot == empty) {
            menuSlot = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(menuSlot);
         }
         ObservableState menuOpen = (ObservableState) menuSlot;
         Object firstDialogSlot = composer.rememberedValue();
         if (firstDialogSlot == empty) {
            firstDialogSlot = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(firstDialogSlot);
         }
         ObservableState firstDialogOpen = (ObservableState) firstDialogSlot;
         Object confirmDialogSlot = composer.rememberedValue();
         if (confirmDialogSlot == empty) {
            confirmDialogSlot = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(confirmDialogSlot);
         }
         ObservableState confirmDialogOpen = (ObservableState) confirmDialogSlot;
         Object infoDialogSlot = composer.rememberedValue();
         if (infoDialogSlot == empty) {
            infoDialogSlot = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(infoDialogSlot);
         }
         ObservableState infoDialogOpen = (ObservableState) infoDialogSlot;
         Object firstInputSlot = composer.rememberedValue();
         if (firstInputSlot == empty) {
            firstInputSlot = StateHelpers.mutableStateOf("");
            composer.updateRememberedValue(firstInputSlot);
         }
         ObservableState firstInput = (ObservableState) firstInputSlot;
         Object secondDialogSlot = composer.rememberedValue();
         if (secondDialogSlot == empty) {
            secondDialogSlot = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(secondDialogSlot);
         }
         ObservableState secondDialogOpen = (ObservableState) secondDialogSlot;
         Object secondInputSlot = composer.rememberedValue();
         if (secondInputSlot == empty) {
            secondInputSlot = StateHelpers.mutableStateOf("");
            composer.updateRememberedValue(secondInputSlot);
         }
         ObservableState secondInput = (ObservableState) secondInputSlot;
         Object disappearingSlot = composer.rememberedValue();
         if (disappearingSlot == empty) {
            disappearingSlot = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(disappearingSlot);
         }
         ObservableState disappearingDialogOpen = (ObservableState) disappearingSlot;
         // The expiry setting is looked up again when the collected expiry map or the peer
         // changes. The key combines the own identity's public key with the peer's fingerprint
         // value, and a missing entry gives null, which reaches the top bar and the options dialog
         // as expirySeconds.
         boolean expiryChanged = composer.changed((Map) StateHelpers.collectAsState(store.expiryState, composer).getValue()) | composer.changed(peerId);
         Object expirySlot = composer.rememberedValue();
         if (expiryChanged || expirySlot == empty) {
            peerId.getClass();
            expirySlot = (Long) ((Map) store.expiryState.getValue()).get(KeyHelpers.peerKey(store.identity.publicKey, peerId.value));
            composer.updateRememberedValue(expirySlot);
         }
         Long expirySeconds = (Long) expirySlot;
         String threadId = thread != null ? thread.id : null;
         Integer messageCount = messages.size();
         boolean syncChanged = composer.changedInstance(thread) | composer.changedInstance(store);
         Object syncEffect = composer.rememberedValue();
         // The sync effect object is rebuilt when the thread or store instance changes.
         if (syncChanged || syncEffect == empty) {
            syncEffect = new ThreadSyncEffect(thread, store, null);
            composer.updateRememberedValue(syncEffect);
         }
         // Restarts the sync effect when the thread id or the message count changes.
         EffectHelpers.launchedEffect2(threadId, messageCount, (Action2) syncEffect, composer);
         ListScrollState listState = ListStates.rememberListState(composer);
         Integer messageCountKey = messages.size();
         boolean scrollChanged = composer.changedInstance(messages) | composer.changed(listState);
         Object scrollEffect = composer.rememberedValue();
         // The scroll effect holds the messages and the list state, and it is rebuilt when either
         // instance changes.
         if (scrollChanged || scrollEffect == empty) {
            scrollEffect = new ScrollToEndEffect(messages, listState, null, 0);
            composer.updateRememberedValue(scrollEffect);
         }
         // Keyed on message count, so the effect restarts whenever a message is added or removed.
         EffectHelpers.launchedEffect(composer, (Action2) scrollEffect, messageCountKey);
         // A separate effect keyed on whether the IME is visible gets that flag with the messages
         // and list state. It is rebuilt when any of the three changes.
         Boolean keyboardVisibleValue = (Boolean) InsetsAccess.current(composer).ime.visible.getValue();
         boolean keyboardVisible = keyboardVisibleValue;
         boolean keyboardChanged = composer.changedBoolean(keyboardVisible) | composer.changedInstance(messages) | composer.changed(listState);
         Object keyboardEffect = composer.rememberedValue();
         if (keyboardChanged || keyboardEffect == empty) {
            keyboardEffect = new KeyboardScrollEffect(keyboardVisible, messages, listState, null, 0);
            composer.updateRememberedValue(keyboardEffect);
         }
         EffectHelpers.launchedEffect(composer, (Action2) keyboardEffect, keyboardVisibleValue);
         // Two launchers feed the same pickedAttachments state: PickerContract 1 with handler
         // variant 0, and PickerContract 2 with variant 1. Both handlers are rebuilt when the
         // scope or Context instance changes.
         PickerContract mediaContract = new PickerContract(1);
         boolean mediaChanged = composer.changedInstance(scope) | composer.changedInstance(context);
         Object mediaHandler = composer.rememberedValue();
         if (mediaChanged || mediaHandler == empty) {
            mediaHandler = new PickerResultHandler(scope, context, pickedAttachments, 0);
            composer.updateRememberedValue(mediaHandler);
         }
         ActivityLauncher mediaLauncher = LauncherHelpers.rememberLauncher(mediaContract, null, (Action1) mediaHandler, composer, 0, 2);
         PickerContract fileContract = new PickerContract(2);
         boolean fileChanged = composer.changedInstance(scope) | composer.changedInstance(context);
         Object fileHandler = composer.rememberedValue();
         if (fileChanged || fileHandler == empty) {
            fileHandler = new PickerResultHandler(scope, context, pickedAttachments, 1);
            composer.updateRememberedValue(fileHandler);
         }
         ActivityLauncher fileLauncher = LauncherHelpers.rememberLauncher(fileContract, null, (Action1) fileHandler, composer, 0, 2);
         // The top bar receives the menu and dialog flags, the input fields and the callbacks. The
         // body receives the messages, list state, draft, picked attachments and both launchers.
         ScaffoldViews.scaffold(null,
               CoreHelpers.rememberLambda(1975095953,
                     new SettingsTopBar(contact, thread, title, store, expirySeconds, onBack, menuOpen, onFirstInputConfirmed, showExtra, onSecondInputConfirmed, onSecondaryClick,
                           disappearingDialogOpen, firstInput, firstDialogOpen, secondInput, secondDialogOpen, confirmDialogOpen, infoDialogOpen), composer), null, null, null, 0, 0L, 0L, null,
               CoreHelpers.rememberLambda(1100167580, new SettingsBody(bodyOption, title, messages, listState, scope, store, contact, pickedAttachments, mediaLauncher, fileLauncher, draftText), composer), composer, 805306416, 509);
         // Each dialog opens a group with its own key only while it shows. The hidden case reuses
         // the shared key 274586613, so every branch leaves one balanced group.
         if ((Boolean) firstDialogOpen.getValue()) {
            composer.startReplaceGroup(296746219);
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == empty) {
               onDismiss = new StateAction(firstDialogOpen, 28);
               composer.updateRememberedValue(onDismiss);
            }
            // InputDialogConfirm gets onFirstInputConfirmed, firstInput and the dialog flag. The
            // second dialog below is built the same way with its own input and callback.
            RuntimeHelpers.alertDialog((Action0) onDismiss, CoreHelpers.rememberLambda(2014760864, new InputDialogConfirm(onFirstInputConfirmed, firstInput, firstDialogOpen, 0), composer), null,
                  CoreHelpers.rememberLambda(-756443810, new AccountScreenLambda(firstDialogOpen, 7), composer), SharedUi.firstInputDialogTitle, CoreHelpers.rememberLambda(1529200123, new AccountScreenLambda(firstInput, 8), composer), null, 0L,
                  0L, 0L, 0L, null, composer, 1772598, 16276);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(274586613);
            composer.endGroup(false);
         }
         if ((Boolean) secondDialogOpen.getValue()) {
            composer.startReplaceGroup(297864606);
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == empty) {
               onDismiss = new StateAction(secondDialogOpen, 29);
               composer.updateRememberedValue(onDismiss);
            }
            RuntimeHelpers.alertDialog((Action0) onDismiss, CoreHelpers.rememberLambda(901836247, new InputDialogConfirm(onSecondInputConfirmed, secondInput, secondDialogOpen, 1), composer), null,
                  CoreHelpers.rememberLambda(653868053, new AccountScreenLambda(secondDialogOpen, 3), composer), SharedUi.secondInputDialogTitle, CoreHelpers.rememberLambda(-1865567886, new AccountScreenLambda(secondInput, 4), composer), null, 0L,
                  0L, 0L, 0L, null, composer, 1772598, 16276);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(274586613);
            composer.endGroup(false);
         }
         if ((Boolean) confirmDialogOpen.getValue()) {
            composer.startReplaceGroup(299017682);
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == empty) {
               onDismiss = new StateAction(confirmDialogOpen, 25);
               composer.updateRememberedValue(onDismiss);
            }
            // DeleteConfirm gets the thread, which may be null, together with the scope, the store
            // and the dialog flag.
            RuntimeHelpers.alertDialog((Action0) onDismiss, CoreHelpers.rememberLambda(1074250328, new DeleteConfirm(thread, scope, store, confirmDialogOpen), composer), null,
                  CoreHelpers.rememberLambda(826282134, new AccountScreenLambda(confirmDialogOpen, 5), composer), SharedUi.confirmDialogTitle, SharedUi.confirmDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                  16276);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(274586613);
            composer.endGroup(false);
         }
         if ((Boolean) infoDialogOpen.getValue()) {
            composer.startReplaceGroup(425312584);
            // The info dialog needs a thread. With none, an empty group is opened and closed even
            // though the flag stays set.
            if (thread == null) {
               composer.startReplaceGroup(299811095);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(299811096);
               Object onDismiss = composer.rememberedValue();
               if (onDismiss == empty) {
                  onDismiss = new StateAction(infoDialogOpen, 26);
                  composer.updateRememberedValue(onDismiss);
               }
               ComposeUtil.showExportDialog(thread, title, (ContactSource) onDismiss, composer, 384);
               composer.endGroup(false);
            }
         } else {
            composer.startReplaceGroup(274586613);
         }
         // This endGroup closes the outer group opened by either branch above.
         composer.endGroup(false);
         if ((Boolean) disappearingDialogOpen.getValue()) {
            composer.startReplaceGroup(300036497);
            Integer offLabel = R.string.chat_disappearing_off;
            // The list starts with an off option whose seconds are null, followed by each entry of
            // DISAPPEARING_OPTIONS with its label. If those entries were 3600 and 86400, the
            // options would be off, one hour and one day.
            List offOption = singletonList(new OrderedPair(offLabel, null));
            Iterable durations = MessageStore.DISAPPEARING_OPTIONS;
            ArrayList options = new ArrayList<>(IterableOps.collectionSize(durations));
            for (Number number : (Iterable<Number>) durations) {
               long seconds = number.longValue();
               Integer label = disappearingLabelRes(seconds);
               // This check cannot fail, because disappearingLabelRes returns a label for any
               // non-null input.
               label.getClass();
               Long boxedSeconds = seconds;
               options.add(new OrderedPair(label, boxedSeconds));
            }
            ArrayList allOptions = ListOps.plus(offOption, options);
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == empty) {
               onDismiss = new StateAction(disappearingDialogOpen, 27);
               composer.updateRememberedValue(onDismiss);
            }
            // DisappearingOptionsContent receives the options, the current expirySeconds, the
            // scope, the store, the contact and the dialog flag.
            RuntimeHelpers.alertDialog((Action0) onDismiss, CoreHelpers.rememberLambda(1419078490, new AccountScreenLambda(disappearingDialogOpen, 6), composer), null, null, SharedUi.disappearingDialogTitle,
                  CoreHelpers.rememberLambda(-1348325643, new DisappearingOptionsContent(allOptions, expirySeconds, scope, store, contact, disappearingDialogOpen), composer), null, 0L, 0L, 0L, 0L, null, composer,
                  1769526, 16284);
         } else {
            composer.startReplaceGroup(274586613);
         }
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The restart lambda carries all eight inputs and the original changed bits.
         restartScope.update = new SettingsPanelRestart(store, contact, onBack, onFirstInputConfirmed, onSecondaryClick, showExtra, onSecondInputConfirmed, bodyOption, changed);
      }
   }

   public static final void setBooleanState(ObservableState state, boolean value) {
      state.setValue(value);
   }

   public static final void NoticeBubble(String text, Composer composer, int changed) {
      composer.startRestartGroup(219874951);
      int dirty = (composer.changed(text) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // A full-width box with 8 of vertical padding centres a 10-radius surfaceVariant surface,
         // whose content is NoticeLambda variant 2 with the text. The restart lambda uses variant
         // 3 with changed.
         UiModifier padded = LayoutModifiers.paddingAxis(SizeModifiers.FILL_MAX_WIDTH, 0.0F, 8.0F, 1);
         BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap localMap = composer.currentLocalMap();
         UiModifier materialized = NodeHelpers.materialize(composer, padded);
         UiNodeFactory.COMPANION.getClass();
         NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
         NodeUpdater.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap);
         NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.SET_KEY_HASH);
         NodeUpdater.applyKeyHash(composer, UiNodeSetters.APPLY_KEY_HASH);
         NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
         SurfaceViews.surface(null, RoundedShapes.rounded(10.0F), ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).surfaceVariant, 0L, 0.0F, 0.0F, null, CoreHelpers.rememberLambda(-219086138, new NoticeLambda(text, 2), composer), composer,
               12582912, 121);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new NoticeLambda(text, changed, 3);
      }
   }

   public static final void EmptyChatPlaceholder(int changed, Composer composer) {
      composer.startRestartGroup(1773588362);
      if (composer.shouldExecute(changed & 1, changed != 0)) {
         // A column fills the space with 40 of padding and centres its items both ways: a
         // semi-bold title, then the body text in onSurfaceVariant.
         UiModifier padded = LayoutModifiers.paddingAll(SizeModifiers.FILL_MAX_SIZE, 40.0F);
         HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
         ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(ARRANGE_CENTER, centerHorizontally, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap localMap = composer.currentLocalMap();
         UiModifier materialized = NodeHelpers.materialize(composer, padded);
         UiNodeFactory.COMPANION.getClass();
         NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
         NodeUpdater.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap);
         NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.SET_KEY_HASH);
         NodeUpdater.applyKeyHash(composer, UiNodeSetters.APPLY_KEY_HASH);
         NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
         TextBlock.text(ResourceText.stringResource(R.string.chat_empty_title, composer), null, 0L, 0L, FontWeightValue.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
               1572864, 0, 262078);
         String body = ResourceText.stringResource(R.string.chat_empty_body, composer);
         TextAppearance bodyStyle = ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).body;
         TextBlock.text(body, null, ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new IntLambda(changed, 10);
      }
   }

   public static final void ExtendedFab(Action0 onClick, UiModifier modifier, boolean expanded, ShapeValue shape, long containerColor, long contentColor, FabElevation elevation, Composer composer, int changed) {
      composer.startRestartGroup(-1161000600);
      int dirty = changed | (composer.changedInstance(onClick) ? 256 : 128) | 0x32016c00;
      UiModifier actualModifier;
      ShapeValue actualShape;
      FabElevation actualElevation;
      if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
         composer.startDefaults();
         int flags;
         // When bit 1 of changed is set and the composer's defaults are still valid, the passed
         // values are kept. Otherwise modifier becomes empty, shape comes from the FAB shape
         // token, elevation comes from the four elevation tokens, and expanded is set to true.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            actualShape = shape;
            actualElevation = elevation;
            flags = dirty & 0xf1f8ffff;
            actualModifier = modifier;
         } else {
            actualShape = ShapeTokens.shape(StyleHelpers.FAB_SHAPE, composer);
            float base = ElevationTokens.DEFAULT;
            float pressed = ElevationTokens.PRESSED;
            float focused = ElevationTokens.FOCUSED;
            float hovered = ElevationTokens.HOVERED;
            // FabElevation receives the tokens in the order base, pressed, focused, hovered.
            actualElevation = new FabElevation(base, pressed, focused, hovered);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            flags = dirty & 0xf1f8ffff;
            actualModifier = emptyModifier;
            expanded = true;
         }
         composer.endDefaults();
         // FabIconContent takes the expanded flag. flags >> 6 & 0xe moves onClick's field at 256
         // or 128 down to Fab's position at 4 or 2.
         Fab(onClick, actualModifier, actualShape, containerColor, contentColor, actualElevation, CoreHelpers.rememberLambda(632971498, new FabIconContent(expanded), composer), composer, flags >> 6 & 0xe | 0xd86c30);
      } else {
         composer.skipToGroupEnd();
         actualModifier = modifier;
         actualShape = shape;
         actualElevation = elevation;
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The restart lambda keeps the values actually used, including any defaults picked above.
         restartScope.update = new ExtendedFabRestart(onClick, actualModifier, expanded, actualShape, containerColor, contentColor, actualElevation, changed);
      }
   }

   public static final void Fab(Action0 onClick, UiModifier modifier, ShapeValue shape, long containerColor, long contentColor, FabElevation elevation, CachedLambda content, Composer composer, int changed) {
      composer.startRestartGroup(748201188);
      int dirty;
      // A parameter is compared only when the caller left its field zero; a field the caller
      // filled is kept as it came. onClick, for example, is checked only when changed & 6 is 0.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(shape) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedLong(containerColor) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedLong(contentColor) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(elevation) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         // A fixed null slot is compared too, so that its field lines up with the null slot of
         // FabLayout.
         dirty |= composer.changed(null) ? 1048576 : 524288;
      }
      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
      }
      if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }
         composer.endDefaults();
         TextAppearance textStyle = TypographyHelpers.textStyle(StyleHelpers.FAB_TEXT, composer);
         float spacing = FabSizes.CONTENT_SPACING;
         // Shifting left by 9 moves Fab's fields onto FabLayout's layout: modifier 0x30 becomes
         // 0x6000, shape 0x180 becomes 0x30000, and so on up to the null slot at 0x30000000.
         // Content at 0xc00000 is shifted right by 21 to 0x6 for the second mask. 0xd80 fills the
         // spacing and fixed-size fields, 0x180 and 0xc00, and leaves textStyle's field for
         // FabLayout to check.
         int shifted = dirty << 9;
         FabLayout(onClick, textStyle, spacing, modifier, shape, containerColor, contentColor, elevation, content, composer,
               dirty & 0xe | 0xd80 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted | 0xe000000 & shifted
                     | shifted & 0x70000000, dirty >> 21 & 0xe);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new FabRestart(onClick, modifier, shape, containerColor, contentColor, elevation, content, changed);
      }
   }

   public static final void FabLayout(Action0 onClick, TextAppearance textStyle, float spacing, UiModifier modifier, ShapeValue shape, long containerColor, long contentColor, FabElevation elevation, CachedLambda content, Composer composer, int changed,
         int changed1) {
      composer.startRestartGroup(121669932);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(textStyle) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedFloat(spacing) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         // The fixed 56 goes through changedFloat so that its field is filled like the others.
         dirty |= composer.changedFloat(56.0F) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(modifier) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(shape) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedLong(containerColor) ? 1048576 : 524288;
      }
      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changedLong(contentColor) ? 8388608 : 4194304;
      }
      if ((changed & 0x6000000) == 0) {
         dirty |= composer.changed(elevation) ? 67108864 : 33554432;
      }
      if ((changed & 0x30000000) == 0) {
         dirty |= composer.changed(null) ? 536870912 : 268435456;
      }
      int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changedInstance(content) ? 4 : 2) : changed1;
      // The second argument is false only when bit 1 is clear, every field of dirty reports
      // unchanged, and content's field in dirty1 is unchanged too.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }
         composer.endDefaults();
         composer.startReplaceGroup(-282833393);
         // The interaction tracker sits in its own replace group and is created once. The
         // clickable surface and both effects share it.
         Object interactionsSlot = composer.rememberedValue();
         EmptySlot empty = SlotMarkers.EMPTY;
         if (interactionsSlot == empty) {
            interactionsSlot = new InteractionTracker();
            composer.updateRememberedValue(interactionsSlot);
         }
         InteractionTracker interactions = (InteractionTracker) interactionsSlot;
         composer.endGroup(false);
         Object semanticsBlock = composer.rememberedValue();
         if (semanticsBlock == empty) {
            semanticsBlock = new SemanticsLambda(20);
            composer.updateRememberedValue(semanticsBlock);
         }
         UiModifier semanticModifier = SemanticsHelpers.semantics(modifier, false, (Action1) semanticsBlock);
         float baseElevation = elevation.base;
         int shifted = dirty >> 21;
         int elevationBits = shifted & 0x70;
         boolean interactionsChanged = composer.changed(interactions);
         Object animatorSlot = composer.rememberedValue();
         // The animator is built from elevation's base, pressed, hovered and focused values. It is
         // rebuilt when the interactions object changes, not when elevation changes; the update
         // effect below receives new elevation values.
         if (interactionsChanged || animatorSlot == empty) {
            animatorSlot = new ElevationAnimator(elevation.base, elevation.pressed, elevation.hovered, elevation.focused);
            composer.updateRememberedValue(animatorSlot);
         }
         ElevationAnimator animator = (ElevationAnimator) animatorSlot;
         // dirty >> 21 moves elevation's field from 0x6000000 down to 0x30. A value of 32 there
         // means reported changed and rebuilds the block. A value of 0 means not known, so 0 ^
         // 0x30 = 48 > 32 and the composer is asked. A value of 16 means unchanged and keeps the
         // block unless the animator instance changed.
         boolean updateChanged = composer.changedInstance(animator) | ((elevationBits ^ 0x30) > 32 && composer.changed(elevation) || (shifted & 0x30) == 32);
         Object updateEffect = composer.rememberedValue();
         if (updateChanged || updateEffect == empty) {
            updateEffect = new ElevationUpdateBlock(animator, elevation, null, 16);
            composer.updateRememberedValue(updateEffect);
         }
         EffectHelpers.launchedEffect(composer, (Action2) updateEffect, elevation);
         // The collect effect is keyed on interactions and pairs the tracker with the animator.
         boolean collectChanged = composer.changed(interactions) | composer.changedInstance(animator);
         Object collectEffect = composer.rememberedValue();
         if (collectChanged || collectEffect == empty) {
            collectEffect = new InteractionBlock(interactions, animator, null, 17);
            composer.updateRememberedValue(collectEffect);
         }
         EffectHelpers.launchedEffect(composer, (Action2) collectEffect, interactions);
         // The shadow elevation is read from the animator's current value on each composition,
         // while baseElevation is passed straight from elevation.base.
         float shadowElevation = ((DpValue) animator.animatable.holder.current.getValue()).value;
         CachedLambda fabContent = CoreHelpers.rememberLambda(-1779603465, new FabContent(contentColor, textStyle, spacing, content), composer);
         int shifted6 = dirty >> 6;
         // shifted6 moves the fields for shape, container colour and content colour down to
         // clickableSurface's positions (0x1c00, 0xe000, 0x70000). onClick's field stays at 0xe.
         SurfaceViews.clickableSurface(onClick, semanticModifier, false, shape, containerColor, contentColor, baseElevation, shadowElevation, null, interactions, fabContent, composer,
               dirty & 0xe | shifted6 & 0x1c00 | 0xe000 & shifted6 | shifted6 & 0x70000, 260);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new FabBaseRestart(onClick, textStyle, spacing, modifier, shape, containerColor, contentColor, elevation, content, changed, changed1);
      }
   }

   public static final void SaveableStateRoot(CachedLambda content, Composer composer, int changed) {
      composer.startRestartGroup(-709502251);
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         LocalKey registryKey = RegistryLocals.LOCAL_REGISTRY;
         // parentRegistry is read before the holder exists, and the holder's registry is set again
         // from the same local on every run of the body.
         StateRegistry parentRegistry = (StateRegistry) composer.consume(registryKey);
         composer.startReplaceGroup(1967007413);
         Object[] noInputs = new Object[0];
         Object holderFactorySlot = composer.rememberedValue();
         EmptySlot empty = SlotMarkers.EMPTY;
         if (holderFactorySlot == empty) {
            holderFactorySlot = new StateSupplier(18);
            composer.updateRememberedValue(holderFactorySlot);
         }
         Action0 holderFactory = (Action0) holderFactorySlot;
         // The holder comes from rememberSaveable with SaveableStateHolder.SAVER and is created by
         // StateSupplier(18) as its factory.
         SaveableStateHolder holder = (SaveableStateHolder) UiSupport.rememberSaveable(noInputs, SaveableStateHolder.SAVER, holderFactory, composer, 384);
         holder.registry = (StateRegistry) composer.consume(registryKey);
         composer.endGroup(false);
         // The new registry is saved through a SaverPair, with IntLambda 16 to save and
         // RegistryLambda 17 over parentRegistry and holder to restore. It is keyed on
         // parentRegistry, and its factory is rebuilt when the parentRegistry or holder instance
         // changes.
         Object[] inputs = {parentRegistry};
         IntLambda save = new IntLambda(16);
         RegistryLambda restore = new RegistryLambda(17, parentRegistry, holder);
         SaverPair saver = new SaverPair(14, save, restore);
         boolean invalid = composer.changedInstance(parentRegistry) | composer.changedInstance(holder);
         Object registryFactory = composer.rememberedValue();
         if (invalid || registryFactory == empty) {
            registryFactory = new DispatchRunnable(15, parentRegistry, holder);
            composer.updateRememberedValue(registryFactory);
         }
         RestorableRegistry registry = (RestorableRegistry) UiSupport.rememberSaveable(inputs, saver, (Action0) registryFactory, composer, 0);
         // content composes with registryKey bound to the new registry instead of parentRegistry.
         EffectHelpers.provideLocal(registryKey.provides(registry), CoreHelpers.rememberLambda(-412824043, new RegistryContent(18, content, registry), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new ProviderRestart(content, changed, 1);
      }
   }

   public static final void MessageRow(ChatMessage message, Action0 onReply, Action0 onDelete, Composer composer, int changed) {
      composer.startRestartGroup(-991474807);
      // The fields are message 4 or 2, onReply 32 or 16, and onDelete 256 or 128. The second
      // argument is false only when bit 1 is clear and all three report unchanged, which masks to
      // 146.
      int dirty = changed | (composer.changedInstance(message) ? 4 : 2) | (composer.changedInstance(onReply) ? 32 : 16) | (composer.changedInstance(onDelete) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // Only MessageDirection.OUTGOING counts as outgoing; every other direction is laid out as
         // incoming.
         boolean outgoing = message.direction == MessageDirection.OUTGOING;
         Object menuSlot = composer.rememberedValue();
         EmptySlot empty = SlotMarkers.EMPTY;
         if (menuSlot == empty) {
            menuSlot = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(menuSlot);
         }
         ObservableState menuOpen = (ObservableState) menuSlot;
         Context context = (Context) composer.consume(PlatformLocals.CONTEXT);
         // The copied notice and the context are resolved here and handed to the menu items.
         String copiedText = ResourceText.stringResource(R.string.common_copied, composer);
         String text = message.text;
         // An empty string counts as no text, so MessageMenuItems receives null for both cases.
         if (text == null || text.length() <= 0) {
            text = null;
         }
         UiModifier padded = LayoutModifiers.paddingAxis(SizeModifiers.FILL_MAX_WIDTH, 0.0F, 2.0F, 1);
         RowPolicy rowPolicy = RowLayouts.rowPolicy(ARRANGE_START, Alignments.TOP, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap localMap = composer.currentLocalMap();
         UiModifier materialized = NodeHelpers.materialize(composer, padded);
         UiNodeFactory.COMPANION.getClass();
         NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
         NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
         NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
         NodeUpdater.set(composer, setLocalMap, localMap);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
         NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
         KeyHashApplier applyKeyHash = UiNodeSetters.APPLY_KEY_HASH;
         NodeUpdater.applyKeyHash(composer, applyKeyHash);
         NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
         NodeUpdater.set(composer, setModifier, materialized);
         // outgoing messages are pushed to the end by a leading spacer, incoming ones by a trailing spacer
         if (outgoing) {
            composer.startReplaceGroup(-289880022);
            LayoutSupport.spacer(composer, SizeModifiers.widthIn(new WeightModifier(1.0F, true), 0.0F, 2));
         } else {
            composer.startReplaceGroup(-429420267);
         }
         composer.endGroup(false);
         BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.TOP_START, false);
         int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap boxLocalMap = composer.currentLocalMap();
         EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
         UiModifier boxModifier = NodeHelpers.materialize(composer, emptyModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
         NodeUpdater.set(composer, setLocalMap, boxLocalMap);
         NodeKeys.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
         NodeUpdater.set(composer, setModifier, boxModifier);
         Object onLongClickSlot = composer.rememberedValue();
         if (onLongClickSlot == empty) {
            // A long press runs StateAction 20 on the menu flag, and the plain click is a
            // remembered SimpleAction 11.
            onLongClickSlot = new StateAction(menuOpen, 20);
            composer.updateRememberedValue(onLongClickSlot);
         }
         Action0 onLongClick = (Action0) onLongClickSlot;
         Object onClick = composer.rememberedValue();
         if (onClick == empty) {
            onClick = new SimpleAction(11);
            composer.updateRememberedValue(onClick);
         }
         UiModifier clickModifier = UiBuilders.combinedClickable(emptyModifier, false, onLongClick, (Action0) onClick, 239);
         // The bubble and the meta line stack in a column aligned to the end for outgoing messages
         // and to the start for incoming ones.
         HorizontalAlignment alignment = outgoing ? Alignments.END : Alignments.START;
         ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(ChatUtils.ARRANGE_TOP, alignment, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap columnLocalMap = composer.currentLocalMap();
         UiModifier columnModifier = NodeHelpers.materialize(composer, clickModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
         NodeUpdater.set(composer, setLocalMap, columnLocalMap);
         NodeKeys.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
         NodeUpdater.set(composer, setModifier, columnModifier);
         // Only message's field (mask 0xe) is passed to the children. outgoing goes with its field
         // unset, so each child compares it itself.
         int messageBits = dirty & 0xe;
         MessageBubble(message, outgoing, composer, messageBits);
         MessageMeta(message, outgoing, composer, messageBits);
         composer.endGroup(true);
         // The dropdown is composed inside the box after the column and is dismissed through
         // StateAction 24.
         boolean expanded = (Boolean) menuOpen.getValue();
         Object onDismissMenu = composer.rememberedValue();
         if (onDismissMenu == empty) {
            onDismissMenu = new StateAction(menuOpen, 24);
            composer.updateRememberedValue(onDismissMenu);
         }
         MenuViews.dropdownMenu(expanded, (Action0) onDismissMenu, null, 0L, null, null, null, 0L, 0.0F,
               CoreHelpers.rememberLambda(-1930385896, new MessageMenuItems(text, context, copiedText, onReply, onDelete, menuOpen), composer), composer, 48);
         // This endGroup(true) closes the box node. The one after the trailing spacer closes the
         // row.
         composer.endGroup(true);
         // The trailing spacer mirrors the leading one, and both empty branches share the key
         // -429420267.
         if (!outgoing) {
            composer.startReplaceGroup(-289826550);
            LayoutSupport.spacer(composer, SizeModifiers.widthIn(new WeightModifier(1.0F, true), 0.0F, 2));
         } else {
            composer.startReplaceGroup(-429420267);
         }
         composer.endGroup(false);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new MessageRowRestart(message, onReply, onDelete, changed, 3);
      }
   }

   public static final void MessageMeta(ChatMessage message, boolean outgoing, Composer composer, int changed) {
      composer.startRestartGroup(-8963351);
      int dirty = changed | (composer.changedInstance(message) ? 4 : 2) | (composer.changedBoolean(outgoing) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
         // Items are spaced 4 apart with AlignmentLambda(1) and centred vertically, inside padding
         // of 4 by 2.
         SpacedArrangement arrangement = new SpacedArrangement(4.0F, new AlignmentLambda(1));
         EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
         UiModifier padded = LayoutModifiers.paddingPair(emptyModifier, 4.0F, 2.0F);
         RowPolicy rowPolicy = RowLayouts.rowPolicy(arrangement, centerVertically, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap localMap = composer.currentLocalMap();
         UiModifier materialized = NodeHelpers.materialize(composer, padded);
         UiNodeFactory.COMPANION.getClass();
         NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
         NodeUpdater.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap);
         NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.SET_KEY_HASH);
         NodeUpdater.applyKeyHash(composer, UiNodeSetters.APPLY_KEY_HASH);
         NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
         long expiresAt = message.expiresAt;
         boolean read = message.read;
         // expiresAt and sentAt are in seconds: expiresAt is compared with currentTimeMillis /
         // 1000, and sentAt is multiplied by 1000 for Date.
         long remaining = expiresAt - System.currentTimeMillis() / 1000L;
         // countdown shown only for messages expiring within the next day
         String countdown;
         if (remaining > 0L && remaining < 86400L) {
            // 5400 seconds left gives one hour, shown as 1h. 3000 gives 0 hours and 50 minutes,
            // shown as 50m. 30 gives 0 minutes, raised to 1m by max. 86400 or more, or an already
            // expired message, shows nothing.
            long hours = remaining / 3600L;
            if (hours >= 1L) {
               countdown = hours + "h";
            } else {
               countdown = Math.max(1L, remaining / 60L) + "m";
            }
         } else {
            countdown = null;
         }
         if (countdown == null) {
            composer.startReplaceGroup(776008746);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(776008747);
            String timerText = "\u23f1 ".concat(countdown);
            TextAppearance caption = ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).caption;
            TextBlock.text(timerText, null, ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 131066);
            composer.endGroup(false);
         }
         long sentAt = message.sentAt;
         Locale locale = Locale.getDefault();
         locale.getClass();
         // Style 3 is DateFormat.SHORT, formatted with the default locale's pattern.
         String timeText = DateFormat.getTimeInstance(3, locale).format(new Date(sentAt * 1000L));
         timeText.getClass();
         TextAppearance caption = ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).caption;
         LocalKey colorsKey = ThemeColors.LOCAL_COLORS;
         TextBlock.text(timeText, null, ((ColorSet) composer.consume(colorsKey)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 131066);
         if (message.viaLan) {
            composer.startReplaceGroup(776376624);
            // The LAN icon is built once into the shared UiSupport.swapIconCache and reused from
            // there by any code that reads that field.
            VectorIcon lanIcon = UiSupport.swapIconCache;
            if (lanIcon == null) {
               VectorIconBuilder builder = new VectorIconBuilder("Filled.CompareArrows", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               SolidBrush brush = new SolidBrush(ColorValue.BLACK);
               PathBuilder path = new PathBuilder();
               path.moveTo(9.01F, 14.0F);
               path.horizontalLineTo(2.0F);
               path.verticalLineToRelative(2.0F);
               path.horizontalLineToRelative(7.01F);
               path.verticalLineToRelative(3.0F);
               path.lineTo(13.0F, 15.0F);
               path.lineToRelative(-3.99F, -4.0F);
               path.verticalLineTo(14.0F);
               path.close();
               path.moveTo(14.99F, 13.0F);
               path.verticalLineToRelative(-3.0F);
               path.horizontalLineTo(22.0F);
               path.verticalLineTo(8.0F);
               path.horizontalLineToRelative(-7.01F);
               path.verticalLineTo(5.0F);
               path.lineTo(11.0F, 9.0F);
               path.lineTo(14.99F, 13.0F);
               path.close();
               VectorIconBuilder.addPath(builder, path.nodes, brush);
               lanIcon = builder.build();
               UiSupport.swapIconCache = lanIcon;
            }
            String lanLabel = ResourceText.stringResource(R.string.chat_via_lan, composer);
            long lanTint = ((ColorSet) composer.consume(colorsKey)).onSurfaceVariant;
            IconView.icon(lanIcon, lanLabel, SizeModifiers.size(emptyModifier, 13.0F), lanTint, composer, 384, 0);
         } else {
            composer.startReplaceGroup(739543509);
         }
         composer.endGroup(false);
         if (outgoing) {
            composer.startReplaceGroup(776696420);
            // For outgoing messages, the icon, the label and the tint each follow read, with read
            // tinted in the accent colour. Each tint choice opens its own keyed group.
            VectorIcon statusIcon = read ? UiSupport.readIcon() : RuntimeHelpers.sentIcon();
            int groupKey;
            int labelRes;
            if (read) {
               groupKey = -1221865937;
               labelRes = R.string.chat_read;
            } else {
               groupKey = -1221864657;
               labelRes = R.string.chat_sent;
            }
            String statusLabel = GroupedStrings.groupedString(composer, groupKey, labelRes, composer, false);
            long statusTint;
            if (read) {
               composer.startReplaceGroup(-1221861901);
               composer.endGroup(false);
               statusTint = Palette.accent;
            } else {
               composer.startReplaceGroup(-1221860675);
               statusTint = ((ColorSet) composer.consume(colorsKey)).onSurfaceVariant;
               composer.endGroup(false);
            }
            IconView.icon(statusIcon, statusLabel, SizeModifiers.size(emptyModifier, 13.0F), statusTint, composer, 384, 0);
         } else {
            composer.startReplaceGroup(739543509);
         }
         composer.endGroup(false);
         // Closes the row node opened at the top of the body.
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new MessagePartRestart(message, outgoing, changed, 0);
      }
   }

   public static final void AttachmentChip(PickedAttachment attachment, Action0 onRemove, Composer composer, int changed) {
      // The null checks throw before the restart group opens, so a failure leaves the composer's
      // groups untouched.
      attachment.getClass();
      onRemove.getClass();
      composer.startRestartGroup(-288788889);
      int dirty = (composer.changedInstance(attachment) ? 4 : 2) | changed | (composer.changedInstance(onRemove) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // A 12-radius surfaceVariant surface whose content is AttachmentChipContent with onRemove
         // and attachment. Another AttachmentChipContent built with changed serves as the restart
         // lambda.
         SurfaceViews.surface(null, RoundedShapes.rounded(12.0F), ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).surfaceVariant, 0L, 0.0F, 0.0F, null, CoreHelpers.rememberLambda(359577410, new AttachmentChipContent(onRemove, attachment), composer), composer,
               12582912, 121);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.update = new AttachmentChipContent(attachment, onRemove, changed);
      }
   }

   public static final ExecutorService createExecutor(boolean background) {
      PoolThreadFactory threadFactory = new PoolThreadFactory(background);
      // The pool size is one less than the processor count, capped at 4 and raised to at least 2.
      // Eight processors give 4, four give 3, and two give 2, since 1 is raised. PoolThreadFactory
      // receives the background flag.
      ExecutorService service = Executors.newFixedThreadPool(Math.max(2,
            Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), threadFactory);
      service.getClass();
      return service;
   }

   // Penalty for runs of five or more equal cells along rows (horizontal) or columns.
   public static int runPenalty(CellMatrix matrix, boolean horizontal) {
      int inner = matrix.width;
      int height = matrix.height;
      // Horizontal mode walks rows as cells[row][col] for height lines. Otherwise the bounds swap
      // and it walks columns as cells[row][col] with the row index moving.
      int outer = horizontal ? height : inner;
      if (!horizontal) {
         inner = height;
      }
      byte[][] cells = matrix.cells;
      int penalty = 0;
      for (int line = 0; line < outer; line++) {
         // previous starts at -1, so the first cell of each line begins a run of one.
         byte previous = -1;
         int runLength = 0;
         for (int index = 0; index < inner; index++) {
            byte cell;
            if (horizontal) {
               cell = cells[line][index];
            } else {
               cell = cells[index][line];
            }
            if (cell == previous) {
               runLength++;
            } else {
               // A run of length n ≥ 5 adds n - 2. A run of 5 adds 3, a run of 7 adds 5, and a run
               // of 4 adds nothing.
               if (runLength >= 5) {
                  runLength -= 2;
                  penalty += runLength;
               }
               runLength = 1;
               previous = cell;
            }
         }
         // A run that reaches the end of the line is scored here, because no differing cell
         // follows to close it.
         if (runLength >= 5) {
            runLength -= 2;
            penalty = runLength + penalty;
         }
      }
      return penalty;
   }

   public static LaunchedJob launch(TaskScope scope, Action2 block) {
      // Works like stateIn with both defaults: the empty context is merged with the scope's, the
      // start mode is DEFAULT, and the task is a LaunchedJob with the flag true.
      TaskContext context = CoreHelpers.newContext(scope, EmptyTaskContext.INSTANCE);
      LaunchedJob job = new LaunchedJob(context, true);
      job.start(StartMode.DEFAULT, job, block);
      return job;
   }

   public static GrowableList build(GrowableList list) {
      // checkMutable runs before the list is marked read-only. A list with no elements is replaced
      // by the shared GrowableList.EMPTY, though the passed list is still marked read-only.
      list.checkMutable();
      list.readOnly = true;
      if (list.length > 0) {
         return list;
      }
      return GrowableList.EMPTY;
   }

   public static Handler createAsyncHandler(Looper looper) {
      // API 28 and later use HandlerApi28.createAsync directly.
      if (Build.VERSION.SDK_INT >= 28) {
         return HandlerApi28.createAsync(looper);
      }
      try {
         Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
         // Older versions reach the hidden Handler(Looper, Callback, boolean) constructor through
         // reflection, passing no callback and true for async.
         return Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
      } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
         Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
         return new Handler(looper);
      } catch (InvocationTargetException e) {
         // An exception thrown inside the constructor is unwrapped: RuntimeException and Error are
         // rethrown as they are, and anything else is wrapped in a RuntimeException.
         Throwable cause = e.getCause();
         if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
         }
         if (cause instanceof Error) {
            throw (Error) cause;
         }
         throw new RuntimeException(cause);
      }
   }

   public static GrowableList createListBuilder() {
      return new GrowableList(10);
   }

   public static final void drawItems(LayerGroup group, DrawCanvas canvas, DrawTarget target, float alpha, TintFilter filter, BlendStyle blend, DrawOrigin origin) {
      // Draws each child layer in list order and moves the canvas down by that layer's height,
      // stacking the layers top to bottom. The canvas stays translated by the total height, so a
      // caller that needs the original origin afterwards has to restore it.
      ArrayList children = group.children;
      int size = children.size();
      for (int index = 0; index < size; index++) {
         LayerEntry entry = (LayerEntry) children.get(index);
         entry.layer.draw(canvas, target, alpha, filter, blend, origin);
         canvas.translate(0.0F, entry.layer.height());
      }
   }

   /**
    * Builds the 24 by 24 path once, stores it in arrowBackCache and returns the cached instance on
    * later calls.
    */
   public static final VectorIcon getArrowBack() {
      VectorIcon icon = arrowBackCache;
      if (icon != null) {
         return icon;
      }
      VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
      SolidBrush brush = new SolidBrush(ColorValue.BLACK);
      PathBuilder path = new PathBuilder();
      path.moveTo(20.0F, 11.0F);
      path.horizontalLineTo(7.83F);
      path.lineToRelative(5.59F, -5.59F);
      path.lineTo(12.0F, 4.0F);
      path.lineToRelative(-8.0F, 8.0F);
      path.lineToRelative(8.0F, 8.0F);
      path.lineToRelative(1.41F, -1.41F);
      path.lineTo(7.83F, 13.0F);
      path.horizontalLineTo(20.0F);
      path.verticalLineToRelative(-2.0F);
      path.close();
      VectorIconBuilder.addPath(builder, path.nodes, brush);
      return arrowBackCache = builder.build();
   }

   /**
    * Builds the multi-part 24 by 24 path once, stores it in languageCache and returns the cached
    * instance on later calls.
    */
   public static final VectorIcon getLanguageIcon() {
      VectorIcon icon = languageCache;
      if (icon != null) {
         return icon;
      }
      VectorIconBuilder builder = new VectorIconBuilder("Filled.Language", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      SolidBrush brush = new SolidBrush(ColorValue.BLACK);
      PathBuilder path = new PathBuilder();
      path.moveTo(11.99F, 2.0F);
      path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
      path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
      path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
      path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
      path.close();
      path.moveTo(18.92F, 8.0F);
      path.horizontalLineToRelative(-2.95F);
      path.curveToRelative(-0.32F, -1.25F, -0.78F, -2.45F, -1.38F, -3.56F);
      path.curveToRelative(1.84F, 0.63F, 3.37F, 1.91F, 4.33F, 3.56F);
      path.close();
      path.moveTo(12.0F, 4.04F);
      path.curveToRelative(0.83F, 1.2F, 1.48F, 2.53F, 1.91F, 3.96F);
      path.horizontalLineToRelative(-3.82F);
      path.curveToRelative(0.43F, -1.43F, 1.08F, -2.76F, 1.91F, -3.96F);
      path.close();
      path.moveTo(4.26F, 14.0F);
      path.curveTo(4.1F, 13.36F, 4.0F, 12.69F, 4.0F, 12.0F);
      path.reflectiveCurveToRelative(0.1F, -1.36F, 0.26F, -2.0F);
      path.horizontalLineToRelative(3.38F);
      path.curveToRelative(-0.08F, 0.66F, -0.14F, 1.32F, -0.14F, 2.0F);
      path.curveToRelative(0.0F, 0.68F, 0.06F, 1.34F, 0.14F, 2.0F);
      path.lineTo(4.26F, 14.0F);
      path.close();
      path.moveTo(5.08F, 16.0F);
      path.horizontalLineToRelative(2.95F);
      path.curveToRelative(0.32F, 1.25F, 0.78F, 2.45F, 1.38F, 3.56F);
      path.curveToRelative(-1.84F, -0.63F, -3.37F, -1.9F, -4.33F, -3.56F);
      path.close();
      path.moveTo(8.03F, 8.0F);
      path.lineTo(5.08F, 8.0F);
      path.curveToRelative(0.96F, -1.66F, 2.49F, -2.93F, 4.33F, -3.56F);
      path.curveTo(8.81F, 5.55F, 8.35F, 6.75F, 8.03F, 8.0F);
      path.close();
      path.moveTo(12.0F, 19.96F);
      path.curveToRelative(-0.83F, -1.2F, -1.48F, -2.53F, -1.91F, -3.96F);
      path.horizontalLineToRelative(3.82F);
      path.curveToRelative(-0.43F, 1.43F, -1.08F, 2.76F, -1.91F, 3.96F);
      path.close();
      path.moveTo(14.34F, 14.0F);
      path.lineTo(9.66F, 14.0F);
      path.curveToRelative(-0.09F, -0.66F, -0.16F, -1.32F, -0.16F, -2.0F);
      path.curveToRelative(0.0F, -0.68F, 0.07F, -1.35F, 0.16F, -2.0F);
      path.horizontalLineToRelative(4.68F);
      path.curveToRelative(0.09F, 0.65F, 0.16F, 1.32F, 0.16F, 2.0F);
      path.curveToRelative(0.0F, 0.68F, -0.07F, 1.34F, -0.16F, 2.0F);
      path.close();
      path.moveTo(14.59F, 19.56F);
      path.curveToRelative(0.6F, -1.11F, 1.06F, -2.31F, 1.38F, -3.56F);
      path.horizontalLineToRelative(2.95F);
      path.curveToRelative(-0.96F, 1.65F, -2.49F, 2.93F, -4.33F, 3.56F);
      path.close();
      path.moveTo(16.36F, 14.0F);
      path.curveToRelative(0.08F, -0.66F, 0.14F, -1.32F, 0.14F, -2.0F);
      path.curveToRelative(0.0F, -0.68F, -0.06F, -1.34F, -0.14F, -2.0F);
      path.horizontalLineToRelative(3.38F);
      path.curveToRelative(0.16F, 0.64F, 0.26F, 1.31F, 0.26F, 2.0F);
      path.reflectiveCurveToRelative(-0.1F, 1.36F, -0.26F, 2.0F);
      path.horizontalLineToRelative(-3.38F);
      path.close();
      VectorIconBuilder.addPath(builder, path.nodes, brush);
      return languageCache = builder.build();
   }

   /**
    * Returns null unless a subclass overrides it.
    */
   public SyncResult getSynchronousResult(ContextHost host, Object input) {
      return null;
   }

   /**
    * Subclasses supply parseResult, createIntent and getBounds. The class is abstract, so the
    * static helpers above are used without an instance.
    */
   public abstract Object parseResult(Intent intent, int resultCode);

   public abstract Intent createIntent(ContextHost host, Object input);

   public abstract RectValue getBounds();

   /**
    * The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves
    * without a throws clause. The RuntimeException return type only lets callers write throw
    * sneakyThrow(e).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
