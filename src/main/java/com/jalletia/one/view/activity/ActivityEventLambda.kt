/*
 * Routes one callback to one of four unrelated actions, chosen by kind: a splash log message,
 * wrapping a source item, editing a response option's text, or dialling a number. The
 * constructor's value and the argument p1 are cast to the types the chosen branch expects, so a
 * mismatched pair throws ClassCastException when invoked.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.one.polling.model.ResponseOption
import app.dialogs.InternalBrowserBottomSheet
import app.session.LogBuilder
import sources.SourceItem
import wrappers.SourceWrapper

/**
 * Kinds 0, 1 and 2 have their own branches; every other kind falls into the browser-sheet branch.
 */
class ActivityEventLambda(private val value: Any, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = value as SplashActivity
                val builder = p1 as LogBuilder
                builder.setMessage { LoginDataLogMessage(activity, 0)().toString() }
            }
            1 -> {
                val function = value as ((SourceWrapper) -> Unit)
                val item = p1 as SourceItem
                function.invoke(SourceWrapper(item))
            }
            2 -> {
                val state = value as MutableState<ResponseOption>
                val s = p1 as String
                // copy builds a new ResponseOption with only textValue changed, and assigning it
                // notifies the state's readers.
                state.value = state.value.copy(textValue = s)
            }
            else -> {
                val fragment = value as InternalBrowserBottomSheet
                // If the sheet has no host activity, or the host is not a BaseActivity, the safe
                // cast yields null and nothing is dialled.
                val s = p1 as String
                (fragment.activity as? BaseActivity)?.dialPhone(s)
            }
        }
    }
}
