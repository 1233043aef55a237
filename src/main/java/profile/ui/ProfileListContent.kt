/*
 * Fills a lazy list with profile rows in a fixed order: avatar image, scan-QR text, full name, job
 * title, work email, contact number, company name, address and bottom spacer. Most rows wrap an
 * item class, built from the profile or the avatar state, in a ComposableBlock with its own key
 * number. The QR text and the spacer are shared values from ProfileSingletons. The job title and
 * contact number rows are added only when their value is neither null nor empty, so the list holds
 * seven to nine items.
 */
package profile.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.LocalUserProfile
import lazylist.LazyListScope
import runtime.ComposableBlock

/** Builds the rows of the profile list; optional rows appear only when their value is set. */
class ProfileListContent(
    val profile: LocalUserProfile,
    val avatarState: MutableState<ByteArray?>,
) : Function1<LazyListScope, Unit> {
    /**
     * The order of the item calls below is the on-screen order, so moving a call moves its row.
     */
    override fun invoke(scope: LazyListScope) {
        // The avatar row receives the state object rather than its value, so the image is read
        // when the row is drawn.
        LazyListScope.item(
            scope,
            null,
            ComposableBlock(
                -1406972961,
                AvatarImageItem(avatarState),
                true
            ),
            3
        )
        LazyListScope.item(scope, null, ProfileSingletons.scanQrText, 3)
        LazyListScope.item(
            scope,
            null,
            ComposableBlock(
                -127296233,
                FullNameItem(profile),
                true
            ),
            3
        )
        val jobTitle = profile.jobTitle
        // For example, a null or "" job title leaves out the row, while "Engineer" adds it between
        // the full name and the work email.
        if (!jobTitle.isNullOrEmpty()) {
            LazyListScope.item(
                scope,
                null,
                ComposableBlock(
                    1934819578,
                    JobTitleItem(profile),
                    true
                ),
                3
            )
        }
        LazyListScope.item(
            scope,
            null,
            ComposableBlock(
                2011543640,
                WorkEmailItem(profile),
                true
            ),
            3
        )
        val contactNumber = profile.contactNumber
        // This follows the same rule as the job title. When the number is null or empty, the
        // company row follows the work email directly.
        if (!contactNumber.isNullOrEmpty()) {
            LazyListScope.item(
                scope,
                null,
                ComposableBlock(
                    855923761,
                    ContactNumberItem2(profile),
                    true
                ),
                3
            )
        }
        // The company and address rows are added whatever the profile holds.
        LazyListScope.item(
            scope,
            null,
            ComposableBlock(
                -144583783,
                CompanyNameItem2(profile),
                true
            ),
            3
        )
        LazyListScope.item(
            scope,
            null,
            ComposableBlock(
                1994256090,
                AddressItem(profile),
                true
            ),
            3
        )
        // The spacer is added last, so it always sits below the address row.
        LazyListScope.item(scope, null, ProfileSingletons.bottomSpacer, 3)
    }
}
