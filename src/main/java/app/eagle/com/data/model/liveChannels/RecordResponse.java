package app.eagle.com.data.model.liveChannels;

/**
 * The answer to a recording request: status "success"; no url while recording, then the URL and
 * size (bytes) of the finished file.
 */
public class RecordResponse {
    private String status;
    private String url;
    /**
     * Boxed, so it stays null when the answer carries no size.
     */
    private Long filesize;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public Long getFilesize() {
        return filesize;
    }
}
