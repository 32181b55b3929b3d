/*
 * Serves the movie screens: request methods post values into MutableLiveData triggers, and
 * switchMap maps each value to a MovieRepository fetch or a database query that the screen
 * observes. Player API calls use a URL and credentials fixed in the constructor, while portal
 * calls read the portal URL, activation code and MAC address from settings each time they fire.
 * Favorites are written through the repository and read back from the DAO.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.data.model.vodInfo.Info;
import app.eagle.com.data.model.vodInfo.VodInfo;

import java.util.List;

import logging.AppLog;

import app.repository.MovieRepository;

public class MovieViewModel extends ViewModel {
    private settings.AppSettings userConfig;
    private ZalDB database;
    private MovieRepository repository;
    /**
     * Starts as a relative path; the constructor prefixes the server URL only when credentials
     * exist.
     */
    private String playerApiPath = "/player_api.php";
    private String username, password;

    /**
     * If both username and password are stored, playerApiPath becomes the server URL plus
     * "/player_api.php", so a server URL S gives "S/player_api.php"; otherwise the path stays
     * "/player_api.php" and username and password stay null for vod info requests.
     */
    public MovieViewModel() {
        userConfig = ZalApp.getSettings();
        database = ZalApp.getDatabase();
        repository = MovieRepository.getInstance();

        if (userConfig.getUsername() != null && userConfig.getPassword() != null) {
            username = userConfig.getUsername();
            password = userConfig.getPassword();
            playerApiPath = userConfig.getServerUrl() + playerApiPath;
        }
    }

    public void addFavoriteMovie(MoviesModel movie) {
        repository.addFavorite(movie);
    }

    public void removeFavoriteMovie(MoviesModel movie) {
        repository.removeFavorite(movie);
    }

    public List<MoviesModel> getAllMovies() {
        return database.dao().getAllMovies();
    }

    public LiveData<List<MoviesModel>> getFavoriteMovies() {

        // Runs a separate count query only to log it, before returning the favorites LiveData.
        AppLog.log("get fav movies", database.dao().countFavoriteMovies() + "   test");
        return database.dao().getFavoriteMovies();
    }

    public MoviesModel getMovie(int id) { return database.dao().getMovie(id); }

    public MoviesCategoriesModel getMovieCategory(String id) { return database.dao().getMovieCategory(id); }

    /**
     * Each posted category id is mapped by loadMoviesByCategory, and only the latest id's list
     * reaches observers.
     */
    private MutableLiveData<String> moviesQueryTrigger = new MutableLiveData<>();
    private LiveData<List<MoviesModel>> moviesQueryResult =
            androidx.lifecycle.Transformations.switchMap(
                    moviesQueryTrigger,
                            this::loadMoviesByCategory
            );

    public void requestMoviesQuery(String catId) { moviesQueryTrigger.setValue(catId); }

    /**
     * "-1" selects favorite movies here, not all movies; any other id, such as "7", goes to
     * getMoviesByCategory. A null id throws NullPointerException from the string switch.
     */
    public LiveData<List<MoviesModel>> loadMoviesByCategory(String catId) {
        switch (catId) {

            case "-1":
                return database.dao().getFavoriteMovies();
            default:
                return database.dao().getMoviesByCategory(catId);
        }
    }

    private MutableLiveData<String> vodInfoTrigger = new MutableLiveData<>();
    private LiveData<Resource<VodInfo>> vodInfoResult =
            androidx.lifecycle.Transformations.switchMap(
                    vodInfoTrigger,
                            vodId -> repository.fetchVodInfo(
                                    playerApiPath,
                                    username,
                                    password,
                                    "get_vod_info",
                                    vodId
                            )
            );

    /**
     * The movie id string goes through Integer.valueOf, so a value that is not a decimal integer,
     * or null, throws NumberFormatException when the trigger fires.
     */
    private MutableLiveData<String> infoTrigger = new MutableLiveData<>();
    private LiveData<Resource<List<Info>>> infoResult =
            androidx.lifecycle.Transformations.switchMap(
                    infoTrigger,
                            movieId -> repository.fetchVodInfoList(
                                    userConfig.getPortalUrl(),
                                    "movie",
                                    userConfig.getActivationCode(),
                                    userConfig.getMacAddress(),
                                    device.DeviceInfo.get(),
                                    Integer.valueOf(movieId)
                            )
            );

    /**
     * Fetches a category's movies of type "movie" from the portal, with the same settings and
     * device info as the info request.
     */
    private MutableLiveData<MoviesCategoriesModel> categoryTrigger = new MutableLiveData<>();
    private LiveData<Resource<List<MoviesModel>>> categoryMoviesResult =
            androidx.lifecycle.Transformations.switchMap(
                    categoryTrigger,
                            cat -> repository.fetchMovies(
                                    userConfig.getPortalUrl(),
                                    "movie",
                                    userConfig.getActivationCode(),
                                    userConfig.getMacAddress(),
                                    device.DeviceInfo.get(),
                                    Integer.valueOf(cat.getId())
                            )
            );

    public LiveData<Resource<List<MoviesModel>>> getCategoryMovies() { return categoryMoviesResult; }
    public LiveData<Resource<List<Info>>> getInfoResult() { return infoResult; }

    public void requestInfo(String movieId) { infoTrigger.setValue(movieId); }

    public void requestCategory(MoviesCategoriesModel cat) { categoryTrigger.setValue(cat); }

    public void requestVodInfo(String vodId) { vodInfoTrigger.setValue(vodId); }
}
