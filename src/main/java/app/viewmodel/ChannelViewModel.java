/*
 * Drives the live channel screens: each request method puts a value into a MutableLiveData
 * trigger, and Transformations.switchMap turns that value into a repository call or a database DAO
 * query whose LiveData the screen observes through a getter. Requests read the portal URL,
 * activation code and MAC address from the shared app settings, plus device.DeviceInfo, at the
 * moment the trigger fires. Because switchMap drops the previous source when a new value arrives,
 * only the latest request's result reaches observers. Favorites and local channels are written
 * through the repository, while direct lookups read the database DAO.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.eagle.com.ZalApp;
import app.eagle.com.data.db.ZalDB;
import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.guide.ChannelGuide;
import app.eagle.com.data.model.guide.Epg;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;
import app.eagle.com.data.model.liveChannels.ChannelModel;
import app.eagle.com.data.model.liveChannels.RecordResponse;
import app.eagle.com.data.model.localChannels.LocalChannelModel;
import app.eagle.com.data.model.login.LoginBody;
import app.eagle.com.data.model.login.LoginResponse;
import app.eagle.com.data.model.login.MacResponse;
import app.eagle.com.data.model.login.NewLogin;

import okhttp3.ResponseBody;

import java.util.List;

import logging.AppLog;

import app.repository.ChannelRepository;

public class ChannelViewModel extends ViewModel {

    private String defaultKey = "9b1d182a2b6f53524d4b7a386b3ad2037f71a36cf3eb48c30f88d2bba86fd285f2a7d649fdcda5f53a2525734c1eeffc17334176d6db2aa494b6194f885d7ce0";
    private String macKey = "47ee9357f26e021045952d1fccd5e17c4102957f352b3eabf2d4242a9b258a035d4049099b808df4a63865cc534deae9e82340889a5c8dd656e1e7d373a09e32";
    /**
     * The switchMap lambdas below read channelRepository and userConfig only when a trigger fires
     * with an active observer, which is after the constructor has assigned them, even though these
     * field initializers run before the constructor body.
     */
    private MutableLiveData<String> macTrigger = new MutableLiveData<>();
    private LiveData<Resource<MacResponse>> macResult =
            androidx.lifecycle.Transformations.switchMap(
                    macTrigger,
                    (Function<String, LiveData<Resource<MacResponse>>>)
                            mac -> {

                                AppLog.log("macTrigger",ZalApp.decode(macKey));

                                // macKey is passed through ZalApp.decode on every trigger rather
                                // than stored decoded; the result and the posted MAC value both go
                                // to checkMac.
                                return this.channelRepository.checkMac(ZalApp.decode(macKey), mac);
                            }
            );

    /**
     * Only the MAC address of the posted LoginBody is sent; its other fields are not read, and the
     * portal URL comes from settings.
     */
    private MutableLiveData<LoginBody> loginBodyTrigger = new MutableLiveData<>();
    private LiveData<Resource<LoginResponse>> loginResult =
            androidx.lifecycle.Transformations.switchMap(
                    loginBodyTrigger,
                    (Function<LoginBody, LiveData<Resource<LoginResponse>>>)
                            b -> this.channelRepository.login(
                                    this.userConfig.getPortalUrl(),
                                    b.getMacAddress()
                            )
            );

    /**
     * Posting a category fetches its channels of type "channel" from the portal; the category id
     * is converted with Integer.valueOf before the call.
     */
    private MutableLiveData<LiveCategoryModel> categoryTrigger = new MutableLiveData<>();
    private LiveData<Resource<List<ChannelModel>>> channelsByCategory =
            androidx.lifecycle.Transformations.switchMap(
                    categoryTrigger,
                            cat -> this.channelRepository.fetchChannels(
                                    this.userConfig.getPortalUrl(),
                                    "channel",
                                    this.userConfig.getActivationCode(),
                                    this.userConfig.getMacAddress(),
                                    device.DeviceInfo.get(),
                                    Integer.valueOf(cat.getId())
                            )
            );

    /**
     * Posting a PIN sends an "active" request with the stored MAC address and device info; the PIN
     * is the only per-request input.
     */
    private MutableLiveData<String> pinTrigger = new MutableLiveData<>();
    private LiveData<Resource<NewLogin>> pinResult =
            androidx.lifecycle.Transformations.switchMap(
                    pinTrigger,
                    (Function<String, LiveData<Resource<NewLogin>>>)
                            pin -> {

                                AppLog.log("MacinLoginPin",this.userConfig.getMacAddress());
                                return this.channelRepository.newLogin(
                                        this.userConfig.getPortalUrl(),
                                        "active",
                                        pin,
                                        this.userConfig.getMacAddress(),
                                        device.DeviceInfo.get(),
                                        "sunplus"
                                );
                            }
            );

    /**
     * Unlike the other login, this one ignores the settings portal URL and sends the username and
     * password from the LoginBody to a fixed address.
     */
    private MutableLiveData<LoginBody> portalTrigger = new MutableLiveData<>();
    private LiveData<Resource<LoginResponse>> portalResult =
            androidx.lifecycle.Transformations.switchMap(
                    portalTrigger,
                    (Function<LoginBody, LiveData<Resource<LoginResponse>>>)
                            b -> this.channelRepository.loginUser(
                                    "http://portal.example:2082/",
                                    b.getUsername(),
                                    b.getPassword()
                            )
            );

    public LiveData<Resource<NewLogin>> getPinResult() {
        return pinResult;
    }

    private settings.AppSettings userConfig;
    private ChannelRepository channelRepository;
    private ZalDB database;
    // Never assigned; the guide request receives null for both.
    private String username, password;

    /**
     * Settings, the repository singleton and the database are fetched from the app once here;
     * userConfig values are still read again inside each request.
     */
    public ChannelViewModel() {
        userConfig = ZalApp.getSettings();

        channelRepository = ChannelRepository.getInstance();
        database = ZalApp.getDatabase();
        userConfig.getActivationCode();

    }

    /**
     * setValue must be called on the main thread; each new category replaces the request still in
     * flight for the previous one.
     */
    public void requestChannelsByCategory(LiveCategoryModel cat) { categoryTrigger.setValue(cat); }

    public void requestMacTrigger(String mac) { macTrigger.setValue(mac); }

    public LiveData<Resource<MacResponse>> getMacResult() { return macResult; }

    public void requestPin(String pin) { pinTrigger.setValue(pin); }

    public LiveData<Resource<List<ChannelModel>>> getChannelsByCategory() { return channelsByCategory; }

    /**
     * Emits category ids that loadChannelsByCategory maps to a local database query.
     */
    private MutableLiveData<String> channelQueryTrigger = new MutableLiveData<>();
    private LiveData<List<ChannelModel>> channelsLiveData =
            androidx.lifecycle.Transformations.switchMap(
                    channelQueryTrigger,
                            catId -> loadChannelsByCategory(catId)
            );

    /**
     * Maps reserved ids to special lists: "-1" gives all channels, "-2" favorites and "604" the
     * special channels; any other id, such as "12", is passed to getChannelsByCategory as is. A
     * null id throws NullPointerException from the string switch.
     */
    private LiveData<List<ChannelModel>> loadChannelsByCategory(String catId) {
        switch (catId) {
            case "-1":
                return database.dao().getAllChannels();
            case "-2":
                return database.dao().getFavoriteChannels();
            case "604":
                return database.dao().getSpecialChannels();
            default:
                return database.dao().getChannelsByCategory(catId);
        }
    }

    public void requestChannelQuery(String catId) {
        channelQueryTrigger.setValue(catId);
    }

    /**
     * Each stream id starts a fetchRecord call; the record file download below is a separate
     * trigger that takes a URL.
     */
    private MutableLiveData<String> recordTrigger = new MutableLiveData<>();
    private LiveData<Resource<RecordResponse>> recordResult =
            androidx.lifecycle.Transformations.switchMap(
                    recordTrigger,
                            streamId -> channelRepository.fetchRecord(streamId)
            );

    private MutableLiveData<String> recordFileTrigger = new MutableLiveData<>();
    private LiveData<ResponseBody> recordFileResult =
            androidx.lifecycle.Transformations.switchMap(
                    recordFileTrigger,
                            url -> channelRepository.downloadRecordFile(url)
            );

    /**
     * epgTrigger and epgNowTrigger feed the same fetchEpg call but keep separate results, so two
     * observers can follow different streams.
     */
    private MutableLiveData<String> epgTrigger = new MutableLiveData<>();
    private LiveData<Resource<Epg>> epgResult =
            androidx.lifecycle.Transformations.switchMap(
                    epgTrigger,
                            stream -> channelRepository.fetchEpg(stream)
            );

    private MutableLiveData<String> epgNowTrigger = new MutableLiveData<>();
    private LiveData<Resource<Epg>> epgNowResult =
            androidx.lifecycle.Transformations.switchMap(
                    epgNowTrigger,
                            stream -> channelRepository.fetchEpg(stream)
            );

    /**
     * The guide request goes to the server URL from settings with "/recordedshift.php" appended,
     * passing the emitted value as the last argument.
     */
    private MutableLiveData<String> guideTrigger = new MutableLiveData<>();
    private LiveData<Resource<List<ChannelGuide>>> guideResult =
            androidx.lifecycle.Transformations.switchMap(
                    guideTrigger,
                            aid -> channelRepository.fetchGuide(
                                    userConfig.getServerUrl() + "/recordedshift.php",
                                    username,
                                    password,
                                    aid
                            )
            );

    /**
     * Results arrive on getRecordResult, which needs an active observer before the fetch runs.
     */
    public void requestRecord(String streamId) { recordTrigger.setValue(streamId); }

    public LiveData<Resource<RecordResponse>> getRecordResult() {
        return recordResult;
    }

    public LiveData<ResponseBody> getRecordFileResult() {
        return recordFileResult;
    }

    public LiveData<Resource<Epg>> getEpgResult() {
        return epgResult;
    }

    public void requestEpg(String streamId) {
        epgTrigger.setValue(streamId);
    }

    public void requestRecordFile(String url) {
        recordFileTrigger.setValue(url);
    }


    /**
     * addFavorite and removeFavorite hand the channel to the repository unchanged; nothing is
     * returned to the caller.
     */
    public void addFavorite(ChannelModel channel) {
        channelRepository.addFavorite(channel);
    }

    public void removeFavorite(ChannelModel channel) {
        channelRepository.removeFavorite(channel);
    }
    public void saveLocalChannel(LocalChannelModel localChannel) {


        channelRepository.saveLocalChannel(localChannel);

    }
    /**
     * One category's channels, read at once: the list that the live search filters by name.
     */
    public List<ChannelModel> getChannelsByCategoryList(String categoryId) {
        return channelRepository.getChannelsByCategory(categoryId);
    }


    /**
     * Local channels come from the repository, while the all-channel and favorite lists below
     * query the DAO directly.
     */
    public LiveData<List<LocalChannelModel>> getLocalChannels() {

        return  channelRepository.getLocalChannels();
    }
    public LiveData<List<ChannelModel>> getAllChannels() {
        return database.dao().getAllChannels();
    }

    public LiveData<List<ChannelModel>> getFavoriteChannels() {
        return database.dao().getFavoriteChannels();
    }

    /**
     * getChannel and getCategory return a single row at once instead of LiveData, so the caller
     * waits for the database read.
     */
    public ChannelModel getChannel(int id) { return database.dao().getChannel(id); }

    public LiveCategoryModel getCategory(String id) { return database.dao().getLiveCategory(id); }

    /**
     * Delivers the list for the most recent requestChannelQuery id, once observed.
     */
    public LiveData<List<ChannelModel>> getChannelQueryResult() {
        return channelsLiveData;
    }
}
