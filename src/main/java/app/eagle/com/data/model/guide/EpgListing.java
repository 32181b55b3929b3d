package app.eagle.com.data.model.guide;

import com.squareup.moshi.Json;

/**
 * One programme: title, description, start ("yyyy-MM-dd HH:mm:ss") and start/stop as Unix seconds
 * in text. has_archive is 1 when the programme can be watched again. The day is set by the app.
 */
public class EpgListing {
    @Json(name = "epg_id")
    private String epgId;
    private String title;
    private String description;
    private String start;
    /**
     * The timestamps are Unix seconds in text and must be parsed before comparing. For example, a
     * stop of 3600 more than the start is one hour.
     */
    @Json(name = "start_timestamp")
    private String startTimestamp;
    @Json(name = "stop_timestamp")
    private String stopTimestamp;
    /**
     * has_archive stays 0 when the key is missing, so a missing value reads as no archive.
     */
    private int has_archive;
    /**
     * Moshi skips transient fields, so the app sets day itself, for example through the
     * three-argument constructor.
     */
    private transient String day;

    public EpgListing() {
    }

    public EpgListing(String epgId, String startTimestamp, String day) {
        this.epgId = epgId;
        this.startTimestamp = startTimestamp;
        this.day = day;
    }

    public String getEpgId() {
        return epgId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }

    public int getHas_archive() {
        return has_archive;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
