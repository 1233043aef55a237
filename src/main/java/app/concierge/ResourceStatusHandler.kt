package app.concierge

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.navigation.onHomeClicked

class ResourceStatusHandler(
    private val fragment: GeneralFeedbackFragment
) : (Resource<*>) -> Unit {
    /**
     * The system data list goes into the type dropdown. Its loading and error states are passed to
     * the activity.
     */
    override fun invoke(it: Resource<*>) {
        val fragment = fragment
        when (it.status) {
            Status.SUCCESS -> {
                fragment.binding!!.textInputDropDownType.apply {
                    setTextTransformation (SystemDataLabelMapper())
                    // Null data gives an empty list. The unchecked cast does not check the element
                    // types.
                    setListItems((it.data as List<SystemData>?).orEmpty())
                    setOnItemSelectedListener {
                        fragment.updateSubmitButton()
                    }
                    // Any earlier selection is cleared, so the user must pick again from the newly
                    // loaded list.
                    value = null
                }
                fragment.getMainActivity()?.hideLoading()
            }
            Status.LOADING -> {
                fragment.getMainActivity()?.showLoading()
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.handleResourceError(it
                ) {
                    fragment.performSubmit()
                }
            }
            Status.REDIRECT -> {
                with(fragment) {
                    getMainActivity()?.hideLoading()
                    getMainActivity()?.onHomeClicked()
                }
            }
        }
    }
}
