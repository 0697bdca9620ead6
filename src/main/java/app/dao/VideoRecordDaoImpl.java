/*
 * Implements VideoRecordDao against a RoomDatabase. The constructor builds the REPLACE insertion
 * adapter kept for insertVideoRecord, which runs it inside a transaction that rolls back if the
 * insert throws. Both reads bind the video id into a pooled RoomSQLiteQuery and map each row's
 * four columns onto a VideoRecord. They close the cursor and release the query in finally blocks.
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

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoRecordDaoImpl implements VideoRecordDao {
  // Runs every statement, query and transaction in this class.
  public final RoomDatabase __db;

  // Compiled INSERT OR REPLACE statement shared by all insertVideoRecord calls on this instance.
  public final EntityInsertionAdapter<VideoRecord> __insertionAdapterOfVideoRecord;

  public VideoRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoRecord = new EntityInsertionAdapter<VideoRecord>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key
        // deletes that row and inserts this one, so saving the same record again overwrites it
        // instead of throwing.
        return "INSERT OR REPLACE INTO `video_record` (`video_id`,`episode_id`,`created_at`,`update_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecord value) {
        // Positions 1 to 4 match the column order in the insert.
        stmt.bindLong(1, value.videoId);
        stmt.bindLong(2, value.episodeId);
        stmt.bindLong(3, value.createdAt);
        stmt.bindLong(4, value.updateAt);
      }
    };
    // The following statements are created but not kept; the DAO exposes no update or delete methods.
    new EntityDeletionOrUpdateAdapter<VideoRecord>(__db) {
      @Override
      public String createQuery() {
        // The last two placeholders form the WHERE key, which is why videoId and episodeId are
        // bound twice, first at positions 1 and 2 and again at 5 and 6.
        return "UPDATE OR ABORT `video_record` SET `video_id` = ?,`episode_id` = ?,`created_at` = ?,`update_at` = ? WHERE `video_id` = ? AND `episode_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecord value) {
        stmt.bindLong(1, value.videoId);
        stmt.bindLong(2, value.episodeId);
        stmt.bindLong(3, value.createdAt);
        stmt.bindLong(4, value.updateAt);
        stmt.bindLong(5, value.videoId);
        stmt.bindLong(6, value.episodeId);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from video_record";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from video_record where video_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertVideoRecord(VideoRecord videoRecord) {
    // Fails fast inside a suspending transaction, then commits the insert only if it returns
    // without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoRecord.insert(videoRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoRecord> findByVideoId(int videoId) {
    final String _sql = "select * from video_record where video_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, so it stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      // No rows gives an empty list; with no ORDER BY, rows come in whatever order SQLite returns
      // them.
      final List<VideoRecord> _result = new ArrayList<VideoRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoRecord _item;
        _item = new VideoRecord();
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        // The timestamps are read as long and the ids as int.
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.updateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoRecord findLatestByVideoId(int videoId) {
    // Newest first with limit 1 yields at most one row; on a tie in created_at, any of the tied
    // rows may be returned.
    final String _sql = "select * from video_record where video_id=? order by created_at desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final VideoRecord _result;
      // A video with no record returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new VideoRecord();
        _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _result.episodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.updateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool after the cursor is closed, and stays in finally
      // so it runs even when reading throws.
      _statement.release();
    }
  }
}
