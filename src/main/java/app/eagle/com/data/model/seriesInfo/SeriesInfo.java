package app.eagle.com.data.model.seriesInfo;

import java.util.Map;

/**
 * The series-info answer: the series' details and its episodes per season.
 */
public class SeriesInfo {
    /**
     * Values are whatever JSON types the parser produces, so callers must cast each one.
     */
    private Map<String, Object> info;
    private Episodes episodes;

    public Map<String, Object> getInfo() {
        return info;
    }

    public Episodes getEpisodes() {
        return episodes;
    }
}
