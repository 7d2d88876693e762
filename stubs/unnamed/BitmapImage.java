package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose's ImageBitmap under the name the chat code uses; see AndroidImageBitmap.
public final class BitmapImage extends AndroidImageBitmap {
    public BitmapImage(Bitmap bitmap) {
        super(bitmap);
    }
}
