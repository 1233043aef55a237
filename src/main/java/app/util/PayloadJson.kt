package app.util

import app.security.crypto.CipherTextWrapper

/** [CipherTextWrapper.serializePayload] in the call form KeyguardAuthHandler uses; null if it throws. */
fun serializePayload(payload: CipherTextWrapper): String? = payload.serializePayload()
