/*
 * Room entity for the "series" table that Moshi also fills from JSON, carrying catalogue details
 * such as genre, plot, cast and director. Equality and hashing use only id, so lookups in lists
 * and sets match a series regardless of its favorite flag or saved episode. toString prints only
 * id, name, categoryId and favorite.
 */
package app.eagle.com.data.model.series;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A series. favorite (1 = favourite) and selectedEpisod (the last chosen episode) are kept by the
 * app. Two series are equal when their ids are.
 */
@Entity(tableName = "series")
public class SeriesModel {
    /**
     * Defaults to 0 so the non-null primary key holds before it is set; setId must not be given
     * null.
     */
    @PrimaryKey
    @NonNull
    private Integer id = 0;
    private String name;
    private String logo;
    /**
     * Only the JSON key is renamed, so the Room column stays named categoryId.
     */
    @Json(name = "category_id")
    private String categoryId;
    private String date;
    private String genre;
    private String plot;
    private String cast;
    private String director;
    private int favorite;
    /**
     * The field name is used as-is in getters and setters; Room stores it in a column of the same
     * name.
     */
    private int selectedEpisod;

    @Override
    public boolean equals(Object o) {
        // Any other type or null gives false, and this object's id must be non-null.
        return o instanceof SeriesModel && id.equals(((SeriesModel) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out date, genre, plot, cast, director, logo and selectedEpisod, so it is for
        // logging rather than a full dump.
        return "SeriesModel{id=" + id + ", name=" + name + ", categoryId=" + categoryId + ", favorite=" + favorite + "}";
    }

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getSelectedEpisod() {
        return selectedEpisod;
    }

    public void setSelectedEpisod(int selectedEpisod) {
        this.selectedEpisod = selectedEpisod;
    }
}
