/*
 * Downloads live, movie and series category lists plus a last-update list from the server when the
 * ViewModel is created, and mirrors them into ZalDB tables that the UI reads back as LiveData.
 * Each fetch is an asynchronous Retrofit call. For the three category kinds, its success callback
 * prepends a "Favorite" entry with id "-1". It then hands the list to a replace method that
 * deletes the table and inserts the new rows on a fresh thread. Live categories also carry over
 * the lock flag of the rows they replace, and lockCategory and unlockCategory change that flag.
 * The four requests are independent, so their tables can be refreshed in any order.
 */
package app.eagle.com.ui;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.lastUpdateModel;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;

import api.ApiService;
import settings.AppSettings;
import device.DeviceInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesViewModel extends ViewModel {

    private ZalDB database;
    private AppSettings session;
    /**
     * Relative endpoint; the constructor prefixes it with the session's server URL once a username
     * is stored.
     */
    private String apiPath   = "/player_api.php";
    private String accountId;
    private String deviceId;
    private String hexValue =
            "010a4dc340ad696575ca9b9827d711f50a6d81e9da14fd19ac87c36035b20b5b08d4a337a62c34d7c646e368a134ada0574a2dd918fae306f1c8d8320c05557cead5c98dfba097f700be57c358b8b1b5";


    ApiService  apiService;

    /**
     * Fetching happens only when a username is stored; otherwise nothing is requested and the
     * getters just observe whatever rows the database already holds. The username is passed as
     * `code` and the account id as `mac`, with action "category" and a type string that selects
     * live, movie or series.
     */
    public CategoriesViewModel() {
        Log.d("debug","choose constractour");
        session = ZalApp.getSettings();
        database = ZalApp.getDatabase();
        apiService = ZalApp.getApiService();
        if (session.getUsername() != null) {
            accountId = session.getAccountId();
            deviceId = DeviceInfo.getDeviceId();
            apiPath = session.getServerUrl() + apiPath;
            fetchLiveCategories(session.getServerUrl(), "category", session.getUsername(), session.getAccountId(), DeviceInfo.getDeviceId(), "live");
            fetchMoviesCategories(session.getServerUrl(), "category", session.getUsername(), session.getAccountId(), DeviceInfo.getDeviceId(), "movie");
            fetchSeriesCategories(session.getServerUrl(), "category", session.getUsername(), session.getAccountId(), DeviceInfo.getDeviceId(), "series");
            // Unlike the three category calls, this request goes to a fixed absolute address
            // rather than the session's server URL.
            fetchLastUpdate("http://updates.example:2082/snap/getlastdr.php");

        }
        Log.d("debug","choose constractour final"+session.getUsername());
    }

    /**
     * Runs the DAO update on its own thread. replaceLiveCategories calls it only after inserting
     * the same rows, so the rows it targets already exist.
     */
    private void storeLiveCategories(List<LiveCategoryModel> categoryModels){

        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getCategoryDao().updateLiveCategories(categoryModels.toArray(new LiveCategoryModel[0]));
            }
        }.start();
    }

    private void fetchLiveCategories(String baseUrl, String action, String code, String mac, String device, String type) {
        Log.d("debug","strat any ");
        // response.body() is null for unsuccessful HTTP statuses, so those responses are dropped
        // silently and the table keeps its previous contents, just as on a network failure.
        apiService.getLiveCategories( baseUrl, action,  code,  mac,  device, type).enqueue(new Callback<List<LiveCategoryModel>>(){
            @Override
            public void onResponse(Call<List<LiveCategoryModel>> call, Response<List<LiveCategoryModel>> response) {
                List<LiveCategoryModel> liveCategoryModels = response.body();
                if ( liveCategoryModels != null) {
                    Log.i("ZalApp", "Live Categories count "+ liveCategoryModels.size());
                    Log.d("debug","Live Categories count "+ liveCategoryModels.size());
                    // The synthetic Favorite entry goes first so it lists ahead of the server
                    // categories; for example, 12 server rows become 13 with "-1" at index 0. The
                    // list must be mutable for add(0, ...) to succeed.
                    liveCategoryModels.add(0,new LiveCategoryModel("-1","Favorite","0"));
                    replaceLiveCategories(liveCategoryModels);
                }

            }

            @Override
            public void onFailure(Call<List<LiveCategoryModel>> call, Throwable error) {
                // Only logs; no retry is made and the stored live categories stay as they were.
                Log.i("onFailure", "Live Categories count  onFailure");
               Log.d("debug","Live Categories count onFailure "  );
            }
        });
    }

    private void fetchLastUpdate(String url) {
        apiService.getLastUpdates(url).enqueue(new Callback<List<lastUpdateModel>>() {

            @Override
            public void onResponse(Call<List<lastUpdateModel>> call, Response<List<lastUpdateModel>> response) {
                List<lastUpdateModel> lastUpdateModels = response.body();
                if (lastUpdateModels != null) {
                    Log.i("ZalApp", "LastUpdate count "+lastUpdateModels.size());
                    // Last updates get no Favorite row and no lock merge.
                    replaceLastUpdates(lastUpdateModels);
                }

            }

            @Override
            public void onFailure(Call<List<lastUpdateModel>> call, Throwable error) {
                Log.e("test", String.valueOf(error.getMessage()));

            }
        });
    }


    private void fetchMoviesCategories(String baseUrl, String action, String code, String mac, String device, String type) {

        apiService.getMoviesCategories( baseUrl,  action,  code,  mac,  device,  type).enqueue(new Callback<List<MoviesCategoriesModel>>(){
            @Override
            public void onResponse(Call<List<MoviesCategoriesModel>> call, Response<List<MoviesCategoriesModel>> response) {
                List<MoviesCategoriesModel> liveCategoryModels = response.body();
                if ( liveCategoryModels != null) {
                    Log.i("ZalApp", "Movies Categories count "+ liveCategoryModels.size());
                    Log.d("debug","Movies Categories count "+ liveCategoryModels.size());
                    // Same leading Favorite entry with id "-1" as the live list, here using the
                    // four-argument movie model.
                    liveCategoryModels.add(0,new MoviesCategoriesModel("-1","Favorite","0","0"));
                    replaceMoviesCategories(liveCategoryModels);
                }

            }

            // Failures are ignored, leaving the movie table with its previous rows.
            @Override
            public void onFailure(Call<List<MoviesCategoriesModel>> call, Throwable error) {

            }
        });
    }

    private void fetchSeriesCategories(String baseUrl, String action, String code, String mac, String device, String type) {

        apiService.getSeriesCategories( baseUrl,  action,  code,  mac,  device,  type).enqueue(new Callback<List<SeriesCategoriesModel>>(){
            @Override
            public void onResponse(Call<List<SeriesCategoriesModel>> call, Response<List<SeriesCategoriesModel>> response) {
                List<SeriesCategoriesModel> liveCategoryModels = response.body();
                if ( liveCategoryModels != null) {
                    Log.i("ZalApp", "Series Categories count "+ liveCategoryModels.size());
                    Log.d("debug","Live Categories count "+ liveCategoryModels.size());
                    // Same leading Favorite entry for series; the debug log above reuses the
                    // live-category wording.
                    liveCategoryModels.add(0,new SeriesCategoriesModel("-1","Favorite","0","0"));
                    replaceSeriesCategories(liveCategoryModels);
                }

            }

            @Override
            public void onFailure(Call<List<SeriesCategoriesModel>> call, Throwable error) {

            }
        });
    }

    /**
     * Delete and insert run in order on one thread. The update keeping the old locks then starts on a
     * separate thread, after the insert.
     */
    private void replaceLiveCategories(List<LiveCategoryModel> categoryModels){
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Read before the delete so the old lock flags are still available to copy onto
                // the fresh rows.
                List<LiveCategoryModel> oldcategories = database.getCategoryDao().getAllLiveCategories();
                database.getCategoryDao().deleteAllLiveCategories();
                database.getCategoryDao().insertLiveCategories(categoryModels.toArray(new LiveCategoryModel[0]));
                for (LiveCategoryModel fresh : categoryModels) {
                    for (LiveCategoryModel old : oldcategories) {
                        // Example: if old id "5" had isLocked 1 and the server's "5" arrives with
                        // 0, the fresh object gets 1. Ids absent from the old table keep the value
                        // they arrived with. The Favorite row "-1" matches its own old row, so a
                        // locked Favorite stays locked.
                        if (old.getId().equals(fresh.getId())) fresh.setIsLocked(old.getIsLocked());
                    }
                }
                // write the previous rows' lock state back over the fresh ones so it is kept
                storeLiveCategories(categoryModels);
            }
        }.start();
    }

    private void replaceLastUpdates(List<lastUpdateModel> categoryModels){
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Last updates have no lock flag, so a plain delete followed by an insert replaces
                // them completely.
                database.getCategoryDao().deleteAllLastUpdates();
                database.getCategoryDao().insertLastUpdates(categoryModels.toArray(new lastUpdateModel[0]));
            }
        }.start();
    }

    private void replaceMoviesCategories(List<MoviesCategoriesModel> categoryModels){
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Plain delete then insert; unlike live categories, no per-row state survives a
                // movie category refresh.
                database.getCategoryDao().deleteAllMoviesCategories();
                database.getCategoryDao().insertMoviesCategories(categoryModels.toArray(new MoviesCategoriesModel[0]));
            }
        }.start();
    }

    private void replaceSeriesCategories(List<SeriesCategoriesModel> categoryModels){
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getCategoryDao().deleteAllSeriesCategories();
                // Same delete-then-insert pattern for series, so any state stored on old series
                // category rows is discarded.
                database.getCategoryDao().insertSeriesCategories(categoryModels.toArray(new SeriesCategoriesModel[0]));
            }
        }.start();
    }

    /**
     * The flag is set to 1 on the caller's object at once, while the database write follows on a
     * background thread. Observers of getLiveCategories see the change only after that write.
     */
    public void lockCategory(LiveCategoryModel category) {
        category.setIsLocked(1);
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getCategoryDao().updateLiveCategories(category);
            }
        }.start();
    }

    /**
     * Counterpart of lockCategory: sets the flag to 0 in memory first, then persists the same
     * object off the calling thread.
     */
    public void unlockCategory(LiveCategoryModel category) {
        category.setIsLocked(0);
        new Thread(){
            @Override
            public void run() {
                super.run();
                database.getCategoryDao().updateLiveCategories(category);
            }
        }.start();
    }

    /**
     * Empties the category tables and the channel, recent-channel, movie and series item tables,
     * in this order, on one background thread. The last-update table is left untouched.
     */
    void clearAllCategories() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.getCategoryDao().deleteAllLiveCategories();
                database.getCategoryDao().deleteAllChannels();
                database.getCategoryDao().deleteAllRecentChannels();
                database.getCategoryDao().deleteAllMoviesCategories();
                database.getCategoryDao().deleteAllMovies();
                database.getCategoryDao().deleteAllSeriesCategories();
                database.getCategoryDao().deleteAllSeries();
            }
        }.start();
    }

    /**
     * Returns the DAO's observable query for the live table. The replace, lock and unlock methods
     * all write to that table.
     */
    public LiveData<List<LiveCategoryModel>> getLiveCategories(){
        return database.getCategoryDao().observeLiveCategories();
    }

    /**
     * Observes the movie category table that replaceMoviesCategories refills after each successful
     * fetch.
     */
    public LiveData<List<MoviesCategoriesModel>> getMoviesCategories(){
        return database.getCategoryDao().observeMoviesCategories();
    }

    /**
     * Observes the series category table that replaceSeriesCategories refills after each
     * successful fetch.
     */
    public LiveData<List<SeriesCategoriesModel>> getSeriesCategories(){
        return database.getCategoryDao().observeSeriesCategories();
    }
}
