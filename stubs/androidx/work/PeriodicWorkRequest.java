// Stands in for androidx.work.PeriodicWorkRequest: a worker class run at an interval.
package androidx.work;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest {
    public final Class<?> workerClass;
    public final long intervalMillis;

    PeriodicWorkRequest(Class<?> workerClass, long intervalMillis) {
        this.workerClass = workerClass;
        this.intervalMillis = intervalMillis;
    }

    public static final class Builder {
        private final Class<?> workerClass;
        private final long intervalMillis;

        public Builder(Class<?> workerClass, long interval, TimeUnit unit) {
            this.workerClass = workerClass;
            // The interval is kept as given, while the androidx builder raises anything under 15
            // minutes to 15 minutes.
            this.intervalMillis = unit.toMillis(interval);
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(workerClass, intervalMillis);
        }
    }
}
