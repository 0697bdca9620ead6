/*
 * Declares Room access to video_record: save a record, replacing on conflict, list a video's
 * records, and fetch its newest one by created_at.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VideoRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideoRecord(VideoRecord bookMark);

    @Query("select * from video_record where video_id=:videoId")
    List<VideoRecord> findByVideoId(int videoId);

    @Query("select * from video_record where video_id=:videoId order by created_at desc limit 1")
    app.dao.VideoRecord findLatestByVideoId(int videoId);


}
