/*
 * Stores a live category both as a Room row keyed on id and as a Parcelable that can be passed
 * between Android components. The parcel carries id, name, parent_id and isLocked in a fixed
 * order.
 */
package app.eagle.com.data.model.liveCategories;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A live TV category. isLocked (1 = locked) is kept by the app, not sent by the server.
 */
@Entity(tableName = "live_categories")
public class LiveCategoryModel implements Parcelable {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    private String parent_id;
    private int isLocked;

    public LiveCategoryModel() {
    }

    @Ignore
    public LiveCategoryModel(@NonNull String id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parent_id = parentId;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing only one side would
     * mix up the fields.
     */
    @Ignore
    protected LiveCategoryModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        parent_id = in.readString();
        isLocked = in.readInt();
    }

    public static final Creator<LiveCategoryModel> CREATOR = new Creator<LiveCategoryModel>() {
        @Override
        public LiveCategoryModel createFromParcel(Parcel in) {
            return new LiveCategoryModel(in);
        }

        @Override
        public LiveCategoryModel[] newArray(int size) {
            return new LiveCategoryModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(parent_id);
        dest.writeInt(isLocked);
    }

    @Override
    public int describeContents() {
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

    /**
     * Room stores this as an integer column. 1 means locked, and no other value is checked.
     */
    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }
}
