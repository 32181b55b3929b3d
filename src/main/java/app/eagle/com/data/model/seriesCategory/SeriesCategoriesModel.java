/*
 * Room entity for the "series_categories" table that can also travel between Android components as
 * a Parcelable. writeToParcel writes id, name, parent_id and count as strings, and the Parcel
 * constructor reads them back in that order to rebuild the category.
 */
package app.eagle.com.data.model.seriesCategory;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A series category.
 */
@Entity(tableName = "series_categories")
public class SeriesCategoriesModel implements Parcelable {
    /**
     * Defaults to an empty string so the non-null primary key holds until a real id is set.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    private String parent_id;
    private String count;

    public SeriesCategoriesModel() {
    }

    @Ignore
    public SeriesCategoriesModel(@NonNull String id, String name, String parentId, String count) {
        this.id = id;
        this.name = name;
        this.parent_id = parentId;
        this.count = count;
    }

    /**
     * Read order must match writeToParcel exactly; a field added to one and not the other shifts
     * every value after it.
     */
    @Ignore
    protected SeriesCategoriesModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        parent_id = in.readString();
        count = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single objects and arrays from
     * a Parcel.
     */
    public static final Creator<SeriesCategoriesModel> CREATOR = new Creator<SeriesCategoriesModel>() {
        @Override
        public SeriesCategoriesModel createFromParcel(Parcel in) {
            return new SeriesCategoriesModel(in);
        }

        @Override
        public SeriesCategoriesModel[] newArray(int size) {
            return new SeriesCategoriesModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(parent_id);
        dest.writeString(count);
    }

    @Override
    public int describeContents() {
        // Nothing like a file descriptor is written, so the contents mask is 0.
        return 0;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
