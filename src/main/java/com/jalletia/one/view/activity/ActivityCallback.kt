/*
 * Runs a deferred action chosen by kind and returns its result: 0 builds a status string from a
 * SplashActivity, 1 loads and observes loanable items for a LoanItemsFragment, 2 gives a list's
 * size, and any other kind shows a PopupMenu. target must have the type that its kind casts to.
 */
package com.jalletia.one.view.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.obtavo.concierge.LoanItemsFragment
import app.obtavo.concierge.LoanListResultHandler
import kotlinx.coroutines.launch
import loanable.loadLoanableItems
import loanable.loanItemsLiveData
import androidx.appcompat.widget.PopupMenu

class ActivityCallback(
    val target: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> "onResume: loginPromptShown = ${(target as SplashActivity).isDecryptionPending}"

            1 -> {
                val fragment = target as LoanItemsFragment
                val viewModel = fragment.obtaVoViewModel
                val itemId = fragment.itemId
                val liveData = loanItemsLiveData(viewModel)
                viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                    loadLoanableItems(liveData, viewModel, itemId)
                }
                val handler = LoanListResultHandler(fragment)
                val observer = Observer(handler)
                val owner = fragment.viewLifecycleOwnerLiveData.value
                // With no view lifecycle owner, the load still runs but nothing observes its
                // result.
                if (owner != null) {
                    liveData.observe(owner, observer)
                }
                Unit
            }

            2 -> (target as List<*>).size

            else -> {
                (target as PopupMenu).show()
                Unit
            }
        }
    }
}
