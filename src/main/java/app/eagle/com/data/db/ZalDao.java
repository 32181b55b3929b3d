/*
 * Room generates the implementation of this interface. Methods returning LiveData run their query
 * off the main thread and emit again whenever the tables they read change. Methods returning a
 * List or a single row run synchronously on the caller's thread, which ZalApp permits on the main
 * thread. Favourite filters read each row's favorite flag, category filters match the categoryId
 * text column, and episode ordering casts the text season and episode_num columns to integers.
 */
package app.eagle.com.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.eagle.com.data.model.lastUpdateModel;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.data.model.localChannels.LocalChannelModel;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;

/**
 * Every query of the app. Inserts replace rows with the same key. Channels and movies come in the
 * order of their numbers, episodes in the order of theirs.
 */
@Dao
public interface ZalDao {

    // live channels

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChannels(ChannelModel... channels);

    @Update
    void updateChannel(ChannelModel channel);

    /**
     * Clears the whole table, and the favourite flags stored in these rows go with them.
     */
    @Query("DELETE FROM channels")
    void deleteAllChannels();

    @Query("SELECT * FROM channels ORDER BY number")
    LiveData<List<ChannelModel>> getAllChannels();

    @Query("SELECT * FROM channels WHERE favorite = 1 ORDER BY number")
    LiveData<List<ChannelModel>> getFavoriteChannels();

    /**
     * Same query as getFavoriteChannels, but answered at once for use outside an observer.
     */
    @Query("SELECT * FROM channels WHERE favorite = 1 ORDER BY number")
    List<ChannelModel> getFavoriteChannelsList();

    @Query("SELECT * FROM channels WHERE categoryId = :categoryId ORDER BY number")
    LiveData<List<ChannelModel>> getChannelsByCategory(String categoryId);

    @Query("SELECT * FROM channels WHERE categoryId = :categoryId ORDER BY number")
    List<ChannelModel> getChannelsByCategoryList(String categoryId);

    /** The radio channels: category "604". */
    default LiveData<List<ChannelModel>> getSpecialChannels() {
        return getChannelsByCategory("604");
    }

    /** The channel with this number (the number shown, not the id). */
    @Query("SELECT * FROM channels WHERE number = :number LIMIT 1")
    ChannelModel getChannel(int number);

    @Query("DELETE FROM recent_channels")
    void deleteAllRecentChannels();

    /**
     * A row with the same key replaces the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLocalChannel(LocalChannelModel channel);

    @Query("SELECT * FROM local_channels")
    LiveData<List<LocalChannelModel>> getLocalChannels();

    // live categories

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLiveCategories(LiveCategoryModel... categories);

    @Update
    void updateLiveCategories(LiveCategoryModel... categories);

    @Query("DELETE FROM live_categories")
    void deleteAllLiveCategories();

    @Query("SELECT * FROM live_categories")
    List<LiveCategoryModel> getAllLiveCategories();

    @Query("SELECT * FROM live_categories")
    LiveData<List<LiveCategoryModel>> observeLiveCategories();

    /**
     * Returns null when no category has this id.
     */
    @Query("SELECT * FROM live_categories WHERE id = :id")
    LiveCategoryModel getLiveCategory(String id);

    // movies

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMovies(MoviesModel... movies);

    @Update
    void updateMovie(MoviesModel movie);

    @Query("DELETE FROM movies")
    void deleteAllMovies();

    @Query("SELECT * FROM movies ORDER BY number")
    List<MoviesModel> getAllMovies();

    @Query("SELECT * FROM movies WHERE favorite = 1 ORDER BY number")
    LiveData<List<MoviesModel>> getFavoriteMovies();

    @Query("SELECT * FROM movies WHERE favorite = 1 ORDER BY number")
    List<MoviesModel> getFavoriteMoviesList();

    @Query("SELECT COUNT(*) FROM movies WHERE favorite = 1")
    int countFavoriteMovies();

    @Query("SELECT * FROM movies WHERE categoryId = :categoryId ORDER BY number")
    LiveData<List<MoviesModel>> getMoviesByCategory(String categoryId);

