package app.eagle.com.data.model.localChannels;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A channel the user added by URL.
 */
@Entity(tableName = "local_channels")
public class LocalChannelModel {
    /**
     * Room assigns the id on insert when it is 0, the default for a new model.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
