/*
 * Fills a scaffold's body with a column list that receives the scaffold's inner padding and
 * centres its children horizontally. The list content is a remembered ProfileListContent bound to
 * its invoke. It is built from all the shared state holders, the accounts, the select callback and
 * the current form state.
 */
package app.signup

import alignment.Alignments
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui3.TextFieldTextStyles
import com.jalletia.one.profile.model.AccountInfo
import inputtext.DisplayTransformation
import lazylist.ListColumns
import geometry.AnnotatedText

/**
 * Scaffold content: a full-width list laid out inside the scaffold's inner padding.
 */
class ProfileScaffoldContent(
    val toggleLabel: AnnotatedText,
    val context: Context,
    val formState: MutableState<SignUpAccountInfoState>,
    val uiState: MutableState<ErrorStates>,
    val isBusy: MutableState<Boolean>,
    val isSaving: MutableState<Boolean>,
    val isVisible: MutableState<Boolean>,
    val draftState: MutableState<DisplayTransformation>,
    val selectedState: MutableState<DisplayTransformation>,
    val isError: MutableState<Boolean>,
    val isReadOnly: MutableState<Boolean>,
    val colors: TextFieldTextStyles,
    val accounts: List<AccountInfo>,
    val onSelect: (SignUpAccountInfoState) -> Unit,
    val state: SignUpAccountInfoState
) : (PaddingValues, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left innerPadding's bits unset, it is compared here: 4 marks it changed
        // and 2 marks it unchanged.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Example: changed = 16 with the same padding gives dirty = 18, and 18 and 0x13 = 18, so
        // the body skips when the composer is skipping. New padding gives dirty = 20, which masks
        // to 16, so it recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val listModifier = SizeKt.e(Modifier.Companion, 1.0f)
            // state is compared by equality, and context and accounts by identity. The other
            // holders and colors are not keys, so changing only them keeps the old list content.
            val changedInputs = composer.changed(state) or composer.changedInstance(context) or composer.changedInstance(accounts) or composer.changed(onSelect)
            var content = composer.rememberedValue()
            if (changedInputs || content == Composer.Empty) {
                val listContent = ProfileListContent(accounts, state, colors, context, formState, uiState, isBusy, isSaving, draftState, isVisible, selectedState, isError, toggleLabel, isReadOnly, onSelect)::invoke
                composer.updateRememberedValue(listContent)
                content = listContent
            }
            // The padding bits of dirty move up six places into 0x380: dirty 18 gives 0x30086, and
            // dirty 20 gives 0x30106.
            ListColumns.column(listModifier, null, innerPadding, false, null, Alignments.centerHorizontally, null, false, content as (Any?) -> Unit, composer,
                ((dirty shl 6) and 0x380) or 0x30006, 218)
        }
    }
}
