/*
 * Suspend lambda that decodes an attachment's image file into a downsampled Bitmap, or returns
 * null when the file cannot be probed or decoded. invoke builds a fresh instance through create
 * and runs invokeSuspend on it, so each call works on a copy bound to the given continuation.
 * invokeSuspend reads only the image bounds first, doubles a sample size against the mode's limit,
 * then decodes once with that sample.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * mode picks the size limit for the decoded thumbnail: 0 and 3 use 2048, 1 uses 640 and 2 uses
 * 128. The file is the record's folder and name resolved by FileHelper.
 */
public final class ThumbnailLoadContinuation extends SuspendLambda implements Function2 {
    /**
     * Only 0, 1 and 2 are distinct; create turns any other value into 3, which shares the 2048
     * limit with mode 0.
     */
    public final int mode;
    /**
     * The attachment whose folder and name give the file; every copy made by create receives this
     * same record.
     */
    public final AttachmentRecord request;

    public ThumbnailLoadContinuation(final AttachmentRecord record, final Continuation continuation,
                                     final int mode) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.mode = mode;
        request = record;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // All four branches are identical; the mode only matters later, in invokeSuspend.
        switch (mode) {
            case 0: {
                return ((ThumbnailLoadContinuation) create((Continuation) continuation, (CoroutineScope) scope))
                        .invokeSuspend(Unit.INSTANCE);
            }

            case 1: {
                return ((ThumbnailLoadContinuation) create((Continuation) continuation, (CoroutineScope) scope))
                        .invokeSuspend(Unit.INSTANCE);
            }

            case 2: {
                return ((ThumbnailLoadContinuation) create((Continuation) continuation, (CoroutineScope) scope))
                        .invokeSuspend(Unit.INSTANCE);
            }

            default: {
                return ((ThumbnailLoadContinuation) create((Continuation) continuation, (CoroutineScope) scope))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object value) {
        // The scope argument is unused; only the record, the new continuation and the normalized
        // mode are kept.
        switch (mode) {
            case 0: {
                return new ThumbnailLoadContinuation(request, continuation, 0);
            }

            case 1: {
                return new ThumbnailLoadContinuation(request, continuation, 1);
            }

            case 2: {
                return new ThumbnailLoadContinuation(request, continuation, 2);
            }

            default: {
                return new ThumbnailLoadContinuation(request, continuation, 3);
            }
        }
    }

    // Each mode decodes the attachment downsampled below its own maximum dimension
    @Override
    public final Object invokeSuspend(final Object result) {
        // After each loop, both sides divided by twice the sample are under the limit, so each
        // decoded side ends under twice the limit.
        switch (mode) {
            case 0: {
                ResultKt.throwOnFailure(result);
                final AttachmentRecord record = request;
                final String name = record.fileName;
                final File file = FileHelper.resolve(record.storageKey, name);
                final String path = file.getPath();
                int sample = 1;
                try {
                    final BitmapFactory.Options bounds = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight
                    // and returns no bitmap, so this pass allocates no pixels.
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    // A missing or non-image file leaves the sizes unset and negative, so control
                    // falls through to return null.
                    if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                        while (true) {
                            final int width = bounds.outWidth;
                            final int doubled = sample * 2;
                            // For a 4000x3000 image, 2000 and 1500 are both under 2048, so sample
                            // stays 1. For 5000x3000, 2500 reaches 2048, so sample becomes 2; then
                            // 1250 and 750 break the loop, decoding about 2500x1500. The loop
                            // always ends because the quotients shrink toward zero.
                            if ((width / doubled) < 2048 && (bounds.outHeight / doubled) < 2048) {
                                break;
                            }
                            sample *= 2;
                        }
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // BitmapFactory skips pixels by this factor, so sample 2 decodes at about
                        // half width and half height.
                        options.inSampleSize = sample;
                        return BitmapFactory.decodeFile(path, options);
                    }
                } catch (Exception ignored) {
                    return null;
                }

                return null;
            }

            case 1: {
                ResultKt.throwOnFailure(result);
                final AttachmentRecord record = request;
                final String name = record.fileName;
                final File file = FileHelper.resolve(record.storageKey, name);
                final String path = file.getPath();
                int sample = 1;
                try {
                    final BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                        while (true) {
                            final int width = bounds.outWidth;
                            final int doubled = sample * 2;
                            // Same rule as mode 0 with a 640 limit. For 1920x1080, 960 reaches
                            // 640, so sample becomes 2; then 480 and 270 are below 640, giving
                            // about 960x540.
                            if ((width / doubled) >= 640 || (bounds.outHeight / doubled) >= 640) {
                                sample *= 2;
                                continue;
                            }
                            break;
                        }
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = sample;
                        return BitmapFactory.decodeFile(path, options);
                    }
                } catch (Exception ignored) {
                    return null;
                }

                return null;
            }

            case 2: {
                ResultKt.throwOnFailure(result);
                final AttachmentRecord record = request;
                final String name = record.fileName;
                final File file = FileHelper.resolve(record.storageKey, name);
                final String path = file.getPath();
                int sample = 1;
                try {
                    final BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                        while (true) {
                            final int width = bounds.outWidth;
                            final int doubled = sample * 2;
                            // With the 128 limit, a 1000x800 image gives halves of 500 and then
                            // 250, both still at least 128, while 125 and 100 are not, so sample
                            // ends at 4 and the decode is about 250x200.
                            if ((width / doubled) >= 128 || (bounds.outHeight / doubled) >= 128) {
                                sample *= 2;
                                continue;
                            }
                            break;
                        }
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = sample;
                        return BitmapFactory.decodeFile(path, options);
                    }
                } catch (Exception ignored) {
                    return null;
                }

                return null;
            }

            default: {
                ResultKt.throwOnFailure(result);
                final AttachmentRecord record = request;
                final String name = record.fileName;
                final File file = FileHelper.resolve(record.storageKey, name);
                final String path = file.getPath();
                int sample = 1;
                try {
                    final BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, bounds);
                    if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                        while (true) {
                            final int width = bounds.outWidth;
                            final int doubled = sample * 2;
                            // Same 2048 test as mode 0, written as the continue condition instead
                            // of the break condition.
                            if ((width / doubled) >= 2048 || (bounds.outHeight / doubled) >= 2048) {
                                sample *= 2;
                                continue;
                            }
                            break;
                        }
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = sample;
                        return BitmapFactory.decodeFile(path, options);
                    }
                } catch (Exception ignored) {
                    return null;
                }

                return null;
            }
        }
    }
}
