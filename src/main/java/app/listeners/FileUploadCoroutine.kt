/*
 * Runs one file upload for the given LiveData: it posts a loading state first, then, inside the
 * block passed to ResourceUtils.initializeResource, posts the repository's upload result as a
 * Resource.
 */
package app.listeners

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.system.model.FileUploadRequest
import com.jalletia.one.system.model.SystemFile
import com.jalletia.one.system.viewmodel.SystemViewModel

class FileUploadCoroutine(private val liveData: MutableLiveData<Resource<SystemFile>>, private val viewModel: SystemViewModel, private val request: FileUploadRequest) {

	suspend fun execute() {

		// postValue is used, so this may run off the main thread.
		liveData.postValue(Resource.loading(null))

		ResourceUtils.initializeResource(liveData, null) {
			liveData.postValue(viewModel.repository.uploadFile(request).toResource())
		}
	}

}
