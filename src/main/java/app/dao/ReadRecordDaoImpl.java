/*
 * Implements the read-record DAO with SQL written by hand against a Room database. Inserts and
 * updates go through entity adapters, the two deletes through reusable shared statements, and the
 * two lookups through pooled queries whose single row is copied into a new ReadRecord. Each write
 * runs in its own transaction, which commits only if the statement finished without throwing. Both
 * lookups return null when no row matches.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 阅读记录
 */
public final class ReadRecordDaoImpl implements ReadRecordDao {

    /**
     * Every adapter, statement and query in this class runs against this database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ReadRecord> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<ReadRecord> updateAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByBookStatement;

    public ReadRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReadRecord>(database) {

            @Override
            public String createQuery() {
                // OR ABORT makes an insert for a (bookId, chapteId) pair that already exists fail
                // with a constraint error rather than replace the row. For example, a second
                // insert for book 3, chapter 7 throws, and the first row is left as it was.
                return "INSERT OR ABORT INTO `read_record` (`bookId`,`chapteId`,`position`,`update_at`,`page_position`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReadRecord value) {
                // Bind indexes start at 1 and follow the column order of the INSERT above, so the
                // two lists must change together.
                statement.bindLong(1, value.bookId);
                statement.bindLong(2, value.chapteId);
                statement.bindLong(3, value.position);
                statement.bindLong(4, value.updateAt);
                statement.bindLong(5, value.pagePosition);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReadRecord>(database) {

            @Override
            public String createQuery() {
                // The key columns are set to the same values the WHERE clause matches on, so the
                // key never changes. If no row has that pair, nothing is updated.
                return "UPDATE OR ABORT `read_record` SET `bookId` = ?,`chapteId` = ?,`position` = ?,`update_at` = ?,`page_position` = ? WHERE `bookId` = ? AND `chapteId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReadRecord value) {
                statement.bindLong(1, value.bookId);
                statement.bindLong(2, value.chapteId);
                statement.bindLong(3, value.position);
                statement.bindLong(4, value.updateAt);
                statement.bindLong(5, value.pagePosition);
                // Parameters 6 and 7 fill the WHERE clause and find the row by its composite key.
                statement.bindLong(6, value.bookId);
                statement.bindLong(7, value.chapteId);
            }
        };
        // A shared statement is compiled once and handed out again by acquire on later calls,
        // instead of being prepared on every call.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from read_record";
                return query;
            }
        };
        this.deleteByBookStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "delete from read_record where bookId=?";
                return query;
            }
        };
    }

    @Override
    public void deleteByBookId(int bookId) {
        // Room throws here if this is called inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The statement is acquired before binding. The release in finally gives it back so the
        // next call can reuse it.
        final SupportSQLiteStatement _stmt = deleteByBookStatement.acquire();
        _stmt.bindLong(1, bookId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // This line is reached only if the delete did not throw. endTransaction then commits,
            // and on any other path it rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction, so the statement is not handed out again while
            // the transaction is open.
            deleteByBookStatement.release(_stmt);
        }
    }

    @Override
    public void updateRecord(ReadRecord readRecord) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the record's fields to the UPDATE and runs it.
            updateAdapter.handle(readRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // This statement has no parameters, so nothing is bound before it runs, and it removes
        // every row.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public ReadRecord findByBookAndChapter(int bookId, int chapterId) {
        final String _sql = "select * from read_record where bookId=? and chapteId=?";
        // Takes a query from Room's pool, sized for two arguments. The release in finally returns
        // it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, chapterId);
        database.assertNotSuspendingTransaction();
        // false asks for a cursor that is not copied into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name, and getColumnIndexOrThrow throws if the result
            // has no such column.
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapteId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
            final int _cursorIndexOfPagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "page_position");
            final ReadRecord _result;
            // The composite primary key lets at most one row match. An empty cursor makes
            // moveToFirst return false, so the result is null.
            if (_cursor.moveToFirst()) {
                _result = new ReadRecord();
                _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
                _result.chapteId = _cursor.getInt(_cursorIndexOfChapterId);
                _result.position = _cursor.getInt(_cursorIndexOfPosition);
                _result.updateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
                _result.pagePosition = _cursor.getInt(_cursorIndexOfPagePosition);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertRecord(ReadRecord readRecord) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A duplicate key makes this throw, so setTransactionSuccessful is skipped and the
            // transaction rolls back.
            insertionAdapter.insert(readRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ReadRecord findLatestByBookId(int bookId) {
        // This finds the chapter of the book that was updated most recently. For example, with
        // rows whose update_at is 100 and 250, the row with 250 is returned.
        final String _sql = "select * from read_record where bookId=? order by update_at desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapteId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
            final int _cursorIndexOfPagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "page_position");
            final ReadRecord _result;
            // A book with no read records gives an empty cursor, and the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new ReadRecord();
                _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
                _result.chapteId = _cursor.getInt(_cursorIndexOfChapterId);
                _result.position = _cursor.getInt(_cursorIndexOfPosition);
                _result.updateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
                _result.pagePosition = _cursor.getInt(_cursorIndexOfPagePosition);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
