/*
 * Connects the screens to the remote API and the local database for live channels, logins, guide
 * data, records and trailers. init stores one shared instance, and getInstance returns it. Most
 * fetch methods return a LiveData that is set to a loading Resource at once. The enqueued Retrofit
 * callback later sets it to success or error. Database writes run on new plain threads, so they
 * finish after the calling method returns and in no fixed order with each other. A fetched channel
 * list is published first, then written over the stored table with the favourite rows kept.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiService;
import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.guide.ChannelGuide;
import app.eagle.com.data.model.guide.Epg;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.data.model.liveChannels.RecordResponse;
import app.eagle.com.data.model.localChannels.LocalChannelModel;
import app.eagle.com.data.model.login.LoginResponse;
import app.eagle.com.data.model.login.MacResponse;
import app.eagle.com.data.model.login.NewLogin;

import okhttp3.ResponseBody;
import android.util.Log;
import settings.AppSettings;
import trailer.LinkResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Random;

/**
 * Only one instance is reachable through the static field. Calling init again replaces it, and
 * code holding the old instance keeps the old api, settings and database.
 */
public class ChannelRepository {
    private static ChannelRepository instance;
    private ApiService api;
    private AppSettings prefs;
    private ZalDB database;

    private ChannelRepository(ApiService api, AppSettings settings, ZalDB database) {
        this.api = api;
        this.prefs = settings;
        this.database = database;
    }

