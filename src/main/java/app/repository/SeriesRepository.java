/*
 * Serves series, episodes and recorded channels from the remote API, and keeps series and episodes
 * in the local database. init stores one shared instance, and getInstance returns it or throws.
 * Fetch methods set a loading Resource, enqueue a Retrofit call and publish the outcome from its
 * callback, while database work runs on new threads. Episodes arrive as a flat list from
 * fetchEpisodes, or nested by season inside a SeriesInfo, which saveSeriesEpisodes reads through
 * reflection. Both paths drop duplicates, insert the rest, then write back the playback times
 * stored before the insert.
 */
package app.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiService;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.recordedChannel.RecordedChannel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;
import app.eagle.com.data.model.seriesInfo.Episodes;
import app.eagle.com.data.model.seriesInfo.SeasonEpisodes;
import app.eagle.com.data.model.seriesInfo.SeriesInfo;

import settings.AppSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesRepository {
    private static SeriesRepository instance;
    private ApiService api;
    private AppSettings prefs;
    private ZalDB database;

    private SeriesRepository(ApiService api, AppSettings settings, ZalDB database) {
        this.api = api;
        this.prefs = settings;
        this.database = database;
    }

    /**
     * Starts one thread per call. The insert finishes after this method returns.
     */
    private void insertSeries(final List<SeriesModel> series) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().insertSeries(series.toArray(new SeriesModel[0]));
            }
        }.start();
    }


    /**
     * Throws until init has run, so init must be called first.
     */
    public static SeriesRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }
        return instance;
    }

    /**
     * Overwrites any earlier instance.
     */
    public static void init(ApiService api, AppSettings settings, ZalDB database) {
        instance = new SeriesRepository(api, settings, database);
    }

    /**
     * Favourites are read before deleteAllSeries so they survive it. They are inserted again after
     * the fetched list through insertSeries, which runs on yet another thread.
     */
    private void updateFavoriteSeries(final List<SeriesModel> series) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<SeriesModel> fav = database.dao().getFavoriteSeriesList();
                database.dao().deleteAllSeries();
                database.dao().insertSeries(series.toArray(new SeriesModel[0]));
                insertSeries(fav);
            }
        }.start();
    }

    /**
     * The flag changes on the given object at once. The database row is updated later on a new
     * thread.
     */
    public void addFavorite(SeriesModel series) {
        series.setFavorite(1);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().updateSeries(series);
            }
        }.start();
    }

    public void removeFavorite(SeriesModel series) {
        series.setFavorite(0);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().updateSeries(series);
            }
        }.start();
    }

    /*
     ** fetch episodes from server
     * */
    public LiveData<Resource<List<EpisodeModel>>> fetchEpisodes(String url, String action,String code, String mac, String device,Integer seriesId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<List<EpisodeModel>>>();
        liveData.setValue(Resource.loading(null));
        api.getEpisodes(url, action, code, mac, device,seriesId)
                .enqueue(new Callback<List<EpisodeModel>>() {
                    @Override
                    public void onResponse(Call<List<EpisodeModel>> call, Response<List<EpisodeModel>> response) {
                        if (response.body() != null) {
                            // The fetched list is published at once. The database work below runs
                            // later on its own thread.
                            liveData.setValue(Resource.success(response.body()));
                            final List<EpisodeModel> fetched = response.body();
                            if(fetched != null){
                                new Thread(){
                                    @Override
                                    public void run() {

                                        // Stored episodes for this series are read before the
                                        // insert so their playback times can be written back
                                        // afterwards.
                                        List<EpisodeModel> episodes = database.dao().getEpisodesBySeries(String.valueOf(seriesId));
                                        List<EpisodeModel> uniqueEpisodes = new ArrayList<>();
                                        // Duplicates are dropped by EpisodeModel's equals, keeping
                                        // the first of each. For example, fetched [A, B, A]
                                        // becomes [A, B].
                                        for (EpisodeModel channel : fetched ) {
                                            if (!uniqueEpisodes.contains(channel)) {
                                                uniqueEpisodes.add(channel);
                                            }
                                        }
                                        database.dao().insertEpisodeList(uniqueEpisodes);
                                        Log.e("forUpdate",String.valueOf(episodes.size()));
                                        // restore the saved playback positions
                                        for (EpisodeModel episode :episodes){

                                            // Each stored id must parse as an int. For example, an
                                            // episode stored with id "42" and time 1200 gets
                                            // updatePlayerTime(42, 1200) after the insert. A
                                            // non-numeric id throws and stops the remaining
                                            // updates.
                                            database.dao().updatePlayerTime(Integer.parseInt(episode.getId()),episode.getPlayerTime());
                                            if (episode.getPlayerTime()> 0){
                                                Log.e("getPlayerTime",String.valueOf(episode.getPlayerTime()));
                                            }
                                        }



                                    }
                                }.start();

                                liveData.setValue(Resource.success(fetched));

                            }

                        } else {
                            liveData.setValue(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<EpisodeModel>> call, Throwable t) {
                        liveData.setValue(Resource.error("Error happened", null));
                    }

                });
        return liveData;

    }

    /*
     ** fetch recorded channels from server
     * */
    public LiveData<Resource<List<RecordedChannel>>> fetchRecordedChannels(String url) {
        final MutableLiveData liveData = new MutableLiveData<Resource<List<RecordedChannel>>>();
        liveData.setValue(Resource.loading(null));
        // Username and password are read from the settings on each call, so the currently saved
        // credentials are sent.
        api.getRecordedChannels(url, prefs.getUsername(),prefs.getPassword())
                .enqueue(new Callback<List<RecordedChannel>>() {
                    @Override
                    public void onResponse(Call<List<RecordedChannel>> call, Response<List<RecordedChannel>> response) {
                        List<RecordedChannel> data = response.body();
                        // A null body is reported as an error.
                        if (data != null) {
                            Log.e("onEpisodesResponse", String.valueOf(data.size()));
                            liveData.setValue(Resource.success(data));
                        } else {
                            // A missing body and a failed request share this text, so observers
                            // cannot tell them apart.
                            liveData.setValue(Resource.error("Can't get Recorded", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RecordedChannel>> call, Throwable t) {

                        liveData.setValue(Resource.error("Can't get Recorded", null));
                    }
                });
        return liveData;

    }
    /*
     ** read one season's episodes through its getter, found by name
     * */

    private List<SeasonEpisodes> getEpisodesByKey(Episodes episodes, String key)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // getDeclaredMethod with no parameter types finds only a no-argument method declared on
        // Episodes itself. A missing name throws NoSuchMethodException to the caller.
        Method method = Episodes.class.getDeclaredMethod(key);
        Object result = method.invoke(episodes);
        // A getter that returns null makes toString throw here, and the caller's catch absorbs it.
        Log.e(key,result.toString());
        // Any non-List result gives null, which the caller skips. The cast is unchecked, so
        // element types are not verified.
        return result instanceof List ? (List<SeasonEpisodes>) result : null;
    }
    private void saveSeriesEpisodes(SeriesInfo seriesInfo, int seriesID) {
        if (seriesInfo.getEpisodes() != null) {
            final List<EpisodeModel> episodeModels = new ArrayList<>();
            // Tries the getters get_1 to get_30, so seasons are read only up to 30. Each name
            // without a getter throws, is caught below, and the loop moves on.
            for (int i = 1; i <= 30; i++) {
                String key = "get_" + i;
                try {
                    List<SeasonEpisodes> seasonEpisodes = getEpisodesByKey(seriesInfo.getEpisodes(), key);
                    if (seasonEpisodes != null){
                        for (SeasonEpisodes episode : seasonEpisodes) {
                            // The third argument is an empty string. Episode number and season are
                            // converted with toString, so a null in either throws and skips the
                            // rest of that season.
                            episodeModels.add(new EpisodeModel(episode.getId(), episode.getTitle(),
                                    "", episode.getEpisodeNum().toString(), episode.getSeason().toString()));
                        }

                    }
                } catch (Exception e) {
                    // The catch is per season, so one failing season leaves the episodes already
                    // collected from the others in episodeModels.
                    e.printStackTrace();
                }
            }

            // Only the database work moves off the caller's thread. The reflection loop above has
            // already run synchronously.
            new Thread() {
                @Override
                public void run() {
                    List<EpisodeModel> episodes = database.dao().getEpisodesBySeries(String.valueOf(seriesID));
                    List<EpisodeModel> uniqueEpisodes = new ArrayList<>();
                    for (EpisodeModel episode : episodeModels ) {
                        if (!uniqueEpisodes.contains(episode)) {
                            uniqueEpisodes.add(episode);
                        }
                    }
                    // Unlike fetchEpisodes, this uses the array insert. The stored playback times
                    // are then written back by id, and each id must again parse as an int.
                    database.dao().insertEpisodes(uniqueEpisodes.toArray(new EpisodeModel[0]));
                    for (EpisodeModel episode :episodes){
                        database.dao().updatePlayerTime(Integer.parseInt(episode.getId()),episode.getPlayerTime());
                    }


                }
            }.start();
        }
    }



    /*
     ** fetch series info from server
     * */
    public LiveData<Resource<SeriesInfo>> fetchSeriesInfo(String url, String username, String password, String action, String seriesId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<SeriesInfo>>();
        liveData.setValue(Resource.loading(null));
        api.getSeriesInfo(url, username, password, action, seriesId)
                .enqueue(new Callback<SeriesInfo>() {
                    @Override
                    public void onResponse(Call<SeriesInfo> call, Response<SeriesInfo> response) {
                        SeriesInfo data = response.body();
                        if (data != null && data.getInfo() != null) {
                            // Integer.valueOf needs a numeric seriesId, and a non-numeric one
                            // throws inside the callback. The episodes are parsed before success
                            // is published, so observers get the info only after that loop.
                            saveSeriesEpisodes(data,Integer.valueOf(seriesId));

                            liveData.setValue(Resource.success(data));
                        } else {
                            liveData.setValue(Resource.error("No Info", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<SeriesInfo> call, Throwable t) {
                        liveData.setValue(Resource.error("Connection Error", null));
                        Log.e("Aj", String.valueOf(t.getMessage()));
                    }
                });
        return liveData;
    }
    /*
     ** fetch Series from server
     * */
    public LiveData<Resource<List<SeriesModel>>> fetchSeries(String url, String action,String code, String mac, String device, Integer categoryId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<List<SeriesModel>>>();
        liveData.setValue(Resource.loading(null));
        api.getSeries(url, action, code, mac, device,categoryId)
                .enqueue(new Callback<List<SeriesModel>>() {
                    @Override
                    public void onResponse(Call<List<SeriesModel>> call, Response<List<SeriesModel>> response) {
                        if (response.body() != null) {
                            // Published before updateFavoriteSeries rebuilds the stored series
                            // table with favourites kept.
                            liveData.setValue(Resource.success(response.body()));
                            updateFavoriteSeries(response.body());
                        } else {
                            liveData.setValue(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SeriesModel>> call, Throwable t) {
                        liveData.setValue(Resource.error("Error happened", null));
                    }
                });
        return liveData;
    }
}
