/*
 * Holds the app's single Room AppDatabase, built when the nested holder class is first loaded and
 * reachable through either holder name.
 */
package app.dao;

import androidx.room.Room;

import com.garrivio.novelenders.db.AppDatabase;
import com.garrivio.novelenders.utils.AppContext;

public class DatabaseHolder {

    public AppDatabase database;

    private DatabaseHolder() {
        openDatabase();
    }

    public static class SingletonHolder {
        /**
         * Class loading runs this once, and only on first access.
         */
        public static final DatabaseHolder instance = new DatabaseHolder();
    }

    /**
     * The same single instance, under the name most callers use.
     */
    public static final class Holder {
        public static final DatabaseHolder INSTANCE = SingletonHolder.instance;
    }

    public void openDatabase() {
        // Queries may run on the main thread. A schema version change with no migration drops and
        // recreates the tables, so stored data is lost.
        database = Room.databaseBuilder(AppContext.getContext().getApplicationContext(), AppDatabase.class, "novelenders.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    public void closeDatabase() {
        if (database.isOpen()) {
            database.close();
        }
    }

}
