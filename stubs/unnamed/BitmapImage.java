package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose's ImageBitmap; see AndroidImageBitmap.
public final class BitmapImage extends AndroidImageBitmap {
    public BitmapImage(Bitmap bitmap) {
        super(bitmap);
    }
}
