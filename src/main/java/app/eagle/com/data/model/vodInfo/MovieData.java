package app.eagle.com.data.model.vodInfo;

/**
 * The movie-data part of the VOD info answer; the app reads none of it.
 */
public class MovieData {
}
