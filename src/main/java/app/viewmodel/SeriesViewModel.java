/*
 * Serves the series screens by mapping each MutableLiveData trigger through switchMap to either a
 * SeriesRepository fetch or a local database query. Portal requests for series and episodes read
 * the portal URL, activation code and MAC address from settings when they fire, while the player
 * API URL and credentials for series info are read once in the constructor. Episode lists come two
 * ways: selectSeries fetches them from the portal, and requestEpisodesForSeason reads stored
 * episodes by season. Each new trigger value replaces the previous request, so observers see only
 * the latest result.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.lastUpdateModel;
import app.eagle.com.data.model.recordedChannel.RecordedChannel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.eagle.com.data.model.seriesInfo.SeriesInfo;

import java.util.List;

import logging.AppLog;

import app.repository.SeriesRepository;

public class SeriesViewModel extends ViewModel {
    private Integer seasonId = 1;
    /**
     * selectSeries posts here; the series id goes to fetchEpisodes with the type "episode".
     */
    private MutableLiveData<SeriesModel> seriesTrigger = new MutableLiveData<>();

    private LiveData<Resource<List<EpisodeModel>>> episodesLiveData =
            androidx.lifecycle.Transformations.switchMap(
                    seriesTrigger,
                            seriesModel -> this.seriesRepository.fetchEpisodes(
                                    this.accountConfig.getPortalUrl(),
                                    "episode",
                                    this.accountConfig.getActivationCode(),
                                    this.accountConfig.getMacAddress(),
                                    device.DeviceInfo.get(),
                                    seriesModel.getId()
                            )
            );



    /**
     * The posted value only starts the request; the URL fetched is always the server URL from
     * settings with "/recordedshift.php?" appended.
     */
    private MutableLiveData<String> recordedTrigger = new MutableLiveData<>();
    private LiveData<Resource<List<RecordedChannel>>> recordedChannelsLiveData =
            androidx.lifecycle.Transformations.switchMap(
                    recordedTrigger,
                            url -> this.seriesRepository.fetchRecordedChannels(
                                    this.accountConfig.getServerUrl() + "/recordedshift.php?"
                            )
            );

    /**
     * Category ids posted by requestSeriesList are mapped to database lists by
     * loadSeriesByCategory.
     */
    private MutableLiveData<String> seriesListTrigger = new MutableLiveData<>();
    private LiveData<List<SeriesModel>> seriesListLiveData =
            androidx.lifecycle.Transformations.switchMap(
                    seriesListTrigger,
                            this::loadSeriesByCategory
            );
    private MutableLiveData<Integer> seasonTrigger = new MutableLiveData<Integer>();
    /**
     * The season id is passed to episodesForSeason, which keeps the stored episodes of that
     * season.
     */
    private LiveData<List<EpisodeModel>> episodesBySeason =
            androidx.lifecycle.Transformations.switchMap(
                    seasonTrigger,
                            this::episodesForSeason
            );

    /**
     * String.valueOf turns season 3 into "3" for the DAO; a null season becomes the text "null"
     * rather than throwing.
     */
    private LiveData<List<EpisodeModel>> episodesForSeason(Integer sid) {

        return database.dao().getEpisodesOfSeason(String.valueOf(sid));

    }

    private MutableLiveData<String> seriesInfoTrigger = new MutableLiveData<>();
    private LiveData<Resource<SeriesInfo>> seriesInfoLiveData =
            androidx.lifecycle.Transformations.switchMap(
                    seriesInfoTrigger,
                            seriesId -> this.seriesRepository.fetchSeriesInfo(
                                    this.playerApiUrl,
                                    this.username,
                                    this.password,
                                    "get_series_info",
                                    seriesId
                            )
            );

    /**
     * A posted category fetches its series of type "series" from the portal with the stored
     * account values and device info.
     */
    private MutableLiveData<SeriesCategoriesModel> categoryTrigger = new MutableLiveData<>();
    private LiveData<Resource<List<SeriesModel>>> seriesResultsLiveData =
            androidx.lifecycle.Transformations.switchMap(
                    categoryTrigger,
                            cat -> this.seriesRepository.fetchSeries(
                                    this.accountConfig.getPortalUrl(),
                                    "series",
                                    this.accountConfig.getActivationCode(),
                                    this.accountConfig.getMacAddress(),
                                    device.DeviceInfo.get(),
                                    Integer.valueOf(cat.getId())
                            )
            );

    private settings.AppSettings accountConfig;
    private ZalDB database;
    private SeriesRepository seriesRepository;
    private String playerApiUrl, username, password;
    public void selectSeries(SeriesModel seriesModel) {
        seriesTrigger.setValue(seriesModel);
    }


    /**
     * The player API URL, username and password are captured once here, so settings changed later
     * do not reach series info requests made by this instance.
     */
    public SeriesViewModel() {
        accountConfig = ZalApp.getSettings();
        database = ZalApp.getDatabase();
        playerApiUrl = accountConfig.getServerUrl() + "/player_api.php";
        seriesRepository = SeriesRepository.getInstance();
        username = accountConfig.getUsername();
        password = accountConfig.getPassword();
    }

    /**
     * Sends the series id with the action "get_series_info" to the player API URL built in the
     * constructor.
     */
    public void requestSeriesInfo(String seriesId) {
        seriesInfoTrigger.setValue(seriesId);
    }

    public void addFavorite(SeriesModel series) {
        seriesRepository.addFavorite(series);
    }

    public void removeFavorite(SeriesModel series) {
        seriesRepository.removeFavorite(series);
    }

    /**
     * getAllSeries and getSeriesCategory read the database at once and return plain values, not
     * LiveData.
     */
    public List<SeriesModel> getAllSeries() {
        return database.dao().getAllSeries();
    }

    /**
     * Returns the season-based list; the portal episode list from selectSeries is on
     * getEpisodesLiveData.
     */
    public LiveData<List<EpisodeModel>> getEpisodes() {
        return episodesBySeason;
    }

    public LiveData<Resource<List<EpisodeModel>>> getEpisodesLiveData() { return episodesLiveData; }

    public LiveData<List<lastUpdateModel>> getLastUpdates(String seriesId) {
        return database.dao().getLastUpdates(seriesId);
    }

    public LiveData<Resource<List<SeriesModel>>> getSeriesResults() {
        return seriesResultsLiveData;
    }

    public LiveData<Resource<List<RecordedChannel>>> getRecordedChannels() {
        return recordedChannelsLiveData;
    }

    public void requestRecordedChannels(String url) {
        recordedTrigger.setValue(url);
    }

    public void requestSeriesList(String catId) {
        seriesListTrigger.setValue(catId);
    }

    /**
     * "-1" returns favorite series; any other id, such as "5", is passed to getSeriesByCategory. A
     * null category throws NullPointerException from the string switch.
     */
    public LiveData<List<SeriesModel>> loadSeriesByCategory(String category) {
        switch (category) {

            case "-1":
                return database.dao().getFavoriteSeries();
            default:
                return database.dao().getSeriesByCategory(category);
        }
    }

    public SeriesCategoriesModel getSeriesCategory(String categoryId) {
        return database.dao().getSeriesCategory(categoryId);
    }

    public LiveData<List<SeriesModel>> getSeriesList() {
        return seriesListLiveData;
    }

    /**
     * Logs the season at error level, then posts it so getEpisodes emits that season's stored
     * episodes.
     */
    public void requestEpisodesForSeason(Integer season) {
        Log.e("getEpisodeBySeason",season + "orwen");

        seasonTrigger.setValue(season);
    }

    /**
     * Replaces any category request in flight; results arrive on getSeriesResults.
     */
    public void selectCategory(SeriesCategoriesModel seriesCategoriesModel) {
        AppLog.print("orwen", "setseriesCategoryId");
        categoryTrigger.setValue(seriesCategoriesModel);



    }
}
