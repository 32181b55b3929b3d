package app.eagle.com.data.model.vodInfo;

import com.squareup.moshi.Json;

/**
 * A movie's details: name, release date, genre, description, actors, trailer (a YouTube video id)
 * and the stream URL.
 */
public class Info {
    private String name;
    /**
     * Kept as raw text; nothing here parses the date.
     */
    private String date;
    private String genre;
    private String description;
    private String actors;
    /**
     * Moshi reads the snake_case key "trailer_link" into this camelCase field.
     */
    @Json(name = "trailer_link")
    private String trailerLink;
    private String url;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getGenre() {
        return genre;
    }

    public String getDescription() {
        return description;
    }

    public String getActors() {
        return actors;
    }

    public String getTrailerLink() {
        return trailerLink;
    }

    public String getUrl() {
        return url;
    }
}