    /**
     * Returns null when no movie has this id.
     */
    @Query("SELECT * FROM movies WHERE id = :id")
    MoviesModel getMovie(int id);

    /**
     * Stores the resume position for a movie. Nothing changes when no row has movieId.
     */
    @Query("UPDATE movies SET playerTime = :positionMs WHERE id = :movieId")
    void updateMoviePlayerTime(int movieId, int positionMs);

    // movie categories

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMoviesCategories(MoviesCategoriesModel... categories);

    @Query("DELETE FROM movies_categories")
    void deleteAllMoviesCategories();

    @Query("SELECT * FROM movies_categories")
    LiveData<List<MoviesCategoriesModel>> observeMoviesCategories();

    @Query("SELECT * FROM movies_categories WHERE id = :id")
    MoviesCategoriesModel getMovieCategory(String id);

    // series

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSeries(SeriesModel... series);

    @Update
    void updateSeries(SeriesModel series);

    @Query("DELETE FROM series")
    void deleteAllSeries();

    @Query("SELECT * FROM series")
    List<SeriesModel> getAllSeries();

    @Query("SELECT * FROM series WHERE favorite = 1")
    LiveData<List<SeriesModel>> getFavoriteSeries();

    @Query("SELECT * FROM series WHERE favorite = 1")
    List<SeriesModel> getFavoriteSeriesList();

    @Query("SELECT * FROM series WHERE categoryId = :categoryId")
    LiveData<List<SeriesModel>> getSeriesByCategory(String categoryId);

    @Query("SELECT * FROM series WHERE id = :id")
    SeriesModel getSeriesById(int id);

    /**
     * Stores the index in selectedEpisod for that series. A missing seriesId changes nothing.
     */
    @Query("UPDATE series SET selectedEpisod = :index WHERE id = :seriesId")
    void updateSelectedEpisode(int seriesId, int index);

    // series categories

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSeriesCategories(SeriesCategoriesModel... categories);

    @Query("DELETE FROM series_categories")
    void deleteAllSeriesCategories();

    @Query("SELECT * FROM series_categories")
    LiveData<List<SeriesCategoriesModel>> observeSeriesCategories();

    @Query("SELECT * FROM series_categories WHERE id = :id")
    SeriesCategoriesModel getSeriesCategory(String id);

    // episodes

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEpisodes(EpisodeModel... episodes);

    /**
     * List form of insertEpisodes, with the same replace-on-conflict rule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEpisodeList(List<EpisodeModel> episodes);

    /**
     * No series_id is given, so this matches the season across every series in the table.
     */
    @Query("SELECT * FROM episodes WHERE season = :season ORDER BY CAST(episode_num AS INTEGER)")
    LiveData<List<EpisodeModel>> getEpisodesOfSeason(String season);

    /**
     * The casts matter because the columns are text: as text "10" sorts before "2", but as
     * integers 2 comes before 10.
     */
    @Query("SELECT * FROM episodes WHERE series_id = :seriesId ORDER BY CAST(season AS INTEGER), CAST(episode_num AS INTEGER)")
    List<EpisodeModel> getEpisodesBySeries(String seriesId);

    @Query("SELECT * FROM episodes WHERE series_id = :seriesId AND season = :season ORDER BY CAST(episode_num AS INTEGER)")
    List<EpisodeModel> getEpisodes(String seriesId, String season);

    /** The season numbers of a series, in order. */
    @Query("SELECT DISTINCT season FROM episodes WHERE series_id = :seriesId ORDER BY CAST(season AS INTEGER)")
    List<String> getSeasons(String seriesId);

    /**
     * positionMs is a millisecond offset, and an int caps it at about 24.8 days (2,147,483,647
     * ms).
     */
    @Query("UPDATE episodes SET playerTime = :positionMs WHERE id = :episodeId")
    void updatePlayerTime(int episodeId, int positionMs);

    // last updates

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLastUpdates(lastUpdateModel... rows);

    @Query("DELETE FROM last_updates")
    void deleteAllLastUpdates();

    /**
     * type is the text stored on each row. The rows of that type come back in no defined order.
     */
    @Query("SELECT * FROM last_updates WHERE type = :type")
    LiveData<List<lastUpdateModel>> getLastUpdates(String type);
}
