/*
 * Declares the Room queries on the book_mark table: insert one bookmark, list a book's bookmarks
 * newest first, find one at an exact page position, and delete all of one chapter's bookmarks.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BookMarkDao {
    @Insert
    void insertBookMark(Bookmark bookMark);

    @Query("select * from book_mark where bookId= :bookId  order by create_at desc")
    List<Bookmark> findByBookId(int bookId);


    @Query("select * from book_mark where bookId= :bookId and chapteId=:chapterId and page_position=:pagePostion")
    Bookmark findByPosition(int bookId, int chapterId, int pagePostion);


    @Query("delete from book_mark where bookId= :bookId and chapteId=:chapterId")
    void deleteByChapter(int bookId, int chapterId);
}
