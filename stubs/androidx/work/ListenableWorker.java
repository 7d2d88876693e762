// Stands in for androidx.work.ListenableWorker: a worker's context and the result of its work.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    public final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    /** How the work ended. */
    public static final class Result {
        /**
         * Here the outcome is a plain string, while WorkManager's Result is abstract, with one
         * subclass per outcome.
         */
        public final String outcome;

        private Result(String outcome) {
            this.outcome = outcome;
        }

        public static Result success() {
            return new Result("success");
        }

        public static Result retry() {
            return new Result("retry");
        }

        public static Result failure() {
            return new Result("failure");
        }
    }
}
