package com.assaabloy.mobilekeys.common.digest

import crypto.Sha3Digest
import org.bouncycastle.util.encoders.Base64

/**
 * Joins the elements with this sequence as separator.
 */
fun CharSequence.join(elements: Iterable<*>): String =
    elements.joinToString(this, transform = { it.toString() })

@JvmOverloads
fun <K, V> digestMap(obj: Map<K, V>, byteMap: (Map.Entry<K, V>) -> ByteArray): String {
    // The hash depends on the order of entries from digestEntries.
    val digest = Sha3Digest()

    obj.digestEntries("", byteMap, "").forEach {
        val bytes = byteMap(it)
        digest.update(bytes, 0, bytes.size)
    }

    // 32 bytes of hash encode to 44 Base64 characters with one '='.
    val output = ByteArray(32)
    digest.finish(0, output)
    return Base64.toBase64String(output)
}
