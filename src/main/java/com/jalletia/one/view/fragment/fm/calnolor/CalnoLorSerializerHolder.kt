/*
 * A memberless @Serializable object whose serializer encodes no fields.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.Serializable

@Serializable
object CalnoLorSerializerHolder
