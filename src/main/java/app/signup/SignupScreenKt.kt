@file:JvmName("SignupScreenKt")

package app.signup

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.sp
import android.content.Context
import android.util.Patterns
import androidx.compose.foundation.layout.c0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.jalletia.one.profile.model.AccountInfo
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SheetState
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import res.StringResIds
import rx.EventChannel
import rx.LazyFactory
import richtext.AnnotatedTexts
import sheet.SheetDefaults
import app.questionnaire.SheetDialogs
import sheet.SheetTextStyles
import app.ui3.ButtonDefaults2
import app.theme.ColorPalette
import app.theme.FontFamilies
import app.theme2.AppTypographyStyles
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

@JvmField
val logger: KLogger = KotlinLogging.logger {}

/** The channel the sign-up form's validation steps log to. */
@JvmField
val validationErrors: EventChannel = LazyFactory.create {}

@JvmField
val eventChannel: EventChannel = validationErrors

/**
 * Each pattern is one lookahead, so matches() succeeds when at least one such character appears
 * anywhere. A line break makes these full-string matches fail, because the dot does not match it.
 */
val upperCasePattern: Pattern = Pattern.compile("^(?=.*[A-Z]).*$")
val lowerCasePattern: Pattern = Pattern.compile("^(?=.*[a-z]).*$")
val digitPattern: Pattern = Pattern.compile("^(?=.*[0-9]).*$")
/**
 * Only the listed punctuation counts as special. A password whose only symbol is outside this set
 * (for example '~') fails here.
 */
val specialCharPattern: Pattern = Pattern.compile("^(?=.*[!@#\$%^&*()\\-_+=.?,;:]).*$")
/**
 * Requires at least one character and no whitespace anywhere in the string.
 */
val noWhitespacePattern: Pattern = Pattern.compile("^(?=\\S+\$).*$")

/** Character sequences whose neighbouring characters count as consecutive in a password. */
val keyboardSequences = listOf(
    'a'..'z',
    'A'..'Z',
    '0'..'9',
    "9876543210".asIterable(),
    "qwertyuiop".asIterable(),
    "QWERTYUIOP".asIterable(),
    "asdfghjkl".asIterable(),
    "ASDFGHJKL".asIterable(),
    "zxcvbnm".asIterable(),
    "ZXCVBNM".asIterable(),
)

val defaultTextFieldValue = PasswordVisualTransformation(0)

val titleTextStyle: TextStyle = TextStyle.a(
    AppTypographyStyles.appTypography.j, 0L, 0L, null, null, 0L, 24.sp, null, null, 16646143
)
val labelTextStyle: TextStyle = TextStyle.a(
    AppTypographyStyles.appTypography.j, 0L, 0L, FontWeight.SemiBold, null, 0L, 24.sp, null, null, 16646139
)

