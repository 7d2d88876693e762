// Stands in for androidx.sqlite's SupportSQLiteQuery: SQL text plus the arguments it binds.
package unnamed;

import android.database.sqlite.SQLiteProgram;

public interface SupportQuery {
    String getSql();

    /** Binds the query's arguments to the compiled statement. */
    void bindTo(SQLiteProgram program);
}
