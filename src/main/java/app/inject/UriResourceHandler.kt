/*
 * Mode 0 forwards a picked image URI to the edit fragment's crop launcher, paired with (1.0, 1.0).
 * Other modes log a mobile access resource and map its status to the fragment's loading flag, a
 * delayed loading display or the activity's error handler.
 */
package app.inject

import android.net.Uri
import app.cyneza.ui2.MobileAccessFragment
import app.messages.ResourceStatusFunction
import app.cyneza.ui2.ErrorDialogAction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.fragment.BaseFragment

class UriResourceHandler(
	private val target: BaseFragment,
	private val mode: Int
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when(mode) {
			0 -> {
				val editFragment = target as ProfileEditFragment
				val uri = p1 as Uri?
				val one: Float = 1.0f
				// A null URI launches nothing.
				if(uri != null) {
					editFragment.cropLauncher.launch(
						Pair(
							uri,
							Pair(
								one,
								one
							)
						)
					)
				}
			}
			else -> {
				val accessFragment = target as MobileAccessFragment
				val resource = p1 as Resource<out Any?>
				accessFragment.logger.debug(ResourceStatusFunction(resource, 1))
				when {
					resource.status == Status.LOADING -> {
						accessFragment.setLoadingFlag(true)
					}
					resource.status == Status.SUCCESS -> {
						// Success calls showLoadingWithDelay rather than clearing the flag, so the
						// flag set during LOADING stays true here.
						accessFragment.showLoadingWithDelay()
					}
					resource.status == Status.ERROR -> {
						(accessFragment.mainActivity)?.handleResourceError(resource, ErrorDialogAction(accessFragment, resource, 0))
					}
					// Only a connection failure clears the loading flag; ERROR hands off to the
					// activity without touching it.
					resource.status == Status.CONNECTION_FAILURE -> {
						accessFragment.setLoadingFlag(false)
					}
				}
			}
		}
	}
}
