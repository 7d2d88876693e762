// Stands in for androidx.work.impl.WorkDatabase (WorkManager's Room database), as
// ChatUtils.queryInTransaction calls it.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import unnamed.SupportQuery;

public class WorkDatabase {
    public final OpenHelper helper;

    public WorkDatabase(SQLiteDatabase database) {
        this.helper = new OpenHelper(new Database(database));
    }

    /** Room's assertNotMainThread: queries must not run on the main thread. */
    public void assertNotMainThread() {
        // This stub always checks, while Room skips the check when the database was built with
        // allowMainThreadQueries.
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Room's getOpenHelper. */
    public OpenHelper getOpenHelper() {
        return helper;
    }

    /** The open helper. */
    public static final class OpenHelper {
        public final Database database;

        public OpenHelper(Database database) {
            this.database = database;
        }

        public Database getWritableDatabase() {
            return database;
        }
    }

    /** The framework database wrapper: the platform database, and a query run on it. */
    public static final class Database {
        public final SQLiteDatabase delegate;

        public Database(SQLiteDatabase database) {
            this.delegate = database;
        }

        public Cursor query(SupportQuery query) {
            return delegate.rawQueryWithFactory((db, driver, editTable, program) -> {
                query.bindTo(program);
                return new SQLiteCursor(driver, editTable, program);
            }, query.getSql(), new String[0], null);
        }
    }
}
