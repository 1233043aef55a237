/*
 * A single callable whose selector picks the target type. 0 casts the target to
 * InternalBrowserFragment and emails the String parameter; any other value casts it to
 * OpcViewModel and loads the given OpcRetailStore by id.
 */
package com.jalletia.one.view.fragment

import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.viewmodel.opc.OpcViewModel

class CallbackDispatcher(
    val target: Any,
    val selector: Int,
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (selector) {
            0 -> with(target as InternalBrowserFragment) {
                val emailAddress = param as String
                mainActivity?.sendEmail(emailAddress)
            }

            else -> with(target as OpcViewModel) {
                val store = param as OpcRetailStore
                loadRetailStore(store.id)
            }
        }
    }
}
