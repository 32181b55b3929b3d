/*
 * Room entity for the "episodes" table that Moshi also fills from JSON. episode_num and series_id
 * keep those snake_case names both as JSON keys and as column names, while the Java fields use
 * camelCase. Identity is the string id alone, so a stored copy and a fresh copy of one episode are
 * equal even when playerTime differs.
 */
package app.eagle.com.data.model.series.Episodes;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * An episode of a series season. playerTime (the saved position, ms) is kept by the app. Two
 * episodes are equal when their ids are.
 */
@Entity(tableName = "episodes")
public class EpisodeModel {
    /**
     * Defaults to an empty string to keep the non-null primary key valid before it is set.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    private String url;
    /**
     * Both annotations are needed because Moshi and Room each map names on their own; dropping one
     * would change only the JSON key or only the column.
     */
    @Json(name = "episode_num")
    @ColumnInfo(name = "episode_num")
    private String episodeNum;
    private String season;
    @Json(name = "series_id")
    @ColumnInfo(name = "series_id")
    private String seriesId;
    private int playerTime;

    public EpisodeModel() {
    }

    @Ignore
    public EpisodeModel(@NonNull String id, String name, String url, String episodeNum, String season) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.episodeNum = episodeNum;
        this.season = season;
    }

    @Override
    public boolean equals(Object o) {
        // Relies on this episode's id being non-null; null or another type gives false.
        return o instanceof EpisodeModel && id.equals(((EpisodeModel) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(String episodeNum) {
        this.episodeNum = episodeNum;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public int getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(int playerTime) {
        this.playerTime = playerTime;
    }
}
