package app.eagle.com.data.model.recordedChannel;

/**
 * A recording on the server: its name, image and stream URL. Two recordings are equal when their
 * URLs are.
 */
public class RecordedChannel {
    private String name;
    private String img;
    private String url;

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null url into "null", so two recordings without a url are equal
        // and hash alike.
        return o instanceof RecordedChannel && String.valueOf(url).equals(String.valueOf(((RecordedChannel) o).url));
    }

    @Override
    public int hashCode() {
        return String.valueOf(url).hashCode();
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
