/*
 * A live channel that is stored as a Room row keyed on id, read from JSON by Moshi, and passed
 * between components as a Parcelable. The shown number lives in the Room column number, which the
 * DAO sorts on and looks up by. The JSON names stream_url and category_id map onto the stream URL
 * and category fields. equals and hashCode use only id, so two copies that differ in name or
 * favourite count as the same channel in sets, maps and list lookups.
 */
package app.eagle.com.data.model.liveChannels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A live channel. order is the number shown and typed on the remote; epg is the URL of the full
 * EPG (its query holds username= and password=), get_short_epg the URL of the now/next EPG.
 * favorite (1 = favourite) is kept by the app. Two channels are equal when their ids are.
 */
@Entity(tableName = "channels")
public class ChannelModel implements Parcelable {
    /**
     * Defaults to 0 so the non-null key holds. writeToParcel unboxes it with writeInt, so it must
     * not be set to null.
     */
    @PrimaryKey
    @NonNull
    private Integer id = 0;
    /**
     * Renamed column, so queries must use number rather than the field name order.
     */
    @ColumnInfo(name = "number")
    private Integer order;
    private String name;
    private String logo;
    /**
     * Moshi reads category_id from the JSON, while Room keeps the field name categoryId as the
     * column the DAO filters on.
     */
    @Json(name = "category_id")
    private String categoryId;
    @Json(name = "stream_url")
    private String channelStreamUrl;
    private String epg;
    private String get_short_epg;
    /**
     * Stored by Room; the DAO's favorite = 1 filters treat 1 as a favourite.
     */
    private int favorite;

    public ChannelModel() {
    }

    protected ChannelModel(Parcel in) {
        id = in.readInt();
        // order can be null, so it goes through writeValue and readValue, which carry null;
        // writeInt could not take a null Integer.
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        logo = in.readString();
        categoryId = in.readString();
        channelStreamUrl = in.readString();
        epg = in.readString();
        get_short_epg = in.readString();
        favorite = in.readInt();
    }

    public static final Creator<ChannelModel> CREATOR = new Creator<ChannelModel>() {
        @Override
        public ChannelModel createFromParcel(Parcel in) {
            return new ChannelModel(in);
        }

        @Override
        public ChannelModel[] newArray(int size) {
            return new ChannelModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor field by field, so a new field goes
        // in at the same position in both.
        dest.writeInt(id);
        dest.writeValue(order);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(categoryId);
        dest.writeString(channelStreamUrl);
        dest.writeString(epg);
        dest.writeString(get_short_epg);
        dest.writeInt(favorite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for null or any other type. Example: two objects that both have id 42 are
        // equal even if only one is a favourite.
        return o instanceof ChannelModel && id.equals(((ChannelModel) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes.
        return id.hashCode();
    }

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getChannelStreamUrl() {
        return channelStreamUrl;
    }

    public void setChannelStreamUrl(String channelStreamUrl) {
        this.channelStreamUrl = channelStreamUrl;
    }

    public String getEpg() {
        return epg;
    }

    public void setEpg(String epg) {
        this.epg = epg;
    }

    public String getGet_short_epg() {
        return get_short_epg;
    }

    public void setGet_short_epg(String get_short_epg) {
        this.get_short_epg = get_short_epg;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
