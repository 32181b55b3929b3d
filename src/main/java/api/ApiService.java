/*
 * Declares the Retrofit calls the app makes to its server. Each method returns a Call that a
 * caller runs with execute or enqueue, and Moshi turns the JSON body into the model types. A
 * method taking @Url goes to that address, or resolves it against the base URL built in ZalApp
 * (the server URL plus "/") when it is relative. record.php and trailer.php always resolve against
 * that base. Retrofit leaves out any query parameter whose value is null, so a null Integer id
 * drops that parameter from the URL.
 */
package api;

import app.eagle.com.data.model.guide.ChannelGuide;
import app.eagle.com.data.model.guide.Epg;
import app.eagle.com.data.model.lastUpdateModel;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.data.model.liveChannels.RecordResponse;
import app.eagle.com.data.model.login.LoginResponse;
import app.eagle.com.data.model.login.MacResponse;
import app.eagle.com.data.model.login.NewLogin;
import app.eagle.com.data.model.movies.MoviesModel;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.eagle.com.data.model.recordedChannel.RecordedChannel;
import app.eagle.com.data.model.series.Episodes.EpisodeModel;
import app.eagle.com.data.model.series.SeriesModel;
import app.eagle.com.data.model.seriesCategory.SeriesCategoriesModel;
import app.eagle.com.data.model.seriesInfo.SeriesInfo;
import app.eagle.com.data.model.vodInfo.Info;
import app.eagle.com.data.model.vodInfo.VodInfo;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import trailer.LinkResponse;

/**
 * The server's API. Portal requests go to the portal URL with action, code (activation code),
 * mac, device and one more value; player_api.php requests carry username, password, action and an
 * id; the others take a full URL.
 */
public interface ApiService {

    // portal

    @GET
    Call<List<LiveCategoryModel>> getLiveCategories(@Url String url, @Query("action") String action, @Query("code") String code,
                                                    @Query("mac") String mac, @Query("device") String device, @Query("type") String type);

    /**
     * Same portal parameters as the live categories, with type sent as given. The reply is a JSON
     * array of movie categories.
     */
    @GET
    Call<List<MoviesCategoriesModel>> getMoviesCategories(@Url String url, @Query("action") String action, @Query("code") String code,
                                                          @Query("mac") String mac, @Query("device") String device, @Query("type") String type);

    @GET
    Call<List<SeriesCategoriesModel>> getSeriesCategories(@Url String url, @Query("action") String action, @Query("code") String code,
                                                          @Query("mac") String mac, @Query("device") String device, @Query("type") String type);

    /**
     * category_id narrows the channels. When categoryId is null, Retrofit sends no category_id
     * parameter at all.
     */
    @GET
    Call<List<ChannelModel>> getLiveChannels(@Url String url, @Query("action") String action, @Query("code") String code,
                                             @Query("mac") String mac, @Query("device") String device, @Query("category_id") Integer categoryId);

    @GET
    Call<List<MoviesModel>> getMovies(@Url String url, @Query("action") String action, @Query("code") String code,
                                      @Query("mac") String mac, @Query("device") String device, @Query("category_id") Integer categoryId);

    /**
     * This portal call takes the vod id as an Integer and yields a list of Info, where getVodInfo
     * takes it as text and yields one VodInfo.
     */
    @GET
    Call<List<Info>> getVodInfoList(@Url String url, @Query("action") String action, @Query("code") String code,
                                    @Query("mac") String mac, @Query("device") String device, @Query("vod_id") Integer vodId);

    @GET
    Call<List<SeriesModel>> getSeries(@Url String url, @Query("action") String action, @Query("code") String code,
                                      @Query("mac") String mac, @Query("device") String device, @Query("category_id") Integer categoryId);

    @GET
    Call<List<EpisodeModel>> getEpisodes(@Url String url, @Query("action") String action, @Query("code") String code,
                                         @Query("mac") String mac, @Query("device") String device, @Query("series_id") Integer seriesId);

    /**
     * model is sent as its own query parameter next to the usual portal ones. The reply is a
     * single NewLogin object, not a list.
     */
    @GET
    Call<NewLogin> newLogin(@Url String url, @Query("action") String action, @Query("code") String code,
                            @Query("mac") String mac, @Query("device") String device, @Query("model") String model);

    // player_api.php

    @GET
    Call<VodInfo> getVodInfo(@Url String url, @Query("username") String username, @Query("password") String password,
                             @Query("action") String action, @Query("vod_id") String vodId);

    /**
     * The credentials travel as query parameters in the URL. series_id is text here, while the
     * portal calls use Integer ids.
     */
    @GET
    Call<SeriesInfo> getSeriesInfo(@Url String url, @Query("username") String username, @Query("password") String password,
                                   @Query("action") String action, @Query("series_id") String seriesId);

    // logins

    @GET
    Call<MacResponse> checkMac(@Url String url, @Query("device") String device);

    /**
     * Only mac is added as a query, so the rest of the address must already be in url.
     */
    @GET
    Call<LoginResponse> login(@Url String url, @Query("mac") String mac);

    /**
     * random is a primitive int, so r is always in the query and is never dropped the way a null
     * value would be.
     */
    @GET
    Call<LoginResponse> loginUser(@Url String url, @Query("username") String username, @Query("password") String password,
                                  @Query("r") int random);

    // EPG, guide, recordings, trailers, last updates

    /** A full EPG URL, or a stream id (then relative to the server URL). */
    @GET
    Call<Epg> getEpg(@Url String url);

    /**
     * stream_id narrows the guide, and a null streamId leaves the parameter out.
     */
    @GET
    Call<List<ChannelGuide>> getChannelGuide(@Url String url, @Query("username") String username, @Query("password") String password,
                                             @Query("stream_id") String streamId);

    @GET
    Call<List<RecordedChannel>> getRecordedChannels(@Url String url, @Query("username") String username, @Query("password") String password);

    /** Starts a recording of the stream, or stops it and gives the file. */
    @GET("record.php")
    Call<RecordResponse> getRecord(@Query("stream_id") String streamId);

    /**
     * Relative path, so it resolves under the server URL that ZalApp read at start-up.
     */
    @GET("trailer.php")
    Call<LinkResponse> getTrailer(@Query("stream_id") String streamId);

    /** Downloads a file (a recording) from a full URL. */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * Each returned row carries its own type, which together with id forms the key of the
     * last_updates table.
     */
    @GET
    Call<List<lastUpdateModel>> getLastUpdates(@Url String url);
}
