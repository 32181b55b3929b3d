package app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q_2;

import api.ApiService;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.vodInfo.Info;
import app.eagle.com.data.model.vodInfo.VodInfo;

import settings.AppSettings;

import java.util.List;

import yc.b_2;
import yc.d_2;
import yc.t_2;

/**
 * Singleton repository for movies, favorite movies and VOD info. init must run before getInstance.
 */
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
     * Runs on a new thread, so the caller returns before the rows are written.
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
     * Throws when init has not been called, instead of returning null.
     */
    public static MovieRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }
        return instance;
    }

    public static void init(ApiService api, AppSettings settings, ZalDB database) {
        instance = new MovieRepository(api, settings, database);
    }

    /**
     * Favorites are read before deleteAllMovies, so they survive the table being cleared. They are
     * re-inserted after the fresh list, on a thread started from this one.
     */
    private void updateFavoriteMovies(final List<MoviesModel> movies) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<MoviesModel> fav = database.dao().getFavoriteMovies();
                // This is a second favorites query just for the log. It is not the list that gets
                // re-inserted.
                Log.e("get fav movies",String.valueOf(database.dao().getFavoriteMovies()));

                database.dao().deleteAllMovies();
                database.dao().insertMovies(movies.toArray(new MoviesModel[0]));
                insertMovies(fav);
            }
        }.start();
    }

    public void addFavorite(MoviesModel movie) {
        // The flag changes on the caller's object at once. The stored row changes later on a
        // background thread.
        movie.setFavorite(1);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().updateMovie(movie);
            }
        }.start();
    }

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
    public LiveData<Resource<List<Info>>> fetchVodInfoList(String ip, String token, String macAddress, String deviceKey, String serialKey,Integer vodId) {
        final q_2 liveData = new q_2<Resource<List<Info>>>();
        liveData.m(Resource.loading(null));
        api.getVodInfoList(ip, token, macAddress, deviceKey, serialKey,vodId)
                .s0(new d_2<List<Info>>() {
                    @Override
                    public void a(b_2<List<Info>> call, t_2<List<Info>> response) {
                        // An empty list is still success. Only the first item's name is logged,
                        // and only when the list is non-empty.
                        if (response.a() != null) {
                            if (!response.a().isEmpty()) {
                                Log.e("response",response.a().get(0).getName());
                            }
                            liveData.m(Resource.success(response.a()));
                        } else {
                            liveData.m(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void b(b_2<List<Info>> call, Throwable t) {
                        liveData.m(Resource.error("Error happened", null));
                    }
                });
        return liveData;

    }
    /*
     ** fetch vod info from server
     * */
    public LiveData<Resource<VodInfo>> fetchVodInfo(String ip, String token, String macAddress, String deviceKey, String vodId) {
        final q_2 liveData = new q_2<Resource<VodInfo>>();
        liveData.m(Resource.loading(null));
        api.getVodInfo(ip, token, macAddress, deviceKey, vodId)
                .s0(new d_2<VodInfo>() {
                    @Override
                    public void a(b_2<VodInfo> call, t_2<VodInfo> response) {
                        VodInfo data = response.a();
                        // Success needs both a body and a non-null info part. Otherwise it is
                        // reported as "No Info".
                        if (data != null && data.getInfo() != null) {
                            liveData.m(Resource.success(data));
                        } else {
                            liveData.m(Resource.error("No Info", null));
                        }
                    }

                    @Override
                    public void b(b_2<VodInfo> call, Throwable t) {
                        liveData.m(Resource.error("Connection Error", null));
                        Log.e("bobTTT", t.getMessage());
                    }
                });
        return liveData;
    }

    /*
     ** fetch movies from server
     * */
    public LiveData<Resource<List<MoviesModel>>> fetchMovies(String ip, String token,String macAddress, String deviceKey, String serialKey, Integer seriesId) {
        final q_2 liveData = new q_2<Resource<List<MoviesModel>>>();
        liveData.m(Resource.loading(null));
        api.getMovies(ip, token, macAddress, deviceKey, serialKey,seriesId)
                .s0(new d_2<List<MoviesModel>>() {
                    @Override
                    public void a(b_2<List<MoviesModel>> call, t_2<List<MoviesModel>> response) {
                        if (response.a() != null) {
                            liveData.m(Resource.success(response.a()));
                            // The stored movies are replaced only after a non-null body. Failures
                            // leave the table as it was.
                            updateFavoriteMovies(response.a());
                        } else {
                            liveData.m(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void b(b_2<List<MoviesModel>> call, Throwable t) {
                        liveData.m(Resource.error("Error happened", null));
                    }
                });
        return liveData;
    }
}
