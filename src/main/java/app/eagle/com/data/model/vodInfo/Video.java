/*
 * Holds one media stream's properties as read from JSON by Moshi, with each field mapped to its
 * snake_case key by @Json. Moshi fills the private fields directly, so the getters and setters
 * serve other code, and none of them converts or checks values. Several values that look numeric,
 * such as bit rate, duration, frame counts and frame rates, are kept as strings, and whoever needs
 * a number must parse them. The nested "disposition" and "tags" objects become Disposition and
 * Tags instances.
 */
package app.eagle.com.data.model.vodInfo;

import com.squareup.moshi.Json;

/**
 * Every field is a boxed type or an object, so a key that is missing from the JSON or given as
 * null leaves the field null rather than zero. Callers must null-check before unboxing.
 */
public class Video {
    /**
     * Read as a JSON number. A value that is not an int, such as a fraction or a number beyond
     * Integer range, makes Moshi fail the whole parse instead of leaving this field null.
     */
    @Json(name = "index")
    private Integer index;
    @Json(name = "codec_name")
    private String codecName;
    @Json(name = "codec_long_name")
    private String codecLongName;
    @Json(name = "profile")
    private String profile;
    @Json(name = "codec_type")
    private String codecType;
    @Json(name = "codec_time_base")
    private String codecTimeBase;
    @Json(name = "codec_tag_string")
    private String codecTagString;
    @Json(name = "codec_tag")
    private String codecTag;
    @Json(name = "width")
    private Integer width;
    @Json(name = "height")
    private Integer height;
    @Json(name = "coded_width")
    private Integer codedWidth;
    @Json(name = "coded_height")
    private Integer codedHeight;
    @Json(name = "has_b_frames")
    private Integer hasBFrames;
    @Json(name = "sample_aspect_ratio")
    private String sampleAspectRatio;
    @Json(name = "display_aspect_ratio")
    private String displayAspectRatio;
    @Json(name = "pix_fmt")
    private String pixFmt;
    @Json(name = "level")
    private Integer level;
    @Json(name = "chroma_location")
    private String chromaLocation;
    @Json(name = "refs")
    private Integer refs;
    /**
     * isAvc and nalLengthSize are strings, not Boolean or Integer, so any test on them has to
     * compare their text.
     */
    @Json(name = "is_avc")
    private String isAvc;
    @Json(name = "nal_length_size")
    private String nalLengthSize;
    /**
     * Frame rates and time bases keep the raw text from the JSON, so any ratio in them is neither
     * reduced nor divided here.
     */
    @Json(name = "r_frame_rate")
    private String rFrameRate;
    @Json(name = "avg_frame_rate")
    private String avgFrameRate;
    @Json(name = "time_base")
    private String timeBase;
    /**
     * startPts and durationTs are Integer, so they hold the JSON number only while it fits in 32
     * bits, whereas startTime and duration are strings.
     */
    @Json(name = "start_pts")
    private Integer startPts;
    @Json(name = "start_time")
    private String startTime;
    @Json(name = "duration_ts")
    private Integer durationTs;
    @Json(name = "duration")
    private String duration;
    /**
     * bitRate, bitsPerRawSample and nbFrames are strings even though they hold counts. Callers
     * must parse them, and Integer.parseInt on a null value throws NumberFormatException.
     */
    @Json(name = "bit_rate")
    private String bitRate;
    @Json(name = "bits_per_raw_sample")
    private String bitsPerRawSample;
    @Json(name = "nb_frames")
    private String nbFrames;
    /**
     * This is a nested JSON object and is null when its key is absent, so a chained call such as
     * getDisposition() needs a null check first.
     */
    @Json(name = "disposition")
    private Disposition disposition;
    @Json(name = "tags")
    private Tags tags;

    /**
     * Each getter returns the stored reference as it is and supplies no default for a missing
     * value.
     */
    public Integer getIndex() {
        return index;
    }

    public String getCodecName() {
        return codecName;
    }

    public String getCodecLongName() {
        return codecLongName;
    }

    public String getProfile() {
        return profile;
    }

