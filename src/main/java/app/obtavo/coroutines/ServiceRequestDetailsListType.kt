/*
 * Captures List<ServiceRequestDetails> as a runtime type for Gson.
 */
package app.obtavo.coroutines

import com.google.gson.reflect.TypeToken
import com.jalletia.one.obtavo.model.ServiceRequestDetails

class ServiceRequestDetailsListType : TypeToken<List<ServiceRequestDetails>>()
