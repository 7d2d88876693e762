/*
 * Holds a sheet's last offset, dismissed flag and config on top of BaseSheetState.
 */
package unnamed;

public final class SheetState extends BaseSheetState {
    public long lastOffset;
    public boolean isDismissed;
    public SheetConfig sheetConfig;
}
