/*
 * One-argument callback whose kind decides how both the stored payload and the argument are cast,
 * and what is done with them. The actions are deferring a log message, binding a Room query to a
 * statement, updating a response option's number, opening a URL, and driving a face-recognition
 * screen from a Resource status.
 */
package com.jalletia.one.view.activity

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.dialogs.InternalBrowserBottomSheet
import app.cyneza.ui2.CyneZaFragment
import app.security.crypto.CipherTextWrapper
import app.session.LogBuilder
import app.util.IntentUtils
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.polling.model.ResponseOption
import com.jalletia.one.view.fragment.access.compose.facerecognition.data.FaceRecognitionUiStateViewModel
import com.jalletia.one.view.fragment.access.compose.facerecognition.data.FaceResultsUpdater
import kotlinx.coroutines.launch
import androidx.sqlite.SQLiteStatement

class ViewStateDispatcher(
    val payload: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(invoked: Any?): Any? {
        when (kind) {
            0 -> {
                val ciphertext = payload as CipherTextWrapper
                val d = invoked as LogBuilder
                // The message lambda runs InfoLogAction only when the log line is actually built.
                d.setMessage { InfoLogAction(ciphertext, 0)().toString() }
                return Unit
            }
            1 -> {
                val list = payload as RoomSQLiteQuery
                val stmt = invoked as SQLiteStatement
                // RoomSQLiteQuery binds each argument (1 through argCount) by its recorded type.
                list.bindTo(stmt)
                return Unit
            }
            2 -> {
                val state = payload as MutableState<ResponseOption>
                val s = invoked as Int
                val old = state.value
                // Assigning a copy with only numericValue replaced gives the state a new value,
                // and that new value is what its readers observe.
                state.value = old.copy(numericValue = s)
                return Unit
            }
            3 -> {
                val sheet = payload as InternalBrowserBottomSheet
                val uri = invoked as Uri
                val act = sheet.activity
                // If the sheet has no activity, or its activity is not a BaseActivity, no URL is
                // opened.
                val baseAct = act as? BaseActivity
                if (baseAct != null) {
                    IntentUtils.openUrlFromActivity(uri.toString(), baseAct)
                }
                return Unit
            }
            else -> {
                val fragment = payload as CyneZaFragment
                val resource = invoked as Resource<*>
                // Loading shows the activity's loading state, success and connection failure hide
                // it, and an error hands the resource to the activity with a snackbar callback.
                // Each of these steps is skipped when mainActivity is null.
                when (resource.status) {
                    Status.LOADING -> {
                        val act = fragment.mainActivity
                        if (act != null) act.showLoading()
                    }
                    Status.SUCCESS -> {
                        val act = fragment.mainActivity
                        if (act != null) act.hideLoading()
                        val faceVm: FaceRecognitionUiStateViewModel = fragment.getFaceViewModelLazy().value
                        // Null data becomes an empty list, so the updater still runs with no
                        // results.
                        val data = resource.data as List<*>? ?: emptyList<Any?>()
                        // The update runs in the face ViewModel's scope, so it is cancelled when
                        // that ViewModel is cleared.
                        faceVm.viewModelScope.launch(block = FaceResultsUpdater(data, null))
                    }
                    Status.ERROR -> {
                        val act = fragment.mainActivity
                        if (act != null) {
                            act.handleResourceError(resource) { fragment.showErrorSnackbar(resource.message) }
                        }
                    }
                    // No error is shown for a connection failure; only the loading state is
                    // cleared.
                    Status.CONNECTION_FAILURE -> {
                        val act = fragment.mainActivity
                        if (act != null) act.hideLoading()
                    }
                }
                return Unit
            }
        }
    }
}
