/*
 * Holds state for an update check: the shared ChannelRepository instance fetched at construction,
 * an updateResult stream that starts as null, and a mutable stream of UpdateInfo events.
 */
package app.eagle.com.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.eagle.com.data.model.Resource;
import app.eagle.com.data.model.UpdateResponse;

import app.repository.ChannelRepository;

import update.UpdateInfo;

public class UpdateViewModel extends ViewModel {
    public LiveData<Resource<UpdateResponse>> updateResult = null;
    MutableLiveData<UpdateInfo> events = new MutableLiveData<>();
    private ChannelRepository repository;

    public UpdateViewModel() {
        repository = ChannelRepository.getInstance();
    }

}
