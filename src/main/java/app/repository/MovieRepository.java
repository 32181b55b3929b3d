/*
 * Connects the screens to the remote API and the local database for movies and their detail info.
 * init stores one shared instance, and getInstance returns it or throws. Fetch methods set a
 * loading Resource, enqueue a Retrofit call and publish success or error from its callback. A
 * fetched movie list is published first, then written over the stored table on a background
 * thread, keeping the rows marked as favourites. Favourite changes set the flag on the given
 * object and write it back on a new thread.
 */
package app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiService;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.vodInfo.Info;
import app.eagle.com.data.model.vodInfo.VodInfo;

import settings.AppSettings;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieRepository {
    private static MovieRepository instance;
    private ApiService api;
    private AppSettings prefs;
    private ZalDB database;

    private MovieRepository(ApiService api, AppSettings settings, ZalDB database) {
        this.api = api;
        this.prefs = settings;
        this.database = database;
    }

    /**
     * Fire-and-forget: the insert runs on a new thread and nothing reports when it ends.
     */
    private void insertMovies(final List<MoviesModel> movies) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().insertMovies(movies.toArray(new MoviesModel[0]));
            }
        }.start();
    }


    /**
     * Throws until init has run, so init must be called first.
     */
    public static MovieRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }
        return instance;
    }

    /**
     * Replaces any earlier instance. Nothing stops repeated calls.
     */
    public static void init(ApiService api, AppSettings settings, ZalDB database) {
        instance = new MovieRepository(api, settings, database);
    }

    /**
     * The favourites must be read before deleteAllMovies, or they would be gone. Inserting them
     * again after the fetched list brings their rows back. That last insert starts its own thread
     * through insertMovies.
     */
    private void updateFavoriteMovies(final List<MoviesModel> movies) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<MoviesModel> fav = database.dao().getFavoriteMoviesList();
                Log.e("get fav movies",String.valueOf(database.dao().getFavoriteMoviesList()));

                database.dao().deleteAllMovies();
                database.dao().insertMovies(movies.toArray(new MoviesModel[0]));
                insertMovies(fav);
            }
        }.start();
    }

    /**
     * Sets the flag on the caller's object before the background update, so the object shows 1 at
     * once while the row may still be unwritten.
     */
    public void addFavorite(MoviesModel movie) {
        movie.setFavorite(1);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().updateMovie(movie);
            }
        }.start();
    }

    /**
     * Clears the flag on the caller's object first, then writes the object back on a new thread.
     */
    public void removeFavorite(MoviesModel movie) {
        movie.setFavorite(0);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().updateMovie(movie);
            }
        }.start();
    }

    /*
     ** fetch vod info list from server
     * */
    public LiveData<Resource<List<Info>>> fetchVodInfoList(String url, String action, String code, String mac, String device,Integer vodId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<List<Info>>>();
        liveData.setValue(Resource.loading(null));
        api.getVodInfoList(url, action, code, mac, device,vodId)
                .enqueue(new Callback<List<Info>>() {
                    @Override
                    public void onResponse(Call<List<Info>> call, Response<List<Info>> response) {
                        if (response.body() != null) {
                            // Guards the log of the first name, so an empty list does not throw on
                            // get(0).
                            if (!response.body().isEmpty()) {
                                Log.e("response",response.body().get(0).getName());
                            }
                            liveData.setValue(Resource.success(response.body()));
                        } else {
                            liveData.setValue(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Info>> call, Throwable t) {
                        liveData.setValue(Resource.error("Error happened", null));
                    }
                });
        return liveData;

    }
    /*
     ** fetch vod info from server
     * */
    public LiveData<Resource<VodInfo>> fetchVodInfo(String url, String username, String password, String action, String vodId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<VodInfo>>();
        liveData.setValue(Resource.loading(null));
        api.getVodInfo(url, username, password, action, vodId)
                .enqueue(new Callback<VodInfo>() {
                    @Override
                    public void onResponse(Call<VodInfo> call, Response<VodInfo> response) {
                        VodInfo data = response.body();
                        // A body without an info object is treated like a missing body and
                        // reported as "No Info".
                        if (data != null && data.getInfo() != null) {
                            liveData.setValue(Resource.success(data));
                        } else {
                            liveData.setValue(Resource.error("No Info", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<VodInfo> call, Throwable t) {
                        liveData.setValue(Resource.error("Connection Error", null));
                        Log.e("bobTTT", String.valueOf(t.getMessage()));
                    }
                });
        return liveData;
    }

    /*
     ** fetch movies from server
     * */
    public LiveData<Resource<List<MoviesModel>>> fetchMovies(String url, String action,String code, String mac, String device, Integer categoryId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<List<MoviesModel>>>();
        liveData.setValue(Resource.loading(null));
        api.getMovies(url, action, code, mac, device,categoryId)
                .enqueue(new Callback<List<MoviesModel>>() {
                    @Override
                    public void onResponse(Call<List<MoviesModel>> call, Response<List<MoviesModel>> response) {
                        if (response.body() != null) {
                            // Stored favourites are not merged into this list before it is
                            // published. They are only kept in the database by
                            // updateFavoriteMovies.
                            liveData.setValue(Resource.success(response.body()));
                            updateFavoriteMovies(response.body());
                        } else {
                            liveData.setValue(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<MoviesModel>> call, Throwable t) {
                        liveData.setValue(Resource.error("Error happened", null));
                    }
                });
        return liveData;
    }
}
