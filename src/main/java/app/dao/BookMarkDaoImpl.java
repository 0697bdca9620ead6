/*
 * Implements BookMarkDao by running SQL through a RoomDatabase. Writes use either an insertion
 * adapter or a shared delete statement, each inside a transaction that is marked successful only
 * after the statement runs, so an exception rolls it back. Reads bind their arguments into a
 * pooled RoomSQLiteQuery, look up the column indexes once, and copy cursor rows into Bookmark
 * objects. Both reads close the cursor and release the query in finally blocks. The three fields
 * are built once in the constructor and shared by every call on an instance.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarkDaoImpl implements BookMarkDao {
  // Runs every statement and query in this class and supplies the begin, success and end
  // transaction calls.
  public final RoomDatabase __db;

  // Holds the compiled insert and binds a Bookmark's eight fields into it on each insert.
  public final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  // One reusable delete statement; each caller acquires it and must release it afterwards so it
  // can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByChapter;

  public BookMarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a Bookmark whose bookmarkId is 0 is not
        // written with id 0. OR ABORT makes a constraint clash throw and undo this statement.
        return "INSERT OR ABORT INTO `book_mark` (`id`,`bookId`,`chapteId`,`position`,`create_at`,`page_position`,`content`,`chapter_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // Bind positions 1 to 8 follow the column list in the insert in order; changing one means
        // changing the other.
        stmt.bindLong(1, value.bookmarkId);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.chapterId);
        stmt.bindLong(4, value.position);
        stmt.bindLong(5, value.createdAt);
        stmt.bindLong(6, value.pagePosition);
        // Android's bindString rejects null, so a null content or chapter name is written as SQL
        // NULL through bindNull.
        if (value.content == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.content);
        }
        if (value.chapterName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.chapterName);
        }
      }
    };
    this.__preparedStmtOfDeleteByChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from book_mark where bookId= ? and chapteId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBookMark(Bookmark bookMark) {
    // Fails fast inside a suspending transaction, then wraps the single insert in a transaction;
    // if insert throws, setTransactionSuccessful is skipped and endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmark.insert(bookMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByChapter(int bookId, int chapterId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts, and the statement stays held until after
    // endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChapter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, chapterId);
    __db.beginTransaction();
    try {
      // Removes every bookmark of that chapter whatever its page position; no match deletes
      // nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is freed even when the delete throws.
      __preparedStmtOfDeleteByChapter.release(_stmt);
    }
  }

  @Override
  public List<Bookmark> findByBookId(int bookId) {
    final String _sql = "select * from book_mark where bookId= ?  order by create_at desc";
    // Takes a pooled query sized for one argument; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, so it must be closed after reading.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before any row is read; a missing column throws here
      // instead of on each row.
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapteId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfPagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "page_position");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      // Sized to the row count; a book with no bookmarks yields an empty list, never null.
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bookmark _item;
        _item = new Bookmark();
        _item.bookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        _item.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _item.chapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        // createdAt is read as a long while the other numeric columns are read as int.
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.pagePosition = _cursor.getInt(_cursorIndexOfPagePosition);
        // isNull is checked first so that a NULL in a text column stays null on the Bookmark.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapterName = null;
        } else {
          _item.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Bookmark findByPosition(int bookId, int chapterId, int pagePostion) {
    final String _sql = "select * from book_mark where bookId= ? and chapteId=? and page_position=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pagePostion);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapteId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfPagePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "page_position");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final Bookmark _result;
      // Only the first row is read, and no match returns null. Several rows with the same book,
      // chapter and page position can come back in any order, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Bookmark();
        _result.bookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
        _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.chapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.pagePosition = _cursor.getInt(_cursorIndexOfPagePosition);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapterName = null;
        } else {
          _result.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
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