    public String getCodecType() {
        return codecType;
    }

    public String getCodecTimeBase() {
        return codecTimeBase;
    }

    public String getCodecTagString() {
        return codecTagString;
    }

    public String getCodecTag() {
        return codecTag;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getCodedWidth() {
        return codedWidth;
    }

    public Integer getCodedHeight() {
        return codedHeight;
    }

    public Integer getHasBFrames() {
        return hasBFrames;
    }

    public String getSampleAspectRatio() {
        return sampleAspectRatio;
    }

    public String getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public String getPixFmt() {
        return pixFmt;
    }

    public Integer getLevel() {
        return level;
    }

    public String getChromaLocation() {
        return chromaLocation;
    }

    public Integer getRefs() {
        return refs;
    }

    public String getIsAvc() {
        return isAvc;
    }

    public String getNalLengthSize() {
        return nalLengthSize;
    }

    public String getRFrameRate() {
        return rFrameRate;
    }

    public String getAvgFrameRate() {
        return avgFrameRate;
    }

    public String getTimeBase() {
        return timeBase;
    }

    public Integer getStartPts() {
        return startPts;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getDurationTs() {
        return durationTs;
    }

    public String getDuration() {
        return duration;
    }

    public String getBitRate() {
        return bitRate;
    }

    public String getBitsPerRawSample() {
        return bitsPerRawSample;
    }

    public String getNbFrames() {
        return nbFrames;
    }

    public Disposition getDisposition() {
        return disposition;
    }

    public Tags getTags() {
        return tags;
    }

    /**
     * Each setter stores its argument without checks, so passing null clears a value. Nothing
     * keeps related fields such as width and height consistent with each other.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public void setCodecLongName(String codecLongName) {
        this.codecLongName = codecLongName;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    public void setCodecTimeBase(String codecTimeBase) {
        this.codecTimeBase = codecTimeBase;
    }

    public void setCodecTagString(String codecTagString) {
        this.codecTagString = codecTagString;
    }

    public void setCodecTag(String codecTag) {
        this.codecTag = codecTag;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setCodedWidth(Integer codedWidth) {
        this.codedWidth = codedWidth;
    }

    public void setCodedHeight(Integer codedHeight) {
        this.codedHeight = codedHeight;
    }

    public void setHasBFrames(Integer hasBFrames) {
        this.hasBFrames = hasBFrames;
    }

    public void setSampleAspectRatio(String sampleAspectRatio) {
        this.sampleAspectRatio = sampleAspectRatio;
    }

    public void setDisplayAspectRatio(String displayAspectRatio) {
        this.displayAspectRatio = displayAspectRatio;
    }

    public void setPixFmt(String pixFmt) {
        this.pixFmt = pixFmt;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setChromaLocation(String chromaLocation) {
        this.chromaLocation = chromaLocation;
    }

    public void setRefs(Integer refs) {
        this.refs = refs;
    }

    public void setIsAvc(String isAvc) {
        this.isAvc = isAvc;
    }

    public void setNalLengthSize(String nalLengthSize) {
        this.nalLengthSize = nalLengthSize;
    }

    public void setRFrameRate(String rFrameRate) {
        this.rFrameRate = rFrameRate;
    }

    public void setAvgFrameRate(String avgFrameRate) {
        this.avgFrameRate = avgFrameRate;
    }

    public void setTimeBase(String timeBase) {
        this.timeBase = timeBase;
    }

    public void setStartPts(Integer startPts) {
        this.startPts = startPts;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setDurationTs(Integer durationTs) {
        this.durationTs = durationTs;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setBitsPerRawSample(String bitsPerRawSample) {
        this.bitsPerRawSample = bitsPerRawSample;
    }

    public void setNbFrames(String nbFrames) {
        this.nbFrames = nbFrames;
    }

    public void setDisposition(Disposition disposition) {
        this.disposition = disposition;
    }

    /**
     * Stores the given Tags reference itself, so later changes to that object show through
     * getTags().
     */
    public void setTags(Tags tags) {
        this.tags = tags;
    }
}
