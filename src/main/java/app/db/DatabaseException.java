package app.db;

import android.database.SQLException;

import java.io.IOException;

/** An exception wrapping the various runtime exceptions thrown by the Android SQLite APIs. */
public final class DatabaseException extends IOException {

  public DatabaseException() {}

  /** @param cause The underlying cause. */
  public DatabaseException(SQLException cause) {
    // Keeps the SQLException as cause while surfacing it as an IOException.
    super(cause);
  }
}
