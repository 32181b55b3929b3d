package app.eagle.com.data.model;

/**
 * The answer of an update check; nothing in the app fills it yet.
 */
public class UpdateResponse {
}
