package unnamed;

public abstract class Locals {
    /**
     * Same reference as SharedLocals.defaultLocal, not a new local.
     */
    public static final CompositionLocalRef LocalDefault;

    static {
        // reading this first makes LocalValues initialize before SharedLocals
        LocalValue base = LocalValues.base;
        LocalDefault = SharedLocals.defaultLocal;
    }
}
