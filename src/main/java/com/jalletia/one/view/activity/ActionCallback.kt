/*
 * A functional interface for a single action that takes no arguments, so callers can pass a
 * lambda.
 */
package com.jalletia.one.view.activity

fun interface ActionCallback {

    fun execute()
}
