/*
 * Room entity for the video_record table: one row per video and episode pair, keyed on both ids,
 * with creation and update timestamps.
 */
package app.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "video_record", primaryKeys = {"video_id", "episode_id"})
public class VideoRecord {
    @ColumnInfo(name = "video_id")
    public int videoId;
    @ColumnInfo(name = "episode_id")
    public int episodeId;
    @ColumnInfo(name = "created_at")
    public long createdAt;
    @ColumnInfo(name = "update_at")
    public long updateAt;
}
