/*
 * Declares a singleton with no properties that kotlinx.serialization can encode.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.Serializable

@Serializable
object RouteSerializerHolder
