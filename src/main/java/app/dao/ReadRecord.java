package app.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One record per book and chapter. A second insert of the same pair aborts, so existing records
 * are updated instead.
 */
@Entity(primaryKeys = {"bookId", "chapteId"}, tableName = "read_record")
public class ReadRecord {
    public int bookId;
    // the column is named after this field, so its spelling must match the table's "chapteId"
    public int chapteId;
    @ColumnInfo(name = "position")
    public int position;
    @ColumnInfo(name = "update_at")
    public long updateAt;
    @ColumnInfo(name = "page_position")
    public int pagePosition;
}