fun showAccountList(
    sheetState: SheetState,
    accounts: List<AccountInfo>,
    onSelect: (AccountInfo) -> Unit,
    onClose: (AccountInfo?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    parentComposer: Composer,
    changed: Int,
) {
    val composer = parentComposer.startRestartGroup(98832458)
    var dirty = changed or (if (composer.K(sheetState)) 4 else 2)
    dirty = dirty or (if (composer.y(accounts)) 32 else 16)
    dirty = dirty or (if (composer.y(onClose)) 2048 else 1024)
    dirty = dirty or (if (composer.y(onDismiss)) 16384 else 8192)
    dirty = dirty or 0x30000
    val modifier1: Modifier?
    // Skips the sheet when none of the tracked arguments changed.
    if ((0x12493 and dirty) == 74898 && composer.h()) {
        composer.D()
        modifier1 = modifier
    } else {
        val sheetTitleStyle = SheetTextStyles.title
        val dragHandle = SheetDefaults.dragHandle
        val content = ComposableLambdaKt.c(547399679, AccountListSheetContent(accounts, onSelect, onClose), composer)
        modifier1 = Modifier.Companion
        SheetDialogs.modalSheet(
            onDismiss,
            modifier1,
            dragHandle,
            sheetState,
            content,
            composer,
            ((dirty shr 12) and 0xe) or 0x6030 or ((dirty shl 9) and 0x1c00),
            0
        )
    }
    val scopeUpdate = composer.W()
    if (scopeUpdate != null) {
        // Stores a callback that re-runs this function with the same arguments and the original
        // changed flags.
        scopeUpdate.d = AccountListSheetRecompose(sheetState, accounts, onSelect, onClose, onDismiss, modifier1, changed)
    }
}

@Suppress("UNCHECKED_CAST")
fun SignupScreen(
    state: SignUpAccountInfoState,
    accounts: List<AccountInfo>,
    onClose: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onCreateAccount: (state: SignUpAccountInfoState) -> Unit,
    modifier: Modifier?,
    parentComposer: Composer?,
    changed: Int,
) {
    val composer = parentComposer!!.g(418740603)
    var dirty = if ((changed and 6) == 0) (if (composer.K(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.y(accounts)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.y(onClose)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.y(onTermsOfUseClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.y(onPrivacyPolicyClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.y(onCreateAccount)) 131072 else 65536)
    }
    val modifier1: Modifier?
    if (((dirty or 0x180000) and 0x92493) == 599186 && composer.h()) {
        composer.D()
        modifier1 = modifier
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b_4) as Context
        val empty = Composer.Empty

        var scopeValue = composer.w()
        if (scopeValue === empty) {
            scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.p(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        val buildingsSheetState = ModalBottomSheetKt.f(null, composer, 6, 2)

        var createAccountTextValue = composer.w()
        if (createAccountTextValue === empty) {
            // Built only while the held value is the empty marker. The link handler keeps the
            // first onTermsOfUseClick and onPrivacyPolicyClick it sees, and later lambdas are not
            // picked up.
            val string = context.getString(StringResIds.i_agree_to_the_terms_of_use_and_privacy_policy)
            createAccountTextValue = AnnotatedTexts.buildClickableText(
                string,
                null,
                Color.Black,
                LinkClickHandler(onTermsOfUseClick, onPrivacyPolicyClick),
                5
            )
            composer.p(createAccountTextValue)
        }
        val createAccountText = createAccountTextValue as AnnotatedString

        var isOpenBuildingsValue = composer.w()
        if (isOpenBuildingsValue === empty) {
            isOpenBuildingsValue = mutableStateOf(false)
            composer.p(isOpenBuildingsValue)
        }
        val isOpenBuildings = isOpenBuildingsValue as MutableState<Boolean>

        // Seeded from state only while the held value is the empty marker. A later state argument
        // does not overwrite what the form has edited.
        var signUpStateValue = composer.w()
        if (signUpStateValue === empty) {
            signUpStateValue = mutableStateOf(state)
            composer.p(signUpStateValue)
        }
        val signUpState = signUpStateValue as MutableState<SignUpAccountInfoState>

        var errorsValue = composer.w()
        if (errorsValue === empty) {
            errorsValue = mutableStateOf(ErrorStates())
            composer.p(errorsValue)
        }
        val errors = errorsValue as MutableState<ErrorStates>

        // One account per building, used by the building sheet.
        val accountsChanged = composer.K(accounts)
        var filteredAccountsValue = composer.w()
        if (accountsChanged || filteredAccountsValue === empty) {
            // Keeps the first account for each buildingName, in list order. Accounts with a null
            // buildingName collapse to one entry.
            val distinctAccounts = accounts.distinctBy { it.buildingName }
            composer.p(distinctAccounts)
            filteredAccountsValue = distinctAccounts
        }
        val filteredAccounts = filteredAccountsValue as List<AccountInfo>

        var officeAccountsValue = composer.w()
        if (officeAccountsValue === empty) {
            officeAccountsValue = mutableStateOf(emptyList<AccountInfo>())
            composer.p(officeAccountsValue)
        }
        val officeAccounts = officeAccountsValue as MutableState<List<AccountInfo>>

        val accountsEffectChanged = composer.y(accounts) or composer.y(context)
        var accountsEffect = composer.w()
        if (accountsEffectChanged || accountsEffect === empty) {
            accountsEffect = AccountsChangedEffect(accounts, context, signUpState, errors, null)
            composer.p(accountsEffect)
        }
        EffectsKt.d(composer, accounts, accountsEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)

        val selectedBuilding = signUpState.value.building
        val buildingEffectChanged = composer.y(accounts)
        var buildingEffect = composer.w()
        if (buildingEffectChanged || buildingEffect === empty) {
            buildingEffect = BuildingChangedEffect(accounts, signUpState, officeAccounts, null)
            composer.p(buildingEffect)
        }
        EffectsKt.d(composer, selectedBuilding, buildingEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)

        var textFieldStylesValue = composer.w()
        if (textFieldStylesValue === empty) {
            val defaultStyles = ButtonDefaults2.defaultTextFieldStyles
            val validationTextStyle = TextStyle.a(
                labelTextStyle, ColorPalette.validationTextColor, 0L, null, null, 0L, 0L, null, null, 16777214
            )
            val explanationTextStyle = TextStyle.a(
                titleTextStyle, ColorPalette.explanationTextColor, 0L, null, null, 0L, 0L, null, null, 16777214
            )
            textFieldStylesValue = defaultStyles.copy(
                outlineTextFieldStyle = titleTextStyle,
                validationTextStyle = validationTextStyle,
                explanationTextStyle = explanationTextStyle,
                defaultInputTextStyle = TextStyle.a(
                    defaultStyles.defaultInputTextStyle,
                    0L,
                    14.sp,
                    FontWeight.c_4,
                    FontFamilies.Roboto,
                    0L,
                    24.sp,
                    null,
                    null,
                    16646105
                )
            )
            composer.p(textFieldStylesValue)
        }
        val textFieldStyles = textFieldStylesValue as app.ui3.TextFieldTextStyles

        var selectedOnValue = composer.w()
        if (selectedOnValue === empty) {
            selectedOnValue = mutableStateOf(defaultTextFieldValue)
            composer.p(selectedOnValue)
        }
        val selectedOn = selectedOnValue as MutableState<PasswordVisualTransformation>

        var selectedUntilValue = composer.w()
        if (selectedUntilValue === empty) {
            selectedUntilValue = mutableStateOf(defaultTextFieldValue)
            composer.p(selectedUntilValue)
        }
        val selectedUntil = selectedUntilValue as MutableState<PasswordVisualTransformation>

        var isSelectedOnValidValue = composer.w()
        if (isSelectedOnValidValue === empty) {
            isSelectedOnValidValue = mutableStateOf(false)
            composer.p(isSelectedOnValidValue)
        }
        val isSelectedOnValid = isSelectedOnValidValue as MutableState<Boolean>

        var isSelectedUntilValidValue = composer.w()
        if (isSelectedUntilValidValue === empty) {
            isSelectedUntilValidValue = mutableStateOf(false)
            composer.p(isSelectedUntilValidValue)
        }
        val isSelectedUntilValid = isSelectedUntilValidValue as MutableState<Boolean>

        var isAccountSheetOpenValue = composer.w()
        if (isAccountSheetOpenValue === empty) {
            isAccountSheetOpenValue = mutableStateOf(false)
            composer.p(isAccountSheetOpenValue)
        }
        val isAccountSheetOpen = isAccountSheetOpenValue as MutableState<Boolean>

        var isSelectedAccountSheetOpenValue = composer.w()
        if (isSelectedAccountSheetOpenValue === empty) {
            isSelectedAccountSheetOpenValue = mutableStateOf(false)
            composer.p(isSelectedAccountSheetOpenValue)
        }
        val isSelectedAccountSheetOpen = isSelectedAccountSheetOpenValue as MutableState<Boolean>

        // The same 16 is used on all four sides.
        val padding = 16f
        val contentPadding = c0_2(padding, padding, padding, padding)
        val topBar = ComposableLambdaKt.c(-965141705, SignupTopBar(onClose), composer)
        val content = ComposableLambdaKt.c(
            545095756,
            SignupFormContent(
                createAccountText,
                context,
                signUpState,
                errors,
                isAccountSheetOpen,
                isSelectedAccountSheetOpen,
                isSelectedOnValid,
                selectedOn,
                selectedUntil,
                isSelectedUntilValid,
                isOpenBuildings,
                textFieldStyles,
                accounts,
                onCreateAccount,
                state
            ),
            composer
        )
        val screenModifier = Modifier.Companion
        ScaffoldKt.a(screenModifier, topBar, null, null, null, 0, 0L, 0L, contentPadding, content, composer, 805306422, 252)
        modifier1 = screenModifier

        // Building selection sheet.
        if (isAccountSheetOpen.value) {
            composer.L(-1032344194)
            var onSelectValue = composer.w()
            if (onSelectValue === empty) {
                onSelectValue = BuildingSheetSelectHandler()
                composer.p(onSelectValue)
            }
            val onSelect = onSelectValue as (AccountInfo) -> Unit
            val closeChanged = composer.y(context) or composer.y(accounts) or composer.y(scope) or
                composer.K(buildingsSheetState)
            var onCloseValue = composer.w()
            if (closeChanged || onCloseValue === empty) {
                onCloseValue = BuildingSheetCloseHandler(
                    context, accounts, scope, signUpState, errors, buildingsSheetState, isAccountSheetOpen
                )
                composer.p(onCloseValue)
            }
            val onSheetClose = onCloseValue as (AccountInfo?) -> Unit
            val dismissChanged = composer.y(scope) or composer.K(buildingsSheetState)
            var onDismissValue = composer.w()
            if (dismissChanged || onDismissValue === empty) {
                onDismissValue = BuildingSheetDismissHandler(scope, buildingsSheetState, isAccountSheetOpen)
                composer.p(onDismissValue)
            }
            showAccountList(
                buildingsSheetState,
                filteredAccounts,
                onSelect,
                onSheetClose,
                onDismissValue as () -> Unit,
                null,
                composer,
                384
            )
            composer.U(false)
        } else {
            composer.L(-1031404336)
            composer.U(false)
        }

        // Office selection sheet.
        if (isSelectedAccountSheetOpen.value) {
            composer.L(-1031347575)
            val value = officeAccounts.value
            var onSelectValue = composer.w()
            if (onSelectValue === empty) {
                onSelectValue = OfficeSheetSelectHandler()
                composer.p(onSelectValue)
            }
            val onSelect = onSelectValue as (AccountInfo) -> Unit
            val closeChanged = composer.y(context) or composer.y(accounts) or composer.y(scope) or
                composer.K(buildingsSheetState)
            var onCloseValue = composer.w()
            if (closeChanged || onCloseValue === empty) {
                onCloseValue = OfficeSheetCloseHandler(
                    context, accounts, scope, signUpState, errors, buildingsSheetState, isSelectedAccountSheetOpen
                )
                composer.p(onCloseValue)
            }
            val onSheetClose = onCloseValue as (AccountInfo?) -> Unit
            val dismissChanged = composer.y(scope) or composer.K(buildingsSheetState)
            var onDismissValue = composer.w()
            if (dismissChanged || onDismissValue === empty) {
                onDismissValue = OfficeSheetDismissHandler(scope, buildingsSheetState, isSelectedAccountSheetOpen)
                composer.p(onDismissValue)
            }
            // The office sheet reuses the building sheet's state object.
            showAccountList(
                buildingsSheetState,
                value,
                onSelect,
                onSheetClose,
                onDismissValue as () -> Unit,
                null,
                composer,
                384
            )
            composer.U(false)
        } else {
            composer.L(-1030418288)
            composer.U(false)
        }
    }
    val scopeUpdate = composer.W()
    if (scopeUpdate != null) {
        // Stores a callback that re-runs this screen with the same arguments and the original
        // changed flags.
        scopeUpdate.d = SignupScreenRecompose(
            state,
            accounts,
            onClose,
            onTermsOfUseClick,
            onPrivacyPolicyClick,
            onCreateAccount,
            modifier1,
            changed
        )
    }
}

fun validateForm(
    context: Context,
    state: SignUpAccountInfoState,
    errors: ErrorStates,
    accounts: List<AccountInfo>,
    checkName: Boolean = false,
    checkPhone: Boolean = false,
    checkBuilding: Boolean = false,
    checkOffice: Boolean = false,
    checkPassword: Boolean = false,
): ErrorStates {
    val name = state.fullName
    val phoneNumber = state.phone
    val confirmPassword = state.confirmPassword
    val password = state.password

    val isNameEmpty = name.isEmpty()
    val isPhoneEmpty = phoneNumber.isNullOrEmpty()
    // Building and office are only required when there are accounts to pick from. With an empty
    // list both count as present.
    val isBuildingMissing = accounts.isNotEmpty() && state.building == null
    val isOfficeMissing = accounts.isNotEmpty() && state.office == null
    val isPasswordEmpty = password.isEmpty()
    val isConfirmPasswordEmpty = confirmPassword.isEmpty()

    // Phone is left out, so it stays optional. isValid reflects only required fields being filled;
    // it ignores password rule errors and a phone format error.
    val hasEmptyFields = isNameEmpty || isBuildingMissing || isOfficeMissing || isPasswordEmpty ||
        isConfirmPasswordEmpty

    // Rules are checked in order and only the first failure is reported. A 5-character password
    // with no digit gets the length message, not the digit one.
    val password_error = if (checkPassword) {
        val email = state.email
        when {
            (password.length < 8) -> {
                logger.error { "Password is shorter than 8 characters" }
                context.getString(StringResIds.password_must_contain_a_min_of_8_chars)
            }

            !upperCasePattern.matcher(password)
                .matches() -> {
                logger.error { "Password has no uppercase letter" }
                context.getString(StringResIds.password_must_contain_at_least_1_uppercase)
            }

            !lowerCasePattern.matcher(password)
                .matches() -> {
                logger.error { "Password has no lowercase letter" }
                context.getString(StringResIds.password_must_contain_at_least_1_lowercase)
            }

            !digitPattern.matcher(password)
                .matches() -> {
                logger.error { "Password has no digit" }
                context.getString(StringResIds.password_must_contain_at_least_1_number)
            }

            !specialCharPattern.matcher(password)
                .matches() -> {
                logger.error { "Password has no special character" }
                context.getString(StringResIds.password_must_contain_at_least_1_special)
            }

            !noWhitespacePattern.matcher(password)
                .matches() -> {
                logger.error { "Password contains whitespace" }
                context.getString(StringResIds.password_must_not_contain_spaces)
            }

            else -> {
                // Maps every character to its neighbours in the sequences above.
                val connectedKeys = buildMap<Char, MutableSet<Char>> {
                    keyboardSequences.forEach { sequence ->
                        sequence.forEach { char ->
                            val related = mutableSetOf<Char>().apply {
                                addAll(
                                    sequence.elementAtOrNull(
                                        sequence.indexOf(char) + 1,
                                    )?.let {
                                        listOf(
                                            it,
                                        )
                                    } ?: listOf(),
                                )
                                (sequence as? CharRange)?.let {
                                    it.elementAtOrNull(
                                        sequence.indexOf(char) - 1,
                                    )?.let { previous ->
                                        add(previous)
                                    }
                                }
                            }
                            // Merges into an existing set, so a character listed earlier, such as
                            // 'q' in 'a'..'z', keeps those neighbours too.
                            this[char]?.also { foundRelated ->
                                foundRelated.addAll(related)
                            } ?: run {
                                this += char to related
                            }
                        }
                    }
                }
                // Three consecutive characters in a row are rejected.
                var invalidCount = 1
                var lastChar: Char? = null
                var sequenceError: String? = null
                for (char in password.toCharArray()) {
                    if (lastChar != null) {
                        // A pair is linked when char is in lastChar's neighbour set. Any unlinked
                        // pair resets the run to 1.
                        invalidCount = if (connectedKeys.any { it.key == lastChar && char in it.value }) {
                            invalidCount + 1
                        } else {
                            1
                        }
                        if (invalidCount >= 3) {
                            logger.error { "Password contains a character sequence" }
                            sequenceError = context.getString(StringResIds.password_must_not_contain_sequence)
                            break
                        }
                    }
                    lastChar = char
                }
                when {
                    // A sequence error takes precedence over the email check.
                    sequenceError != null ->
                        sequenceError

                    // This is a case-sensitive substring test of the whole email string.
                    password.contains(email) -> {
                        logger.error { "Password contains the email" }
                        context.getString(StringResIds.password_must_not_match_your_email)
                    }

                    else ->
                        null
                }
            }
        }
    } else {
        null
    }

    val showNameError = checkName && isNameEmpty
    // An empty phone is never flagged. Only a non-empty number that fails Patterns.PHONE is
    // reported.
    val showPhoneError = checkPhone && !isPhoneEmpty && !Patterns.PHONE.matcher(phoneNumber ?: "").matches()
    val showBuildingError = checkBuilding && isBuildingMissing
    val showOfficeError = checkOffice && isOfficeMissing
    // The && binds before the ||. password_error is null whenever checkPassword is false, so this
    // is false in that case.
    val showPasswordError = checkPassword && isPasswordEmpty || !password_error.isNullOrEmpty()
    // The mismatch term applies even without checkPassword, but this value is only read inside the
    // checkPassword branch.
    val showConfirmPasswordError = checkPassword && isConfirmPasswordEmpty || password != confirmPassword

    // Each enabled check updates only its own fields, and fields for disabled checks keep their
    // values from errors. Every enabled check writes the same isValid.
    var result = if (checkName) {
        errors.copy(
            isValid = !hasEmptyFields,
            isNameError = showNameError,
            nameError = if (showNameError) context.getString(StringResIds.full_name_is_a_mandatory_field) else null,
        )
    } else {
        errors
    }
    if (checkPhone) {
        result = result.copy(
            isValid = !hasEmptyFields,
            isPhoneError = showPhoneError,
            phoneError = if (showPhoneError) context.getString(StringResIds.error_invalid_phone) else null,
        )
    }
    if (checkBuilding) {
        result = result.copy(
            isValid = !hasEmptyFields,
            isBuildingError = showBuildingError,
            buildingError = if (showBuildingError) context.getString(StringResIds.building_is_a_mandatory_field) else null,
        )
    }
    if (checkOffice) {
        result = result.copy(
            isValid = !hasEmptyFields,
            isOfficeError = showOfficeError,
            officeError = if (showOfficeError) context.getString(StringResIds.office_is_a_mandatory_field) else null,
        )
    }
    // Returns early so the password fields are set last, on top of the other checks.
    if (checkPassword) {
        return result.copy(
            isValid = !hasEmptyFields,
            isPasswordError = showPasswordError,
            passwordError = if (showPasswordError) {
                // An empty password shows the mandatory message instead of the length rule
                // message.
                if (password.length <= 0) context.getString(StringResIds.password_is_a_mandatory_field) else password_error
            } else {
                null
            },
            isConfirmPasswordError = showConfirmPasswordError,
            confirmPasswordError = if (showConfirmPasswordError) {
                // The confirm field shows the mismatch message only when it has text. When it is
                // empty, it shows the re-enter message.
                if (confirmPassword.length > 0) {
                    context.getString(StringResIds.passwords_do_not_match)
                } else {
                    context.getString(StringResIds.reenter_password_is_a_mandatory_field)
                }
            } else {
                null
            },
        )
    }
    return result
}
