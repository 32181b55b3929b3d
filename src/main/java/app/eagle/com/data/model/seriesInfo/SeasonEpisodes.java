/*
 * One episode entry from the series-info JSON, read only through getters. episode_num maps to
 * episodeNum, and the boxed Integer fields stay null when their key is absent.
 */
package app.eagle.com.data.model.seriesInfo;

import com.squareup.moshi.Json;

/**
 * One episode in the series-info answer.
 */
public class SeasonEpisodes {
    private String id;
    private String title;
    @Json(name = "episode_num")
    private Integer episodeNum;
    private Integer season;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getEpisodeNum() {
        return episodeNum;
    }

    public Integer getSeason() {
        return season;
    }
}
