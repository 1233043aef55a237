package com.assaabloy.mobilekeys.common.digest

import org.bouncycastle.crypto.digests.SHA3Digest as Sha3Digest
import org.bouncycastle.util.encoders.Base64

/**
 * Joins the elements with this sequence as separator.
 */
fun CharSequence.join(elements: Iterable<*>): String =
    elements.joinToString(this, transform = { it.toString() })

@JvmOverloads
fun <K, V> digestMap(obj: Map<K, V>, byteMap: (Map.Entry<K, V>) -> ByteArray): String {
    // The hash depends on the order of the map's entries.
    val digest = Sha3Digest()

    obj.entries.forEach {
        val bytes = byteMap(it)
        digest.update(bytes, 0, bytes.size)
    }

    // 32 bytes of hash encode to 44 Base64 characters with one '='.
    val output = ByteArray(32)
    digest.doFinal(output, 0)
    return Base64.toBase64String(output)
}
