/*
 * Reacts to a retail store lookup. While LOADING it shows the loader; on every other status it
 * hides the loader and opens PelsaNoDetailsFragment on the back stack, passing the store under
 * ARG_DETAILS.
 */
package app.ui

import bundles.BundleFactory
import app.pelsano.details.PelsaNoDetailsFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.OpcRetailStore

class RetailStoreDetailsLambda(
    private val fragment: CommunityFragment,
) : (Resource<*>) -> Unit {
    override fun invoke(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                fragment.mainActivity?.showLoading()
            }

            else -> {
                fragment.mainActivity?.hideLoading()
                fragment.mainActivity?.navigateTo(
                    newScreen =
                        PelsaNoDetailsFragment()
                            .apply {
                                // Null data falls back to an empty OpcRetailStore(), so the
                                // details screen opens even when the result carried no store.
                                arguments =
                                    BundleFactory.of(
                                        "ARG_DETAILS" to
                                            (
                                                res.data as OpcRetailStore?
                                                    ?: OpcRetailStore()
                                            ),
                                    )
                            },
                    addToBackStack = true,
                )
            }
        }
    }
}
