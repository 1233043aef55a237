package elrerel

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRelSettings
import com.jalletia.one.view.fragment.BaseFragment
import network.showNoNetworkErrorScreen

/**
 * The aircon-extension settings of a new-request form: once they arrive the terms link opens their
 * terms document, then onLoaded sets the form up.
 */
class ElreRelSettingsHandler(
    private val fragment: BaseFragment,
    private val onLoaded: () -> Any?,
) : (Resource<ElreRelSettings>) -> Unit {
    override fun invoke(resource: Resource<ElreRelSettings>) {
        when (resource.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                when (fragment) {
                    is NewAdHocExtensionFragment ->
                        fragment.binding?.textViewTnc?.setOnClickListener(TermsClickListener(fragment, resource))
                    is NewRecurringExtensionFragment ->
                        fragment.binding?.textViewTnc?.setOnClickListener(TermsClickListener2(fragment, resource))
                }
                onLoaded()
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.handleResourceError(resource) {}
            }
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showNoNetworkErrorScreen()
            }
        }
    }
}
