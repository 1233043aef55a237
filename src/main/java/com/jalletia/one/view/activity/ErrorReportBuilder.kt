package com.jalletia.one.view.activity

import app.session.LogBuilder
import app.session.NullSupplier
import com.jalletia.one.profile.model.AccountInfo

/**
 * Builds the error report payload.
 *
 * Provides a set of key-value pairs containing user account
 * & office centre identifiers, as well as optional account info.
 *
 * @param activity MainActivity reference used to read the current account.
 * @param accountInfo Optional contextual account data for extended debugging.
 */
class ErrorReportBuilder(
    private val activity: MainActivity,
    private val accountInfo: AccountInfo?,
) : Function1<LogBuilder, Unit> {
    override fun invoke(logBuilder: LogBuilder) {
        val account = activity.authViewModel.session
        // The four account entries are always present. When accountInfo is null, its four keys are
        // still sent with null values, so the report keeps the same shape. NullSupplier is passed
        // as the message.
        logBuilder.setItemsAndMessage(
            *arrayOf<Pair<String, Any?>>(
                "userId" to account.getUserId(),
                "isTenant" to account.isTenant(),
                "officeCentreId" to account.getOfficeCentreId(),
                "officeCentreCode" to account.getOfficeCentreCode(),
                // AccountInfo fields
                "AccountInfo.id" to accountInfo?.id,
                "AccountInfo.landlordId" to accountInfo?.landlordId,
                "AccountInfo.landlordCentreCode" to accountInfo?.landlordCentreCode,
                "AccountInfo.officeCentreCode" to accountInfo?.officeCentreCode,
            ),
            message = { NullSupplier().toString() },
        )
    }
}
