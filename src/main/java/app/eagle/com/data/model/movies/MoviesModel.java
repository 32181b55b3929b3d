/*
 * Room entity for the "movies" table that Moshi also fills from JSON, where category_id maps to
 * categoryId. Identity rests on id alone, so equals and hashCode agree, and a list or set treats
 * two copies with different favorite or playerTime as the same movie.
 */
package app.eagle.com.data.model.movies;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A movie. favorite (1 = favourite) and playerTime (the saved position, ms) are kept by the app.
 * Two movies are equal when their ids are.
 */
@Entity(tableName = "movies")
public class MoviesModel {
    /**
     * Defaults to 0 so the non-null primary key holds before JSON or a setter fills it; setId must
     * not be given null.
     */
    @PrimaryKey
    @NonNull
    private Integer id = 0;
    /**
     * Stored in the column "number" instead of "order", while Moshi still reads the JSON key
     * "order".
     */
    @ColumnInfo(name = "number")
    private Integer order;
    private String name;
    private String logo;
    @Json(name = "category_id")
    private String categoryId;
    private int favorite;
    private int playerTime;

    @Override
    public boolean equals(Object o) {
        // False for null or any other type; it relies on this object's id being non-null.
        return o instanceof MoviesModel && id.equals(((MoviesModel) o).id);
    }

    @Override
    public int hashCode() {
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

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(int playerTime) {
        this.playerTime = playerTime;
    }
}
