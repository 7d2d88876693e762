// Stands in for androidx.work.OneTimeWorkRequest: a worker class run once.
package androidx.work;

public final class OneTimeWorkRequest {
    public final Class<?> workerClass;

    private OneTimeWorkRequest(Class<?> workerClass) {
        this.workerClass = workerClass;
    }

    public static OneTimeWorkRequest from(Class<?> workerClass) {
        return new OneTimeWorkRequest(workerClass);
    }
}
