/*
 * Acts as one callback type whose branch number picks the behaviour. Branch 0 reacts to a Resource
 * of SystemData for a HandymanFragment by driving the loading indicator and building the category
 * dropdown. Branch 1 sets a captured MutableState<Boolean> to false. Any other branch submits a
 * MarketplaceReportRequest for a ReportPostFragment's post on the view model's IO dispatcher. The
 * captured object and the argument are cast to the types their branch expects, so a mismatched
 * pair throws ClassCastException when invoked, and every branch returns Unit.
 */
package app.feedback.callbacks

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.community.events.ReportPostCoroutine
import app.view.bridge.setOnSingleTapListener
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplaceReportRequest
import com.jalletia.one.view.fragment.FragmentAction
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.launch
import report.ReportPostFragment

class CommunityReportLambda(val captured: Any, val branch: Int) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        return when (branch) {
            0 -> {
                val fragment = captured as HandymanFragment
                val response = p as Resource<List<SystemData>>
                when (response.status) {
                    Status.LOADING -> {
                        fragment.getMainActivity()?.showLoading()
                    }

                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading()
                        // Null data on success is treated as an empty list, so it takes the
                        // hidden-dropdown path.
                        val systemDataList = response.data ?: emptyList()

                        if (systemDataList.isEmpty()) {
                            // Hide dropdown and warning if no types are available
                            fragment.binding!!.categoryLayout.visibility = View.GONE
                            val categoryInput = fragment.binding!!.categoryInput
                            // With no types to choose from, the hidden input is tagged true. This
                            // is the same value the validation lambdas store for a filled field,
                            // so the missing category counts as satisfied.
                            categoryInput.tag = true
                        } else {
                            fragment.binding!!.categoryLayout.visibility = View.VISIBLE

                            val categoryInput = fragment.binding!!.categoryInput
                            val categoryLayout = fragment.binding!!.categoryLayout

                            // Clears any earlier error text before the dropdown is rebuilt.
                            categoryLayout.error = null

                            // Popup menu anchored below the category input
                            val popupMenu = PopupMenu(fragment.requireContext(), categoryInput, Gravity.BOTTOM)

                            // Populate dropdown with system data labels
                            systemDataList.forEach { system ->
                                popupMenu.menu.add(system.label).apply {
                                    // Each item carries its SystemData in an Intent extra under
                                    // MENU_ITEM_REQUEST_TYPE, so a chosen item yields the full
                                    // object, not only its label.
                                    val intent = Intent().apply {
                                        putExtra("MENU_ITEM_REQUEST_TYPE", system)
                                    }
                                    this.intent = intent
                                }
                            }

                            // Set menu item click listener
                            popupMenu.setOnMenuItemClickListener(MenuItemClickListener(categoryInput, fragment))

                            // Set tap listener for category input
                            categoryInput.setOnSingleTapListener(
                                AlertDialogButtons(0, fragment, popupMenu)
                            )
                        }
                    }

                    else -> {
                        // Covers every status other than LOADING and SUCCESS. Handling goes to
                        // MainActivity.handleResourceError with FragmentAction(fragment, 1) as its
                        // follow-up. If the activity is not a MainActivity, nothing here runs and
                        // the loader is not hidden.
                        val afterError = FragmentAction(fragment, 1)
                        (fragment.getMainActivity() as? MainActivity)?.handleResourceError(response) { afterError() }
                    }
                }

                Unit
            }
            1 -> {
                val state = captured as MutableState<Boolean>
                state.value = false
                Unit
            }
            else -> {
                val fragment = captured as ReportPostFragment
                val request = p as MarketplaceReportRequest
                val viewModel = fragment.viewModel
                // The post id is read before the launch, so the coroutine reports the post that
                // was shown when the callback ran.
                val id = fragment.postDetails.id
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                    ReportPostCoroutine(viewModel, id, request).run()
                }
                Unit
            }
        }
    }
}
