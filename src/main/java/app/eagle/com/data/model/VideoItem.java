package app.eagle.com.data.model;

/**
 * What the player plays: its URL, title, image and the position to start from (ms).
 */
public class VideoItem {
    private String url;
    private String title;
    private String imageUrl;
    /**
     * Start position in ms. For example, 90000 starts at 1:30.
     */
    private int playerTime;

    public VideoItem(String url, String title, String imageUrl, int playerTime) {
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.playerTime = playerTime;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPlayerTime() {
        return playerTime;
    }
}
