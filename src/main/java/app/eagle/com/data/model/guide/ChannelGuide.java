package app.eagle.com.data.model.guide;

/**
 * One channel row of the grid guide: its name, logo, recording URL (null when none), EPG and
 * stream id.
 */
public class ChannelGuide {
    private String name;
    private String img;
    private String url;
    private Epg epg;
    private Integer stream_id;

    /**
     * The no-argument constructor is for Moshi.
     */
    public ChannelGuide() {
    }

    public ChannelGuide(String name, String img, String url, Epg epg, Integer streamId) {
        this.name = name;
        this.img = img;
        this.url = url;
        this.epg = epg;
        this.stream_id = streamId;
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

    /**
     * stream_id is unboxed here, so a row without one throws.
     */
    public int getStream_id() {
        return stream_id;
    }

    public Epg getEpg() {
        return epg;
    }

    public void setEpg(Epg epg) {
        this.epg = epg;
    }
}
