/*
 * Room entity for the "movies_categories" table that can also be passed between Android components
 * as a Parcelable. writeToParcel writes the four string fields and the Parcel constructor reads
 * them back, so a round trip rebuilds an equal set of values.
 */
package app.eagle.com.data.model.moviesCategories;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A movie category.
 */
@Entity(tableName = "movies_categories")
public class MoviesCategoriesModel implements Parcelable {
    /**
     * Defaults to an empty string so the non-null primary key holds for a Room-created or
     * JSON-filled instance.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    private String parent_id;
    private String count;

    public MoviesCategoriesModel() {
    }

    @Ignore
    public MoviesCategoriesModel(@NonNull String id, String name, String parentId, String count) {
        this.id = id;
        this.name = name;
        this.parent_id = parentId;
        this.count = count;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, parent_id, count. Adding a field
     * means changing both in the same position.
     */
    @Ignore
    protected MoviesCategoriesModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        parent_id = in.readString();
        count = in.readString();
    }

    /**
     * Android finds this through the required static CREATOR field to rebuild objects and arrays
     * from a Parcel.
     */
    public static final Creator<MoviesCategoriesModel> CREATOR = new Creator<MoviesCategoriesModel>() {
        @Override
        public MoviesCategoriesModel createFromParcel(Parcel in) {
            return new MoviesCategoriesModel(in);
        }

        @Override
        public MoviesCategoriesModel[] newArray(int size) {
            return new MoviesCategoriesModel[size];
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
        // No file descriptors are written, so no special contents are reported.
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
