package com.jalletia.one.view.activity

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.OpcOrderItemRequest

/**
 * A typed callback router for two operations.
 *
 * The [type] distinguishes which callback is executing:
 *
 * - **0 → Resource Handler**
 *   Reports loading to the activity's event queue, invokes the data callback
 *   with the data on success, and clears [MainActivity.isRequestInProgress]
 *   once the request has finished.
 *
 * - **Other types → OPC Order Items Forwarder**
 *   When a new OPC order-item request arrives, clears the previous item state
 *   and forwards the request to the supplied lambda.
 *
 * @property type Determines which callback behavior is executed.
 * @property owner The activity or the lambda receiving the request.
 * @property argument The success callback or the item state holder.
 */
class TypedOrderCallback(
    private val type: Int,
    private val owner: Any,
    private val argument: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val activity = owner as MainActivity
                @Suppress("UNCHECKED_CAST")
                val callback = argument as (Any?) -> Unit
                val resource = value as Resource<*>
                // The in-progress flag is cleared on success and on any other finished status, but
                // not while loading. On success the data, possibly null, reaches the callback
                // before the flag clears.
                when (resource.status) {
                    Status.LOADING -> activity.actionQueue.debug(QuestionnaireLogSupplier())
                    Status.SUCCESS -> {
                        callback.invoke(resource.data)
                        activity.isRequestInProgress = false
                    }

                    else -> activity.isRequestInProgress = false
                }
            }

            else -> {
                // Both casts are unchecked, so mismatched types fail only when the function or
                // state is used.
                @Suppress("UNCHECKED_CAST")
                val invoke = owner as Function1<OpcOrderItemRequest, Unit>
                @Suppress("UNCHECKED_CAST")
                val orderItemState = argument as MutableState<List<Any?>>
                val nextOrder = value as OpcOrderItemRequest
                // Old items are cleared before forwarding, so they are gone by the time the new
                // request is handled.
                orderItemState.value = emptyList()
                invoke.invoke(nextOrder)
            }
        }
    }
}
