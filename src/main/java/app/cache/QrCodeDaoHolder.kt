/*
 * Holds one shared EventChannel built by LazyFactory.create from FetchAdsLog(2).
 */
package app.cache

import com.jalletia.one.view.activity.FetchAdsLog
import rx.EventChannel
import rx.LazyFactory

object QrCodeDaoHolder {
    val provider: EventChannel = LazyFactory.create(FetchAdsLog(2))
}
