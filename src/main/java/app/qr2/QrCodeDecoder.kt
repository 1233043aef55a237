/*
 * Decodes a QR code by parsing its payload, decrypting it to JSON and extracting the string value.
 */
package app.qr2

import app.ui.UnitSupplierB
import app.util.decryptToJson
import app.util.getStringValue
import app.util.parsePayload
import com.jalletia.one.qr.model.QrCode
import rx.LazyFactory.createLazy

private val firstIdentifier = createLazy(UnitSupplierB(1))
private val defaultValue: Int = 0

fun QrCode.decodeQrCode(): QrCode {
    val parsedPayLoad1 = qrCode?.parsePayload()
    val decryptedPayLoad =
        parsedPayLoad1.decryptToJson()?.getStringValue()
    // A new QrCode is returned with the decoded payload, and every other field is copied
    // unchanged.
    return QrCode(
        id = id,
        qrCode = decryptedPayLoad,
        validFrom = validFrom,
        validTo = validTo,
        userId = userId,
        officeCentreId = officeCentreId
    )
}
