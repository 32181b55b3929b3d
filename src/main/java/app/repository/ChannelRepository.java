package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q_2;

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

import fc.d0_2;
import l5.o_2;
import settings.AppSettings;
import trailer.LinkResponse;

import yc.b_2;
import yc.d_2;
import yc.t_2;

import java.util.List;
import java.util.Random;

/**
 * Singleton repository for live channels, favorites, local channels, logins, guide, records and
 * trailers. init must run before getInstance, and every later init replaces the instance.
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
     * Runs on a new thread, so the caller returns before the rows are written. The size is logged
     * on the calling thread, before the insert starts.
     */
    private void insertChannels(final List<ChannelModel> channels) {
        o_2.c("SyncFavoriteChannels1", String.valueOf(channels.size()));
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().insertChannels(channels.toArray(new ChannelModel[0]));
            }
        }.start();
    }


    /**
     * Throws when init has not been called. Callers cannot get a null repository from here.
     */
    public static ChannelRepository getInstance() {
        if (instance == null) {
            throw new RuntimeException("Must call init first.");
        }
        return instance;
    }

    /**
     * The result is in 5..1000 inclusive: nextInt(996) gives 0..995, and adding 5 gives 5..1000.
     */
    private int randomNumber() {
        Random rn = new Random();
        int answer = rn.nextInt(996) + 5;
        return answer;
    }

    /**
     * There is no guard against a second call, so calling init again swaps in a new instance with
     * new dependencies.
     */
    public static void init(ApiService api, AppSettings settings, ZalDB database) {
        instance = new ChannelRepository(api, settings, database);
    }

    /**
     * Replaces the stored channel list with the server list while keeping favorites. Favorites
     * must be read before deleteAllChannels, or they would be lost with the table.
     */
    private void updateFavorites(final List<ChannelModel> channels) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<ChannelModel> fav = database.dao().getFavoriteChannels();
                o_2.c("fav", String.valueOf(fav));
                // The delete, the fresh insert and the re-insert of favorites all run in this one
                // thread's order, so the fresh rows exist before favorites go back in.
                database.dao().deleteAllChannels();
                database.dao().insertChannels(channels.toArray(new ChannelModel[0]));
                // This starts its own thread, so the favorite rows are written after this thread
                // has started them, not before run returns.
                insertChannels(fav);
            }
        }.start();
    }

    /*
    ** add channel to favorites
    * */
    public void addFavorite(ChannelModel channel) {
        // The flag is set on the caller's object at once, so the log and any UI reading this
        // object see the new value before the database update finishes.
        channel.setFavorite(1);
        new Thread() {
            @Override
            public void run() {
                super.run();
                database.dao().updateChannel(channel);
            }
        }.start();
        o_2.c("setfav", channel.getName() + " fa  " + channel.getFavorite());
    }

    /*
    ** remove channel from favorites
    * */
    public void removeFavorite(ChannelModel channel) {
        // As in addFavorite, the object changes at once and the stored row changes later on a
        // background thread.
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
        // The insert runs off the calling thread, so a read made right after this call may not yet
        // include the channel.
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
    public LiveData<Resource<List<ChannelModel>>> fetchChannels(String ip, String token, String macAddress, String deviceKey, String serialKey, Integer userId) {
        // The loading state is set before the request starts, so observers see loading first and
        // then one success or error.
        final q_2 liveData = new q_2<Resource<List<ChannelModel>>>();
        liveData.m(Resource.loading(null));
        api.getLiveChannels(ip, token,macAddress, deviceKey, serialKey, userId)
                .s0(new d_2<List<ChannelModel>>() {
                    @Override
                    public void a(b_2<List<ChannelModel>> call, t_2<List<ChannelModel>> response) {
                        if (response.a() != null) {
                            liveData.m(Resource.success(response.a()));
                            // The stored table is refreshed only on a non-null body. A null body
                            // or a failed request leaves the stored channels untouched.
                            updateFavorites(response.a());
                        } else {
                            liveData.m(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void b(b_2<List<ChannelModel>> call, Throwable t) {
                        liveData.m(Resource.error("Error happened", null));
                    }
                });
        return liveData;
    }


    public LiveData<Resource<LoginResponse>> loginUser(String ip, String token, String macAddress) {
        final q_2 liveData = new q_2<Resource<LoginResponse>>();
        liveData.m(Resource.loading(null));
        // Each login request carries a new random value in 5..1000 from randomNumber.
        api.loginUser(ip, token,macAddress, randomNumber())
                .s0(new d_2<LoginResponse>() {
                    @Override
                    public void a(b_2<LoginResponse> call, t_2<LoginResponse> response) {
                        LoginResponse data = response.a();
                        // A null body sets nothing here, so observers stay at the loading state.
                        if (data != null) {
                            // A server message takes priority: any non-null message is reported as
                            // an error, even if auth would have passed.
                            if (data.getMessage() != null) {
                                liveData.m(Resource.error(data.getMessage(), null));
                            } else {
                                // Only auth == 1 counts as success. A missing user info object
                                // makes this line throw.
                                if (data.getUserInfo().getAuth() == 1) {
                                    liveData.m(Resource.success(response.a()));
                                } else {
                                    liveData.m(Resource.error("Invalid userName or password", null));
                                }
                            }
                        }
                    }

                    @Override
                    public void b(b_2<LoginResponse> call, Throwable t) {
                        liveData.m(Resource.error("Connection Error", null));
                        t.printStackTrace();
                    }
                });
        return liveData;
    }
    /*
    ** check mac address on server
    * */
    public LiveData<Resource<MacResponse>> checkMac(String ip, String macAddress) {
        final q_2 liveData = new q_2<Resource<MacResponse>>();
        liveData.m(Resource.loading(null));
        api.checkMac(ip,macAddress)
                .s0(new d_2<MacResponse>() {
                    @Override
                    public void a(b_2<MacResponse> call, t_2<MacResponse> response) {
                        MacResponse data = response.a();
                        // Success needs the exact status string "success". A null status makes
                        // equals throw.
                        if (data != null && data.getStatus().equals("success")) {
                            liveData.m(Resource.success(data));
                        } else {
                            liveData.m(Resource.error("Error happened", null));
                        }
                    }

                    @Override
                    public void b(b_2<MacResponse> call, Throwable t) {
                        liveData.m(Resource.error("Connection Error", null));
                    }
                });
        return liveData;
    }

    /*
    ** get channels by category from local database
    * */
    public List<ChannelModel> getChannelsByCategory(String categoryId){
        // Reads the database on the calling thread, so it must not be called from a thread that
        // forbids database access.
        return database.dao().getChannelsByCategory(categoryId);
    }


    /**
     * Returns the DAO's LiveData directly. No network call is made and no loading state is added.
     */
    public LiveData<List<LocalChannelModel>> getLocalChannels(){
        return database.dao().getLocalChannels();
    }

    /*
    ** fetch channel epg from server
    * */
    public LiveData<Resource<Epg>> fetchEpg(String channelId) {
        final q_2 liveData = new q_2<Resource<Epg>>();
        liveData.m(Resource.loading(null));
        api.getEpg(channelId)
                .s0(new d_2<Epg>() {
                    @Override
                    public void a(b_2<Epg> call, t_2<Epg> response) {
                        Epg data = response.a();
                        // With a null body nothing is set, so observers stay at the loading state.
                        if (data != null) {
                            liveData.m(Resource.success(data));
                        }
                    }

                    @Override
                    public void b(b_2<Epg> call, Throwable t) {
                        liveData.m(Resource.error("Connection Error", null));
                    }
                });
        return liveData;
    }

    public LiveData<Resource<LoginResponse>> login(String ip, String token) {
        final q_2 liveData = new q_2<Resource<LoginResponse>>();
        liveData.m(Resource.loading(null));
        api.login(ip, token)
                .s0(new d_2<LoginResponse>() {
                    @Override
                    public void a(b_2<LoginResponse> call, t_2<LoginResponse> response) {

                        if(!ip.equals(ZalApp.getInstance().getServerAddress())) {
                            throw null;
                        }
                        LoginResponse data = response.a();
                        // Success needs a body, a user info object, and auth == 1. Any other
                        // response is reported as an inactive MAC address.
                        if(data != null && data.getUserInfo() != null && data.getUserInfo().getAuth() == 1){
                            liveData.m(Resource.success(response.a()));
                        }else{
                            liveData.m(Resource.error("Your Mac Address is not Active", null));
                        }
                    }

                    @Override
                    public void b(b_2<LoginResponse> call, Throwable t) {
                        liveData.m(Resource.error("Connection Error", null));
                    }
                });
        return liveData;
    }

    /*
    ** fetch channel record from server
    * */
    public LiveData<Resource<RecordResponse>> fetchRecord(String streamId) {
        final q_2 liveData = new q_2<Resource<RecordResponse>>();
        liveData.m(Resource.loading(null));
        api.getRecord(streamId)
                .s0(new d_2<RecordResponse>() {
                    @Override
                    public void a(b_2<RecordResponse> call, t_2<RecordResponse> response) {
                        RecordResponse data = response.a();
                        // Only a body whose status is exactly "success" is published. Anything
                        // else leaves observers at loading.
                        if (data != null && data.getStatus().equals("success")) {
                            liveData.m(Resource.success(data));
                        }
                    }

                    @Override
                    public void b(b_2<RecordResponse> call, Throwable t) {
                        liveData.m(Resource.error("Connection Error", null));
                    }
                });
        return liveData;
    }

    /*
    ** fetch channel epg from server
    * */
    public LiveData<Resource<List<ChannelGuide>>> fetchGuide(String ip, String token,String macAddress, String channelId) {
        final q_2 liveData = new q_2<Resource<List<ChannelGuide>>>();
        liveData.m(Resource.loading(null));
        api.getChannelGuide(ip, token, macAddress, channelId)
                .s0(new d_2<List<ChannelGuide>>() {
                    @Override
                    public void a(b_2<List<ChannelGuide>> call, t_2<List<ChannelGuide>> response) {
                        // An empty list counts as success here. Only a null body is reported as
                        // "no data".
                        if (response.a() != null) {
                            liveData.m(Resource.success(response.a()));
                        } else {
                            liveData.m(Resource.error("no data", null));
                        }
                    }

                    @Override
                    public void b(b_2<List<ChannelGuide>> call, Throwable t) {
                        liveData.m(Resource.error("Error happened", null));
                    }
                });
        return liveData;
    }
    /*
    ** fetch trailer from server
    * */
    public LiveData<Resource<LinkResponse>> fetchTrailer(String streamId) {
        final q_2 liveData = new q_2<Resource<LinkResponse>>();
        liveData.m(Resource.loading(null));
        api.getTrailer(streamId)
                .s0(new d_2<LinkResponse>() {
                    @Override
                    public void a(b_2<LinkResponse> call, t_2<LinkResponse> response) {
                        LinkResponse data = response.a();
                        // A non-null body is success even when its link is null.
                        if (data != null) {
                            liveData.m(Resource.success(data));
                            o_2.c("Throwable", data.getLink());

                        }else {
                            liveData.m(Resource.error("No Trailer Available",null));
                        }
                    }

                    @Override
                    public void b(b_2<LinkResponse> call, Throwable t) {
                        liveData.m(Resource.error("Connection Error", null));
                        o_2.f("Throwable", t.getMessage());
                    }
                });
        return liveData;
    }

    /**
     * No loading state is set first. The value stays unset until the response arrives, and a
     * failed request never sets one.
     */
    public LiveData<d0_2>fetchTrailerUrl(String youtubeLink){
        final q_2 liveData = new q_2<d0_2>();
        api.getTrailerUrl(youtubeLink)
                .s0(new d_2<d0_2>() {
                    @Override
                    public void a(b_2<d0_2> call, t_2<d0_2> response) {
                        // A null body is passed through as a null value.
                        liveData.m(response.a());
                    }

                    @Override
                    public void b(b_2<d0_2> call, Throwable t) {

                    }
                });
        return liveData;
    }

    public LiveData<Resource<NewLogin>> newLogin(String ip, String macAddress, String deviceKey, String serialKey, String apiPrefix, String buildNumber) {
        o_2.b("alex su","test new login");
        final q_2 liveData = new q_2<Resource<NewLogin>>();
        liveData.m(Resource.loading(null));
        api.newLogin(ip, macAddress, deviceKey, serialKey,apiPrefix,buildNumber)
                .s0(new d_2<NewLogin>() {
                    @Override
                    public void a(b_2<NewLogin> call, t_2<NewLogin> response) {
                        // A null response object sets nothing, so observers stay at the loading
                        // state.
                        if(response != null) {
                            NewLogin data = response.a();
                            if (data != null) {
                                liveData.m(Resource.success(data));
                                o_2.b("alex succsess",Resource.success(data).toString());

                            } else {
                                liveData.m(Resource.error("error get data alex",null));

                            }

                        }
                    }

                    @Override
                    public void b(b_2<NewLogin> call, Throwable t) {
                        o_2.b("alex",Resource.error("not found",null).toString());
                        liveData.m(Resource.error("error get data alex",null));
                    }
                });
        return liveData;
    }
}
