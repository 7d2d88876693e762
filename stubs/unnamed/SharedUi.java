package unnamed;

// Stand-in for Compose singleton lambdas and icons used by the chat screens, and Kotlin's closeFinally.
public final class SharedUi {
    /** Composable content lambdas (merged): kind 0 is a close icon; 1 to 4 are dialog titles and texts. */
    public static final class Content implements Function2 {
        public final int kind;

        public Content(int kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            if (kind == 0) {
                NodeHelpers.leaf((Composer) composer, "icon", null).description = "Close";
            }
            return Unit.INSTANCE;
        }
    }

    public static final Function2 firstInputDialogTitle = new Content(1);
    public static final Function2 secondInputDialogTitle = new Content(2);
    public static final Function2 confirmDialogTitle = new Content(3);
    public static final Function2 confirmDialogText = new Content(4);
    public static final Function2 disappearingDialogTitle = new Content(5);

    private static VectorIcon file;

    /** A named icon; the stand-in keeps no paths. */
    static VectorIcon icon(String name) {
        return new VectorIconBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).build();
    }

    public static VectorIcon fileIcon() {
        if (file == null) file = icon("Filled.InsertDriveFile");
        return file;
    }

    /** Closes the resource; a close failure is added to the earlier failure, if any. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable e) {
            if (cause == null) {
                sneaky(e);
            }
            cause.addSuppressed(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
