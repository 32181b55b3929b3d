package app.eagle.com.data.model.vodInfo;

/**
 * The disposition of a video stream; the app reads none of it.
 */
public class Disposition {
}
