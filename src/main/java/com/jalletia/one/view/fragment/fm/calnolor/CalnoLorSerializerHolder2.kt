/*
 * Serializable object with no properties, so its encoded form carries no fields.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.Serializable

@Serializable
internal object CalnoLorSerializerHolder2
