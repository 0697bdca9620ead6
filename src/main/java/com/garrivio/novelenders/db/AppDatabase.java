package com.garrivio.novelenders.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.dao.BookMarkDao;
import app.dao.Bookmark;
import app.dao.ReadRecord;
import app.dao.ReadRecordDao;
import app.dao.VideoRecord;
import app.dao.VideoRecordDao;

/**
 * The app's own database: reading records, bookmarks and watched video episodes.
 * Room builds it through {@link AppDatabase_Impl}.
 */
@Database(entities = {ReadRecord.class, Bookmark.class, VideoRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ReadRecordDao readRecordDao();

    public abstract BookMarkDao bookmarkDao();

    public abstract VideoRecordDao videoRecordDao();
}
