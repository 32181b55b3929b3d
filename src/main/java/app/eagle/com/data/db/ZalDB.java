package app.eagle.com.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.eagle.com.data.model.lastUpdateModel;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.data.model.localChannels.LocalChannelModel;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;

/**
 * The app's database: channels, movies, series, episodes, their categories, the last-update list,
 * local and recent channels. dao() and getCategoryDao() both give the one DAO.
 */
@Database(entities = {ChannelModel.class, LocalChannelModel.class, RecentChannel.class, LiveCategoryModel.class,
        MoviesModel.class, MoviesCategoriesModel.class, SeriesModel.class, EpisodeModel.class,
        SeriesCategoriesModel.class, lastUpdateModel.class}, version = 1, exportSchema = false)
public abstract class ZalDB extends RoomDatabase {

    // Room generates the implementation.
    public abstract ZalDao dao();

    // Both methods hand out the same DAO.
    public ZalDao getCategoryDao() {
        return dao();
    }
}
