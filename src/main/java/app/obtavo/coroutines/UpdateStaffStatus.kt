/*
 * Saves the given staff status through the repository, posting no loading or result state to any
 * LiveData.
 */
package app.obtavo.coroutines

import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class UpdateStaffStatus(
    private val viewModel: ObtaVoViewModel,
    private val status: EbStaffStatus
) {

    suspend operator fun invoke() {
        viewModel.repository.saveStaffStatus(status)
    }
}
