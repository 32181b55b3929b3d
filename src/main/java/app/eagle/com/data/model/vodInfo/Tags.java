package app.eagle.com.data.model.vodInfo;

/**
 * The tags of a video stream; the app reads none of it.
 */
public class Tags {
}
