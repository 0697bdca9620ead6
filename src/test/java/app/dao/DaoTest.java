/*
 * Exercises the read-record, bookmark and video-record DAOs against the database that
 * DatabaseHolder's holder opens before each test and closes after it. Each test inserts a few rows
 * built by a small helper, then checks the key conflicts, lookups, ordering and deletes.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import com.garrivio.novelenders.db.AppDatabase;
import com.garrivio.novelenders.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The three DAOs writing and reading through the app's database, opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private AppDatabase db;

    @Before
    public void open() {
        AppContext.init(RuntimeEnvironment.getApplication());
        DatabaseHolder.Holder.INSTANCE.openDatabase();
        db = DatabaseHolder.Holder.INSTANCE.database;
    }

    @After
    public void close() {
        DatabaseHolder.Holder.INSTANCE.closeDatabase();
    }

    /**
     * Builds an unsaved record; updateAt is the field the latest-record lookup compares, as the
     * test below shows.
     */
    private static ReadRecord record(int book, int chapter, int position, long at) {
        ReadRecord r = new ReadRecord();
        r.bookId = book;
        r.chapteId = chapter;
        r.position = position;
        r.updateAt = at;
        return r;
    }

    @Test
    public void readRecordsKeyedByBookAndChapter() {
        ReadRecordDao dao = db.readRecordDao();
        dao.insertRecord(record(1, 10, 3, 100));
        dao.insertRecord(record(1, 11, 0, 300));
        dao.insertRecord(record(2, 20, 5, 200));
        // Book and chapter together act as the key, so inserting (1, 10) a second time must throw
        // SQLiteConstraintException, and the catch swallows it; reaching the AssertionError means
        // no conflict was raised.
        try {
            dao.insertRecord(record(1, 10, 9, 400));
            throw new AssertionError("a second record of the same chapter was inserted");
        } catch (SQLiteConstraintException expected) {
        }
        // The update finds the row by the same book and chapter, so it rewrites position 3 to 7
        // and updateAt 100 to 500.
        dao.updateRecord(record(1, 10, 7, 500));
        assertEquals(7, dao.findByBookAndChapter(1, 10).position);
        // Latest goes by updateAt: chapter 10 now has 500 against chapter 11's 300, so it wins;
        // before the update, chapter 11 (300 against 100) would have been returned.
        assertEquals(10, dao.findLatestByBookId(1).chapteId);
        // An unknown book gives null rather than throwing.
        assertNull(dao.findByBookAndChapter(3, 10));

        // Both of book 1's chapters go, while book 2's record stays.
        dao.deleteByBookId(1);
        assertNull(dao.findLatestByBookId(1));
        assertEquals(20, dao.findLatestByBookId(2).chapteId);
        dao.deleteAll();
        assertNull(dao.findLatestByBookId(2));
    }

    /**
     * Builds an unsaved bookmark; bookmarkId is left unset, so the database assigns it on insert.
     */
    private static Bookmark mark(int book, int chapter, int page, long at) {
        Bookmark b = new Bookmark();
        b.bookId = book;
        b.chapterId = chapter;
        b.pagePosition = page;
        b.createdAt = at;
        b.chapterName = "Chapter " + chapter;
        return b;
    }

    @Test
    public void bookmarksNewestFirstAndDeletedByChapter() {
        BookMarkDao dao = db.bookmarkDao();
        // Chapter 10 of book 1 takes two marks, at pages 0 and 4, without a conflict, so unlike
        // read records a chapter can hold several bookmarks.
        dao.insertBookMark(mark(1, 10, 0, 100));
        dao.insertBookMark(mark(1, 11, 2, 300));
        dao.insertBookMark(mark(1, 10, 4, 200));
        dao.insertBookMark(mark(2, 10, 0, 400));

        // Book 2's mark is left out, and book 1's three come newest first by createdAt: 300, 200,
        // 100.
        List<Bookmark> marks = dao.findByBookId(1);
        assertEquals(3, marks.size());
        assertEquals(300, marks.get(0).createdAt);
        assertEquals(100, marks.get(2).createdAt);
        assertTrue(marks.get(0).bookmarkId != marks.get(1).bookmarkId);
        assertEquals("Chapter 11", marks.get(0).chapterName);
        // The lookup matches book, chapter and page together; page 1 of chapter 10 has no mark.
        assertEquals(200, dao.findByPosition(1, 10, 4).createdAt);
        assertNull(dao.findByPosition(1, 10, 1));

        // Removes the two chapter 10 marks of book 1 and leaves its chapter 11 mark; book 2's
        // chapter 10 mark stays, so the delete is limited to the book.
        dao.deleteByChapter(1, 10);
        assertEquals(1, dao.findByBookId(1).size());
        assertEquals(1, dao.findByBookId(2).size());
    }

    private static VideoRecord watched(int video, int episode, long at) {
        VideoRecord v = new VideoRecord();
        v.videoId = video;
        v.episodeId = episode;
        v.createdAt = at;
        v.updateAt = at;
        return v;
    }

    @Test
    public void videoRecordsReplaceTheSameEpisode() {
        VideoRecordDao dao = db.videoRecordDao();
        dao.insertVideoRecord(watched(5, 1, 100));
        dao.insertVideoRecord(watched(5, 2, 200));
        dao.insertVideoRecord(watched(6, 1, 300));
        // Inserting video 5, episode 1 again at 400 replaces the row written at 100 instead of
        // adding one, so video 5 still has two episodes.
        dao.insertVideoRecord(watched(5, 1, 400));

        assertEquals(2, dao.findByVideoId(5).size());
        VideoRecord latest = dao.findLatestByVideoId(5);
        // Episode 1 is the latest because its replacement at 400 is newer than episode 2 at 200.
        assertEquals(1, latest.episodeId);
        assertEquals(400, latest.createdAt);
        // An unknown video gives null for the latest record but an empty list, not null, for all
        // its records.
        assertNull(dao.findLatestByVideoId(7));
        assertTrue(dao.findByVideoId(7).isEmpty());
    }
}
