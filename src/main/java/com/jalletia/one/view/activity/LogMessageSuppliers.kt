package com.jalletia.one.view.activity

import app.session.LogBuilder

/**
 * Sets the message from a log-text supplier written as a plain Function0 (the Java log suppliers
 * give their text as Object): the supplier's text, as LogBuilder.setMessage takes it.
 */
@JvmName("setMessageOf")
fun LogBuilder.setMessage(message: Function0<*>) = setMessage { message.invoke().toString() }

/** The same, under the name some log blocks call. */
fun LogBuilder.message(message: Function0<*>) = setMessage { message.invoke().toString() }