    /**
     * Starts a new thread on each call and returns at once, with no completion signal. The size
     * log runs on the caller's thread. The list is turned into an array because the DAO insert
     * takes an array.
     */
    private void insertChannels(final List<ChannelModel> channels) {
        Log.i("SyncFavoriteChannels1", String.valueOf(channels.size()));
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().insertChannels(channels.toArray(new ChannelModel[0]));
            }
        }.start();
    }


    /**
     * Throws a RuntimeException instead of returning null when init has not run, so init must come
     * before any use of the repository.
     */
    public static ChannelRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }
        return instance;
    }

    /**
     * nextInt(996) yields 0 to 995, so adding 5 gives a value from 5 to 1000 inclusive. For
     * example, 0 becomes 5 and 995 becomes 1000. A new Random is built on each call.
     */
    private int randomNumber() {
        Random rn = new Random();
        int answer = rn.nextInt(996) + 5;
        return answer;
    }

    /**
     * Each call builds a fresh instance and overwrites the previous one. Nothing stops a second
     * call.
     */
    public static void init(ApiService api, AppSettings settings, ZalDB database) {
        instance = new ChannelRepository(api, settings, database);
    }

    /**
     * Order matters here. The favourites are read before deleteAllChannels empties the table,
     * otherwise they would be lost. They are inserted again after the fetched list so their stored
     * rows come back. That last insert goes through insertChannels, which starts yet another
     * thread, so it can finish after this one.
     */
    private void updateFavorites(final List<ChannelModel> channels) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<ChannelModel> fav = database.dao().getFavoriteChannelsList();
                Log.i("fav", String.valueOf(fav));
                database.dao().deleteAllChannels();
                database.dao().insertChannels(channels.toArray(new ChannelModel[0]));
                insertChannels(fav);
            }
        }.start();
    }

    /*
    ** add channel to favorites
    * */
    public void addFavorite(ChannelModel channel) {
        // The flag is set on the caller's object at once, before the background update. The object
        // already shows 1, as the log below reads, even if the row is not yet written.
        channel.setFavorite(1);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().updateChannel(channel);
            }
        }.start();
        Log.i("setfav", channel.getName() + " fa  " + channel.getFavorite());
    }

    /*
    ** remove channel from favorites
    * */
    public void removeFavorite(ChannelModel channel) {
        // Mirrors addFavorite: it clears the flag on the caller's object first, then writes the
        // whole object back on a new thread.
        channel.setFavorite(0);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().updateChannel(channel);
            }
        }.start();
    }

    /*
    ** add channel to local channels
    * */
    public void saveLocalChannel(LocalChannelModel channel) {
        // Runs the insert on a new thread and returns before it is done. Callers get no result or
        // error back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().insertLocalChannel(channel);
            }
        }.start();
    }

    /*
    ** fetch live channels from server
    * */
    public LiveData<Resource<List<ChannelModel>>> fetchChannels(String url, String action, String code, String mac, String device, Integer categoryId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<List<ChannelModel>>>();
        liveData.setValue(Resource.loading(null));
        // The callback runs later, so the loading value set above is what observers see when this
        // method returns.
        api.getLiveChannels(url, action,code, mac, device, categoryId)
                .enqueue(new Callback<List<ChannelModel>>() {
                    @Override
                    public void onResponse(Call<List<ChannelModel>> call, Response<List<ChannelModel>> response) {
                        if (response.body() != null) {
                            // stored favourites stay marked in the fetched list
                            for (ChannelModel fav : database.dao().getFavoriteChannelsList()) {
                                // Matching uses ChannelModel's equals, so a stored favourite is
                                // marked only if it equals a fetched item. indexOf picks the first
                                // equal one. The favourites query runs synchronously inside this
                                // callback.
                                if (response.body().contains(fav)) {
                                    response.body().get(response.body().indexOf(fav)).setFavorite(1);
                                }
                            }
                            // Published before the table is rewritten, so observers get the marked
                            // list without waiting for the database.
                            liveData.setValue(Resource.success(response.body()));
                            // Replaces the stored channel table with this list in the background
                            // while keeping the old favourite rows.
                            updateFavorites(response.body());
                        } else {
                            // Retrofit gives a null body for non-2xx statuses, so an HTTP error is
                            // reported here as an error rather than as an empty list.
                            liveData.setValue(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ChannelModel>> call, Throwable t) {
                        // Network and parsing failures land here. The Throwable is dropped, so
                        // observers only see the fixed message.
                        liveData.setValue(Resource.error("Error happened", null));
                    }
                });
        return liveData;
    }


    public LiveData<Resource<LoginResponse>> loginUser(String ip, String token, String macAddress) {
        final MutableLiveData liveData = new MutableLiveData<Resource<LoginResponse>>();
        liveData.setValue(Resource.loading(null));
        // The value from randomNumber is passed as the fourth argument, so repeated logins send
        // different values.
        api.loginUser(ip, token,macAddress, randomNumber())
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        LoginResponse data = response.body();
                        // When the body is null no branch sets a value, so observers keep seeing
                        // the loading Resource.
                        if (data != null) {
                            // A non-null message wins over everything else: it is published as the
                            // error text even when the user info would pass the auth check.
                            if (data.getMessage() != null) {
                                liveData.setValue(Resource.error(data.getMessage(), null));
                            } else {
                                // Only auth == 1 counts as success. A missing user info object
                                // counts as a failure.
                                if (data.getUserInfo() != null && data.getUserInfo().getAuth() == 1) {
                                    liveData.setValue(Resource.success(response.body()));
                                } else {
                                    liveData.setValue(Resource.error("Invalid userName or password", null));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        liveData.setValue(Resource.error("Connection Error", null));
                        t.printStackTrace();
                    }
                });
        return liveData;
    }
    /*
    ** check mac address on server
    * */
    public LiveData<Resource<MacResponse>> checkMac(String ip, String macAddress) {
        final MutableLiveData liveData = new MutableLiveData<Resource<MacResponse>>();
        liveData.setValue(Resource.loading(null));
        api.checkMac(ip,macAddress)
                .enqueue(new Callback<MacResponse>() {
                    @Override
                    public void onResponse(Call<MacResponse> call, Response<MacResponse> response) {
                        MacResponse data = response.body();
                        // Only a body whose status equals exactly "success" is accepted. Any other
                        // status, or a missing body, gives the same error text, so observers
                        // cannot tell them apart.
                        if (data != null && data.getStatus().equals("success")) {
                            liveData.setValue(Resource.success(data));
                        } else {
                            liveData.setValue(Resource.error("Error happened", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<MacResponse> call, Throwable t) {
                        liveData.setValue(Resource.error("Connection Error", null));
                    }
                });
        return liveData;
    }

    /*
    ** get channels by category from local database
    * */
    public List<ChannelModel> getChannelsByCategory(String categoryId){
        // Synchronous: the DAO query runs on whatever thread calls this. The list is returned
        // directly, with no Resource wrapper.
        return database.dao().getChannelsByCategoryList(categoryId);
    }


    public LiveData<List<LocalChannelModel>> getLocalChannels(){
        // Returns the DAO's LiveData as is, with no loading or error states.
        return database.dao().getLocalChannels();
    }

    /*
    ** fetch channel epg from server
    * */
    public LiveData<Resource<Epg>> fetchEpg(String channelId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<Epg>>();
        liveData.setValue(Resource.loading(null));
        // Only the channel id is sent. No server url or credentials are passed here, unlike
        // fetchChannels.
        api.getEpg(channelId)
                .enqueue(new Callback<Epg>() {
                    @Override
                    public void onResponse(Call<Epg> call, Response<Epg> response) {
                        Epg data = response.body();
                        // A null body is reported as an error.
                        if (data != null) {
                            liveData.setValue(Resource.success(data));
                        } else {
                            // A missing body reuses the network failure text, so observers see
                            // "Connection Error" in both cases.
                            liveData.setValue(Resource.error("Connection Error", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<Epg> call, Throwable t) {
                        liveData.setValue(Resource.error("Connection Error", null));
                    }
                });
        return liveData;
    }

    /**
     * Unlike loginUser, no message field is checked and no random value is sent. Success needs a
     * user info object with auth equal to 1. Every other body, null included, gets the
     * inactive-address error.
     */
    public LiveData<Resource<LoginResponse>> login(String ip, String token) {
        final MutableLiveData liveData = new MutableLiveData<Resource<LoginResponse>>();
        liveData.setValue(Resource.loading(null));
        api.login(ip, token)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                        if(!ip.equals(ZalApp.getInstance().getServerAddress())) {
                            throw null;
                        }
                        LoginResponse data = response.body();
                        if(data != null && data.getUserInfo() != null && data.getUserInfo().getAuth() == 1){
                            liveData.setValue(Resource.success(response.body()));
                        }else{
                            liveData.setValue(Resource.error("Your Mac Address is not Active", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        liveData.setValue(Resource.error("Connection Error", null));
                    }
                });
        return liveData;
    }

    /*
    ** fetch channel record from server
    * */
    public LiveData<Resource<RecordResponse>> fetchRecord(String streamId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<RecordResponse>>();
        liveData.setValue(Resource.loading(null));
        api.getRecord(streamId)
                .enqueue(new Callback<RecordResponse>() {
                    @Override
                    public void onResponse(Call<RecordResponse> call, Response<RecordResponse> response) {
                        RecordResponse data = response.body();
                        // Only a body whose status is exactly "success" is published. Anything
                        // else is published as an error.
                        if (data != null && data.getStatus().equals("success")) {
                            liveData.setValue(Resource.success(data));
                        } else {
                            liveData.setValue(Resource.error("Something went wrong.", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<RecordResponse> call, Throwable t) {
                        liveData.setValue(Resource.error("Connection Error", null));
                    }
                });
        return liveData;
    }

    /*
    ** fetch channel epg from server
    * */
    public LiveData<Resource<List<ChannelGuide>>> fetchGuide(String url, String username,String password, String streamId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<List<ChannelGuide>>>();
        liveData.setValue(Resource.loading(null));
        // Sends the server url, username, password and stream id, and publishes the returned list
        // of ChannelGuide entries with no filtering and no database write.
        api.getChannelGuide(url, username, password, streamId)
                .enqueue(new Callback<List<ChannelGuide>>() {
                    @Override
                    public void onResponse(Call<List<ChannelGuide>> call, Response<List<ChannelGuide>> response) {
                        if (response.body() != null) {
                            liveData.setValue(Resource.success(response.body()));
                        } else {
                            // An empty but present list counts as success. Only a null body is an
                            // error.
                            liveData.setValue(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ChannelGuide>> call, Throwable t) {
                        liveData.setValue(Resource.error("Error happened", null));
                    }
                });
        return liveData;
    }
    /*
    ** fetch trailer from server
    * */
    public LiveData<Resource<LinkResponse>> fetchTrailer(String streamId) {
        final MutableLiveData liveData = new MutableLiveData<Resource<LinkResponse>>();
        liveData.setValue(Resource.loading(null));
        api.getTrailer(streamId)
                .enqueue(new Callback<LinkResponse>() {
                    @Override
                    public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
                        LinkResponse data = response.body();
                        // Any non-null body counts as success, even if its link is null. The link
                        // is only logged.
                        if (data != null) {
                            liveData.setValue(Resource.success(data));
                            Log.i("Throwable", String.valueOf(data.getLink()));

                        }else {
                            liveData.setValue(Resource.error("No Trailer Available",null));
                        }
                    }

                    @Override
                    public void onFailure(Call<LinkResponse> call, Throwable t) {
                        liveData.setValue(Resource.error("Connection Error", null));
                        Log.w("Throwable", String.valueOf(t.getMessage()));
                    }
                });
        return liveData;
    }

    /**
     * No loading state is set first. The value stays unset until the response arrives, and a
     * failed request sets null.
     */
    public LiveData<ResponseBody>downloadRecordFile(String url){
        final MutableLiveData liveData = new MutableLiveData<ResponseBody>();
        // Retrofit gives a null body for non-2xx responses, so an HTTP error also sets null here,
        // the same as a network failure. Observers must treat null as failure.
        api.downloadFile(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        liveData.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        liveData.setValue(null);

                    }
                });
        return liveData;
    }

    public LiveData<Resource<NewLogin>> newLogin(String ip, String macAddress, String deviceKey, String serialKey, String apiPrefix, String buildNumber) {
        Log.d("alex su","test new login");
        final MutableLiveData liveData = new MutableLiveData<Resource<NewLogin>>();
        liveData.setValue(Resource.loading(null));
        // The six values go to the server as given. Any reply with a body is accepted as success,
        // with no status or auth check.
        api.newLogin(ip, macAddress, deviceKey, serialKey,apiPrefix,buildNumber)
                .enqueue(new Callback<NewLogin>() {
                    @Override
                    public void onResponse(Call<NewLogin> call, Response<NewLogin> response) {
                        if(response != null) {
                            NewLogin data = response.body();
                            if (data != null) {
                                liveData.setValue(Resource.success(data));
                                Log.d("alex succsess",Resource.success(data).toString());

                            } else {
                                liveData.setValue(Resource.error("error get data alex",null));

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<NewLogin> call, Throwable t) {
                        Log.d("alex",Resource.error("not found",null).toString());
                        // Uses the same error text as a null body, so observers cannot tell a
                        // network failure from an empty reply.
                        liveData.setValue(Resource.error("error get data alex",null));
                    }
                });
        return liveData;
    }
}
