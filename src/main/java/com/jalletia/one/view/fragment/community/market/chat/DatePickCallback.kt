/*
 * Acts as one of two callbacks, chosen by kind. Kind 0 takes a character offset within an
 * AnnotatedString. When the first matching entry of its d list is tagged "LINK", it passes that
 * entry's string to the handler. Any other kind reacts to a Resource's status for a
 * NewRecurringExtensionFragment by showing or hiding loading. On success it also dispatches four
 * actions, starts a unit info load on the view model and sets up the text field and the terms
 * link.
 */
package com.jalletia.one.view.fragment.community.market.chat

import elrerel.ErrorDisplayAction2
import elrerel.NewRecurringExtensionFragment
import elrerel.TermsClickListener2
import app.cart.service.DeferredActionMessage
import app.cart.service.DispatchLambda
import app.cart.service.ValueLogMessage
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.InfoLogAction
import com.jalletia.one.view.activity.LoggingSupplier
import com.jalletia.one.view.activity.ViewModelLiveDataFactory
import app.obtavo.coroutines.AcUnitInfoLoadJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapper.IdentityMapper
import app.cyneza.ui2.MainActivityNavigator
import app.booking.ui.UnitListObserver
import res.StringResIds
import app.view.bridge.Linkifier
import app.view.bridge.setOnSingleTapListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.AnnotatedString

class DatePickCallback(private val kind: Int, private val first: Any, private val second: Any) : Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        when (kind) {
            0 -> {
                val annotated = first as AnnotatedString
                val handler = second as t3.p4_2
                val offset = p0 as Int
                // Only the first entry whose a is a String and for which a4.c_2.d(offset, offset,
                // b, c) holds is checked. If its d is not "LINK", no later match is tried, and a
                // null d list means no action.
                val link = annotated.d
                    ?.filter { it.a is String && a4.c_2.d(offset, offset, it.b, it.c) }
                    ?.firstOrNull()
                if (link != null && link.d == "LINK") {
                    handler.a(link.a as String)
                }
                return Unit
            }

            else -> {
                val fragment = first as NewRecurringExtensionFragment
                val onTextUpdate = second as IdentityMapper
                val resource = p0 as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        (fragment.mainActivity)?.let(BaseActivity::showLoading)
                    }

                    Status.SUCCESS -> {
                        (fragment.mainActivity)?.let(BaseActivity::hideLoading)
                        // These four dispatches run in this order, before the load job is
                        // launched.
                        fragment.actionDispatcher.b(LoggingSupplier(fragment, 5))
                        fragment.actionDispatcher.b(DispatchLambda(fragment, 4))
                        fragment.actionDispatcher.b(DeferredActionMessage(fragment, 3))
                        fragment.actionDispatcher.b(ValueLogMessage(fragment, 3))
                        val owner = fragment.obtaVoViewModelLazy.value as ObtaVoViewModel
                        val liveData = ViewModelLiveDataFactory.create(owner)
                        // The job fills liveData on the view model's scope
                        owner.viewModelScope.launch(
                            owner.dispatchers.io(),
                            block = AcUnitInfoLoadJob(liveData, owner, null) as suspend CoroutineScope.() -> Unit,
                        )
                        val observer = UnitListObserver(fragment, onTextUpdate, 1)
                        // When no view lifecycle owner is available, no observer is attached, yet
                        // the load job above has already started.
                        val viewLifecycleOwner = fragment.viewLifecycleOwnerLiveData.value as LifecycleOwner?
                        if (viewLifecycleOwner != null) {
                            liveData.e(viewLifecycleOwner) { observer.invoke(it) }
                        }
                        // binding must be non-null when SUCCESS arrives, because each access uses
                        // !!. Input type 0 is InputType.TYPE_NULL.
                        fragment.binding!!.editText.setInputType(0)
                        fragment.binding!!.editText.setSingleLine(false)
                        fragment.binding!!.inputLayout.setError(null)
                        setOnSingleTapListener(fragment.binding!!.editText, InfoLogAction(fragment, 3))
                        // The terms text is linkified with a listener that also receives this
                        // resource.
                        Linkifier.linkify(
                            fragment.binding!!.textViewTnc,
                            fragment.getString(StringResIds.terms_and_conditions),
                            TermsClickListener2(fragment, resource),
                        )
                    }

                    Status.ERROR -> {
                        fragment.mainActivity?.handleResourceError(
                            resource,
                            ErrorDisplayAction2(fragment, resource),
                        )
                    }

                    // A connection failure hides loading before showing the connection error; both
                    // happen only when mainActivity is present.
                    Status.CONNECTION_FAILURE -> {
                        (fragment.mainActivity)?.let(BaseActivity::hideLoading)
                        (fragment.mainActivity)?.let(MainActivityNavigator::showConnectionError)
                    }
                }
                return Unit
            }
        }
    }
}
