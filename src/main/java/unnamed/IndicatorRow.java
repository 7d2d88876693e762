/*
 * Builds a view group with one IndicatorView child, tracked in both items and indicators, and sets
 * the page counter to 1. It always measures as zero size, lays nothing out and ignores layout
 * requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.welderen.app.R;

import java.util.ArrayList;

public final class IndicatorRow extends ViewGroup {
    public final KeyRecord slotPool;

    public int currentPage;
    public final ArrayList items;
    public final int maxItems;
    public final ArrayList indicators;

    public IndicatorRow(Context context) {
        super(context);

        this.maxItems = 5;
        this.items = new ArrayList();
        this.indicators = new ArrayList();
        this.slotPool = new KeyRecord(11);

        // Lets children draw outside the zero-size bounds set in onMeasure.
        setClipChildren(false);
        IndicatorView indicatorView = new IndicatorView(context);
        addView(indicatorView);
        this.items.add(indicatorView);
        this.indicators.add(indicatorView);
        this.currentPage = 1;

        setTag(R.id.hide_in_inspector_tag, true);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Left empty without calling super, so layout requests are not passed up to the parent.
     */
    @Override
    public final void requestLayout() {
    }
}
