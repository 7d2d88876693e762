package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose's AndroidImageBitmap: the android Bitmap an image shows.
public class AndroidImageBitmap {
    public final Bitmap a;

    public AndroidImageBitmap(Bitmap bitmap) {
        this.a = bitmap;
    }

    public Bitmap getBitmap() {
        return a;
    }
}
