/*
 * Exposes one EventChannel, made by LazyFactory from a SplashLogSupplier, as a Java static field.
 */
@file:JvmName("ActivityProvider")

package app.provider

import com.jalletia.one.view.activity.SplashLogSupplier
import rx.EventChannel
import rx.LazyFactory

@JvmField
val factory: EventChannel = LazyFactory.create(SplashLogSupplier(1))
