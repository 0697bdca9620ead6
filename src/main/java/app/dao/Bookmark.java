package app.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;

@Entity(tableName = "book_mark")
public class Bookmark {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int bookmarkId;

    public int bookId;

    @ColumnInfo(name = "chapter_name")
    public String chapterName;

    /**
     * The column keeps the spelling "chapteId", the same name the read_record table uses.
     */
    @ColumnInfo(name = "chapteId")
    public int chapterId;
    @ColumnInfo(name = "create_at")
    public long createdAt;

    @ColumnInfo(name = "position")
    public int position;

    @ColumnInfo(name = "page_position")
    public int pagePosition;

    @ColumnInfo(name = "content")
    public String content;
}
