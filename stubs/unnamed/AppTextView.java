// Stands in for androidx.appcompat's AppCompatTextView: a TextView.
package unnamed;

import android.content.Context;
import android.widget.TextView;

public class AppTextView extends TextView {
    public AppTextView(Context context) {
        super(context);
    }
}
