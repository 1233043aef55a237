package com.jalletia.one.viewxt

import rx.EventChannel
import rx.LazyFactory

/** The logger of the view helpers of this package. */
object ViewLogger : EventChannel(LazyFactory.create {})
