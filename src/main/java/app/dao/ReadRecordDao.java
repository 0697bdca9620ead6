package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

/**
 * 阅读记录
 */
@Dao
public interface ReadRecordDao {
    /**
     * 查找一本书某一章的阅读记录
     **/
    @Query("select * from read_record where bookId=:bookId and chapteId=:chapterId")
    ReadRecord findByBookAndChapter(int bookId, int chapterId);

    /**
     * 插入阅读记录
     */
    @Insert
    void insertRecord(ReadRecord readRecord);

    /**
     * 更新阅读记录
     */
    @Update
    void updateRecord(ReadRecord readRecord);

    /**
     * 查找当前书的最近一次章节进度
     */
    @Query("select * from read_record where bookId=:bookId order by update_at desc limit 1")
    ReadRecord findLatestByBookId(int bookId);

    /**
     * 删除一本书的阅读记录
     */
    @Query("delete from read_record where bookId=:bookId")
    void deleteByBookId(int bookId);

    /**
     * 删除所有阅读记录
     */
    @Query("delete from read_record")
    void deleteAll();

}
