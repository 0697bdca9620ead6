package app.db;

import android.database.sqlite.SQLiteDatabase;

/** Provides {@link SQLiteDatabase} instances. */
public interface DatabaseProvider {

  /**
   * 返回可读SQLiteDatabase
   */
  SQLiteDatabase getReadableDatabase();

  /**
   * 返回可写SQLiteDatabase
   */
  SQLiteDatabase getWritableDatabase();
}
