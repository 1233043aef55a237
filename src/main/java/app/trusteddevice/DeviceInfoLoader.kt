package app.trusteddevice

import androidx.lifecycle.MutableLiveData
import app.account.ProfileSaveLog
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel

class DeviceInfoLoader(private val result: MutableLiveData<Resource<DeviceInfo>>, private val viewModel: TrustedDeviceViewModel, private val deviceId: String?, private val deviceName: String, private val platform: String) {

    /**
     * Posts loading, builds the device info through the view model's repository, logs it, then
     * posts success with that info.
     */
    suspend fun load() {
        result.postValue(Resource.loading(null))
        // deviceId may be null and is passed on unchanged; if this call throws, success is never
        // posted and the LiveData stays in loading.
        val deviceInfo = viewModel.repository.buildDeviceInfo(deviceId, deviceName, platform)
        viewModel.logger.send(ProfileSaveLog(deviceInfo, 2))
        result.postValue(Resource.success(deviceInfo))
    }
}
