/*
 * Room gets the app database's schema here: the SQL for its three tables, a hash of that SQL as
 * the schema identity, an open helper whose delegate creates, drops and opens the database, and
 * one lazily built DAO per table. Room calls createOpenHelper and createInvalidationTracker while
 * it builds the database. The delegate's onOpen stores the open database and starts change
 * tracking before the registered callbacks run. TABLES is shared by the tracker, dropAllTables and
 * clearAllTables, so it must name every created table.
 */
package com.garrivio.novelenders.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.dao.BookMarkDao;
import app.dao.BookMarkDaoImpl;
import app.dao.ReadRecordDao;
import app.dao.ReadRecordDaoImpl;
import app.dao.VideoRecordDao;
import app.dao.VideoRecordDaoImpl;

/**
 * The implementation Room's builder loads for {@link AppDatabase} (by the name
 * {@code AppDatabase_Impl}). The tables have the columns the DAO implementations read and write.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These names must match the CREATE statements, or a table would be left out of dropping,
     * clearing and change tracking.
     */
    private static final String[] TABLES = {"read_record", "book_mark", "video_record"};

    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `read_record` (`bookId` INTEGER NOT NULL, `chapteId` INTEGER NOT NULL, "
                    + "`position` INTEGER NOT NULL, `update_at` INTEGER NOT NULL, `page_position` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`bookId`, `chapteId`))",
            "CREATE TABLE IF NOT EXISTS `book_mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`bookId` INTEGER NOT NULL, `chapteId` INTEGER NOT NULL, `position` INTEGER NOT NULL, "
                    + "`create_at` INTEGER NOT NULL, `page_position` INTEGER NOT NULL, `content` TEXT, `chapter_name` TEXT)",
            "CREATE TABLE IF NOT EXISTS `video_record` (`video_id` INTEGER NOT NULL, `episode_id` INTEGER NOT NULL, "
                    + "`created_at` INTEGER NOT NULL, `update_at` INTEGER NOT NULL, PRIMARY KEY(`video_id`, `episode_id`))"
    };

    /** Stored in the master table; a database written with other tables fails Room's open check. */
    private static final String IDENTITY_HASH = Integer.toHexString(String.join(";", CREATE_TABLES).hashCode());

    /**
     * volatile goes with the double-checked locking in the getters, so another thread never sees a
     * half-built DAO.
     */
    private volatile ReadRecordDao readRecordDao;
    private volatile BookMarkDao bookmarkDao;
    private volatile VideoRecordDao videoRecordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 1, the same as the @Database annotation.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                for (String create : CREATE_TABLES) {
                    db.execSQL(create);
                }
                // The master table records the identity hash, so a later open can check the stored
                // schema against IDENTITY_HASH.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // Callbacks are told after the drop, once the old data is gone.
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker starts, because the tracker works on
                // it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }
        };
        // The hash is passed as both the identity and the legacy hash, so an existing file whose
        // stored hash matches neither one fails the open check.
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        // The configured factory builds the real helper for the configured file name; a null name
        // gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so only the three named tables are watched for
        // changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Deleting is blocking I/O, so Room rejects a call made on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // One transaction makes the three deletes all-or-nothing, and endTransaction in finally
        // rolls back if a delete throws.
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ReadRecordDao readRecordDao() {
        // The unlocked read keeps later calls lock-free, and the second read inside the lock stops
        // two threads from each building a DAO.
        if (readRecordDao == null) {
            synchronized (this) {
                if (readRecordDao == null) {
                    readRecordDao = new ReadRecordDaoImpl(this);
                }
            }
        }
        return readRecordDao;
    }

    @Override
    public BookMarkDao bookmarkDao() {
        if (bookmarkDao == null) {
            synchronized (this) {
                if (bookmarkDao == null) {
                    bookmarkDao = new BookMarkDaoImpl(this);
                }
            }
        }
        return bookmarkDao;
    }

    @Override
    public VideoRecordDao videoRecordDao() {
        if (videoRecordDao == null) {
            synchronized (this) {
                if (videoRecordDao == null) {
                    videoRecordDao = new VideoRecordDaoImpl(this);
                }
            }
        }
        return videoRecordDao;
    }
}
