package app.eagle.com.data.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A recently watched channel (by channel id); the app only clears this table.
 */
@Entity(tableName = "recent_channels")
public class RecentChannel {
    /**
     * The channel id itself is the key, not generated, so a channel has at most one row.
     */
    @PrimaryKey
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
