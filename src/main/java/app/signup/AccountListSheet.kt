/*
 * Fills a sheet column with one tappable row per account, each showing the name from
 * getAccountName, with an inset divider under each row and a 32dp spacer after the last. Tapping a
 * row passes that row's account to onAccountSelected.
 */
package app.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.AccountInfo

class AccountListSheet(
    private val accounts: List<AccountInfo>,
    private val getAccountName: (AccountInfo) -> String,
    private val onAccountSelected: (AccountInfo) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override
    operator fun invoke(
        column: ColumnScope,
        p2: Composer,
        p3: Int,
    ) {
        // Content is emitted unless the changed flags show nothing new and the composer can skip.
        // An empty account list yields only the spacer.
        if ((p3 and 0x11) != 16 || !p2.skipping) {
            // The loop emits a varying number of rows, so it sits in a replace group; this keeps
            // the spacer's slots stable when the list length changes.
            p2.startReplaceGroup(1140594464)
            for (account in accounts) {
                val name = getAccountName(account)
                // Each row caches its own click lambda, which is rebuilt only when the callback
                // instance or that row's account changes.
                val changed = p2.changedInstance(onAccountSelected) or p2.changed(account)
                var onClick = p2.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = { onAccountSelected(account) }
                    p2.updateRememberedValue(onClick)
                }
                // clickable is applied before padding, so the whole padded, full-width row reacts
                // to taps. The divider below pads before filling the width, so it is inset 16dp on
                // each side.
                TextKt.b(
                    name,
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick as () -> Unit)
                        .padding(16.dp),
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    2,
                    0,
                    titleTextStyle,
                    p2,
                    0,
                    1575936,
                    57340,
                )
                DividerKt.a(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    0.0f,
                    0L,
                    p2,
                    6,
                    6,
                )
            }
            p2.endReplaceGroup()

            SpacerKt.a(
                p2,
                Modifier.height(32.dp),
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
