package app.eagle.com.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One row of the last-update list: a live channel, movie or series ("live", "movie", "series")
 * added lately. The same id can appear under several types.
 */
@Entity(tableName = "last_updates", primaryKeys = {"id", "type"})
public class lastUpdateModel {
    // Room requires primary-key fields to be non-null. The "" defaults keep a new object valid
    // before the setters run.
    @NonNull
    private String id = "";
    @NonNull
    private String type = "";
    private String name;
    private String img;
    // container is kept as sent.
    private String container;
    /** Unix seconds, as text. */
    private String date;

    // An id alone is not unique. Look up a row by id and type together.
    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
