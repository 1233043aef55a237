/*
 * Sealed Long-timestamp interface; implementers must share this module and package.
 */
package com.jalletia.one.view.fragment.community.events

sealed interface Timestamped { val timestamp: Long }
