/*
 * Renders a sign-up form whose fields and error flags live in remembered states seeded once from
 * the state argument, and checks them with validateForm. Most edits pass through update, which
 * stores the new form and re-checks only the field groups whose errors are already raised, while
 * the name and phone fields and the submit button force their own checks. Building and office are
 * picked from two modal sheets drawn by showAccountList. The office sheet lists officeAccounts,
 * which BuildingFilterAction receives each time the chosen building changes. validateForm tests
 * emptiness, phone format and password rules in a fixed order, and writes results only into the
 * error groups whose flags are set.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.AccountInfo
import androidx.compose.material3.SheetState
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import res.StringResIds
import rx.EventChannel
import rx.LazyFactory
import app.theme2.AppTypographyStyles
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Used by validateForm to log the password rule that rejected the input.
 */
@JvmField
val logger: KLogger = KotlinLogging.logger {}

/** The channel the sign-up form's validation steps log to. */
@JvmField
val validationErrors: EventChannel = LazyFactory.create {}

/**
 * Holds the very same object as validationErrors, so both names refer to one channel.
 */
@JvmField
val eventChannel: EventChannel = validationErrors

/**
 * Used with matches(), which needs the whole input to match. The lookahead only checks that one
 * character of the class occurs anywhere, and the trailing .* consumes the rest, so "abcD" passes
 * and "abcd" fails. The next three patterns work the same way for their own character classes.
 */
val upperCasePattern: Pattern = Pattern.compile("^(?=.*[A-Z]).*$")
val lowerCasePattern: Pattern = Pattern.compile("^(?=.*[a-z]).*$")
val digitPattern: Pattern = Pattern.compile("^(?=.*[0-9]).*$")
/**
 * Only the listed symbols count, so a password whose sole symbol is '/' or '~' fails this rule.
 */
val specialCharPattern: Pattern = Pattern.compile("^(?=.*[!@#\$%^&*()\\-_+=.?,;:]).*$")
/**
 * The lookahead needs \S+ to run to the end of the input, so a single space anywhere, as in "Ab1!
 * xyz", fails it, and so does the empty string.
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

/**
 * toggled tests for the PasswordVisualTransformation type rather than this instance, and this
 * shared object is what both password fields return to when masked again.
 */
val defaultTextFieldValue = PasswordVisualTransformation()

val titleTextStyle: TextStyle = AppTypographyStyles.appTypography.bodyLarge.copy(lineHeight = 24.sp)
/**
 * Same base style and line height as titleTextStyle but semi-bold; it styles the top bar title and
 * the sheet headlines.
 */
val labelTextStyle: TextStyle =
    AppTypographyStyles.appTypography.bodyLarge.copy(fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)

/** A sheet listing accounts by building name, office below it; choosing one calls onClose with it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showAccountList(
    sheetState: SheetState,
    accounts: List<AccountInfo>,
    onClose: (AccountInfo?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismissing only calls onDismiss. The callers hide the sheet and clear their own open flag,
    // so the sheet stays composed until that flag is false.
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, sheetState = sheetState) {
        LazyColumn {
            // Each row is clickable. onClose is only called here with the tapped, non-null
            // account, and a missing building or company name shows as empty text.
            items(accounts) { account ->
                ListItem(
                    headlineContent = { Text(account.buildingName ?: "", style = labelTextStyle) },
                    supportingContent = { Text(account.companyName ?: "", style = titleTextStyle) },
                    modifier = Modifier.clickable { onClose(account) },
                )
            }
        }
    }
}

/** The terms-of-use and privacy-policy phrases of the agreement text become links (#tou, #pp). */
private fun agreementText(text: String, onTermsOfUseClick: () -> Unit, onPrivacyPolicyClick: () -> Unit): AnnotatedString {
    // One handler object holds both callbacks and is attached to both links.
    val handler = LinkClickHandler(onTermsOfUseClick, onPrivacyPolicyClick)
    val links = listOf("terms of use" to "#tou", "privacy policy" to "#pp")
        .map { (phrase, url) -> Triple(text.indexOf(phrase, ignoreCase = true), phrase.length, url) }
        .filter { it.first >= 0 }
        .sortedBy { it.first }
    return buildAnnotatedString {
        var at = 0
        for ((start, length, url) in links) {
            // Appends the plain run before each link: in the example above that is text[0, 15) and
            // then " and " from text[27, 32).
            append(text.substring(at, start))
            withLink(LinkAnnotation.Url(url, linkInteractionListener = handler)) {
                // The linked span is cut from text itself, so it keeps the text's own casing, for
                // example "Terms of Use".
                append(text.substring(start, start + length))
            }
            at = start + length
        }
        // Appends whatever follows the last link, which is an empty tail in the example; if no
        // phrase was found, at is still 0 and the whole text stays plain.
        append(text.substring(at))
    }
}

/**
 * Draws the sign-up form and calls onCreateAccount with the edited form once a submit passes every
 * check; onClose is wired to the close icon in the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignupScreen(
    state: SignUpAccountInfoState,
    accounts: List<AccountInfo>,
    onClose: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onCreateAccount: (state: SignUpAccountInfoState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // The link handler keeps the first onTermsOfUseClick and onPrivacyPolicyClick it sees.
    val createAccountText = remember {
        agreementText(
            context.getString(StringResIds.i_agree_to_the_terms_of_use_and_privacy_policy),
            onTermsOfUseClick,
            onPrivacyPolicyClick,
        )
    }
    // Seeded from state once. A later state argument does not overwrite what the form has edited.
    val signUpState = remember { mutableStateOf(state) }
    // update reads these flags to choose which groups to re-check, so a field is validated on
    // every edit only after its error has once been raised.
    val errors = remember { mutableStateOf(ErrorStates()) }
    // One account per building, used by the building sheet.
    val filteredAccounts = remember(accounts) { accounts.distinctBy { it.buildingName } }
    // Passed only to BuildingFilterAction and read by the office sheet; it starts empty.
    val officeAccounts = remember { mutableStateOf(emptyList<AccountInfo>()) }
    // Restarts, cancelling the previous run, whenever accounts changes by equality. The selector
    // gets the effect's coroutine scope along with signUpState and errors.
    LaunchedEffect(accounts) { SingleAccountSelector(accounts, context, signUpState, errors)(this) }
    // Runs on first composition and again each time the chosen building changes by equality.
    LaunchedEffect(signUpState.value.building) { BuildingFilterAction(accounts, signUpState, officeAccounts)() }

    // Each password field keeps its own transformation, so one can be revealed while the other
    // stays masked.
    val passwordTransformation = remember { mutableStateOf<VisualTransformation>(defaultTextFieldValue) }
    val confirmTransformation = remember { mutableStateOf<VisualTransformation>(defaultTextFieldValue) }
    val isAccountSheetOpen = remember { mutableStateOf(false) }
    val isSelectedAccountSheetOpen = remember { mutableStateOf(false) }

    // Every edit stores the field first, then re-validates the whole form without showing errors
    // for fields the user has not reached.
    fun update(change: (SignUpAccountInfoState) -> SignUpAccountInfoState) {
        // The new form is stored before validateForm runs, so the check sees this edit.
        signUpState.value = change(signUpState.value)
        // shown is the error set from before this edit.
        val shown = errors.value
        // Only groups whose flag is already set are re-checked. For example, with only
        // fullNameError true, an edit that fills the name clears that error, while other fields
        // keep their old flags and texts. Either password flag re-checks both password fields
        // together.
        errors.value = validateForm(
            context, signUpState.value, shown, accounts,
            checkName = shown.fullNameError,
            checkPhone = shown.mobileNumberError,
            checkBuilding = shown.buildingError,
            checkOffice = shown.officeError,
            checkPassword = shown.passwordError || shown.confirmPasswordError,
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(context.getString(StringResIds.account_sign_up), style = labelTextStyle) },
                navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) } },
            )
        },
    ) { padding ->
        val form = signUpState.value
        // Reading both values here makes the form recompose whenever either state is replaced.
        val error = errors.value
        Column(
            Modifier.padding(padding).padding(PaddingValues(16.dp)).verticalScroll(rememberScrollState())
        ) {
            // After update, the name is validated again with checkName forced on, so its error
            // appears from the first edit even when it was not flagged before.
            OutlinedTextField(
                value = form.fullName,
                onValueChange = { text ->
                    update { it.copy(fullName = text) }
                    errors.value = validateForm(context, signUpState.value, errors.value, accounts, checkName = true)
                },
                label = { Text(context.getString(StringResIds.full_name)) },
                isError = error.fullNameError,
                supportingText = error.fullNameSupportingText?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth(),
            )
            // The edit goes to AccountFieldUpdater instead of update, and then only the phone
            // group is re-checked. An empty number never counts as an error because the field is
            // optional.
            OutlinedTextField(
                value = form.mobileNumber ?: "",
                onValueChange = { text ->
                    AccountFieldUpdater(context, accounts, signUpState, errors)(text)
                    errors.value = validateForm(context, signUpState.value, errors.value, accounts, checkPhone = true)
                },
                label = { Text(context.getString(StringResIds.mobile_no_optional)) },
                isError = error.mobileNumberError,
                supportingText = error.mobileNumberSupportingText?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth(),
            )
            // The building and office controls exist only when accounts is non-empty, which
            // matches validateForm: it counts them as missing only in that case.
            if (accounts.isNotEmpty()) {
                TextButton(onClick = { isAccountSheetOpen.value = true }, modifier = Modifier.fillMaxWidth()) {
                    Text(form.building?.buildingName ?: context.getString(StringResIds.building))
                }
                // Error text under the building button, shown only while validateForm has set it.
                error.buildingSupportingText?.let { Text(it, style = titleTextStyle, color = Color.Red) }
                // The office button stays disabled until a building is chosen.
                TextButton(
                    onClick = { isSelectedAccountSheetOpen.value = true },
                    enabled = form.building != null,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(form.office?.companyName ?: context.getString(StringResIds.office))
                }
                error.officeSupportingText?.let { Text(it, style = titleTextStyle, color = Color.Red) }
            }
            // Edits go to FieldChangeHandler, which is built from the same context, accounts and
            // state holders that update uses.
            OutlinedTextField(
                value = form.password,
                onValueChange = FieldChangeHandler(context, accounts, signUpState, errors),
                label = { Text(context.getString(StringResIds.password)) },
                isError = error.passwordError,
                supportingText = error.passwordSupportingText?.let { { Text(it) } },
                visualTransformation = passwordTransformation.value,
                trailingIcon = {
                    TextButton(onClick = { passwordTransformation.value = toggled(passwordTransformation.value) }) {
                        // The label names the action: "Show" while the field is masked, "Hide"
                        // while it is plain.
                        Text(if (passwordTransformation.value is PasswordVisualTransformation) "Show" else "Hide")
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
            // Goes through update, so from this field a mismatch only shows once a password or
            // confirmation error is already flagged, or on submit.
            OutlinedTextField(
                value = form.confirmPassword,
                onValueChange = { text -> update { it.copy(confirmPassword = text) } },
                label = { Text(context.getString(StringResIds.hint_confirm_password)) },
                isError = error.confirmPasswordError,
                supportingText = error.confirmPasswordSupportingText?.let { { Text(it) } },
                visualTransformation = confirmTransformation.value,
                trailingIcon = {
                    TextButton(onClick = { confirmTransformation.value = toggled(confirmTransformation.value) }) {
                        Text(if (confirmTransformation.value is PasswordVisualTransformation) "Show" else "Hide")
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
            Row {
                // Consent edits also re-validate through update, though validateForm never reads
                // consent.
                Checkbox(checked = form.consent, onCheckedChange = { checked -> update { it.copy(consent = checked) } })
                Text(createAccountText, style = titleTextStyle, modifier = Modifier.padding(top = 12.dp))
            }
            // Enabled only while consent is ticked; this is the one place where consent gates
            // account creation.
            Button(
                onClick = {
                    // Every rule is checked on submit; the account is created only from a valid form.
                    val checked = validateForm(
                        context, signUpState.value, errors.value, accounts,
                        checkName = true, checkPhone = true, checkBuilding = true, checkOffice = true,
                        checkPassword = true,
                    )
                    errors.value = checked
                    if (!checked.hasAnyError) onCreateAccount(signUpState.value)
                },
                enabled = form.consent,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(context.getString(StringResIds.create_account))
            }
        }
    }

    // Building selection sheet.
    if (isAccountSheetOpen.value) {
        // Rebuilt on each recomposition while the sheet is open, and given the shared sheet state
        // and this sheet's open flag.
        val onBuilding = OnBuildingSelected(context, accounts, scope, signUpState, errors, sheetState, isAccountSheetOpen)
        // The sheet lists one account per building. A null choice is ignored by account?.let.
        // Dismissing hides the sheet and clears the flag once that hide job completes, including
        // when the job is cancelled.
        showAccountList(
            sheetState,
            filteredAccounts,
            onClose = { account -> account?.let(onBuilding) },
            onDismiss = { scope.launch { sheetState.hide() }.invokeOnCompletion { isAccountSheetOpen.value = false } },
        )
    }

    // Office selection sheet. It reuses the building sheet's state object.
    if (isSelectedAccountSheetOpen.value) {
        // Built like the building handler, but with the office sheet's open flag.
        val onOffice = OnOfficeSelected(context, accounts, scope, signUpState, errors, sheetState, isSelectedAccountSheetOpen)
        // Lists officeAccounts as it currently stands, without the per-building filter, so an
        // empty list gives an empty sheet.
        showAccountList(
            sheetState,
            officeAccounts.value,
            onClose = { account -> account?.let(onOffice) },
            onDismiss = { scope.launch { sheetState.hide() }.invokeOnCompletion { isSelectedAccountSheetOpen.value = false } },
        )
    }
}

/** A masked field becomes plain and a plain one masked. */
private fun toggled(transformation: VisualTransformation): VisualTransformation =
    if (transformation is PasswordVisualTransformation) VisualTransformation.None else defaultTextFieldValue

/**
 * Works out which sign-up rules fail and returns errors with only the checked groups replaced.
 * Groups whose flag is off keep their old flags and texts, and with every flag off, errors comes
 * back unchanged. Each checked group also sets filled, which is true when name, password and
 * confirmation are present, plus building and office if accounts is non-empty. The mobile number
 * is left out of filled because it is optional.
 */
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
    val phoneNumber = state.mobileNumber
    val confirmPassword = state.confirmPassword
    val password = state.password

    val isNameEmpty = name.isEmpty()
    // A null number and an empty one both count as absent.
    val isPhoneEmpty = phoneNumber.isNullOrEmpty()
    // Building and office are required only when there are accounts to choose from.
    val isBuildingMissing = accounts.isNotEmpty() && state.building == null
    val isOfficeMissing = accounts.isNotEmpty() && state.office == null
    val isPasswordEmpty = password.isEmpty()
    val isConfirmPasswordEmpty = confirmPassword.isEmpty()

    val hasEmptyFields = isNameEmpty || isBuildingMissing || isOfficeMissing || isPasswordEmpty ||
        isConfirmPasswordEmpty

    // Rules are tried in order, and only the first failure is reported: "abc" gets the length
    // message, "password1!" the uppercase one and "Password!" the digit one.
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
                    // Within each sequence, every character is linked to the next one. For a
                    // string sequence such as "qwertyuiop" that is the only link, so 'w' gets 'e'.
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
                                    // Only CharRange sequences also link the previous character,
                                    // so ranges count in both directions and keyboard rows only
                                    // left to right: "cba" and "qwe" are linked runs, but "ewq" is
                                    // not. For a range's first character the index is -1, which
                                    // gives null, so 'a' gets no previous character.
                                    it.elementAtOrNull(
                                        sequence.indexOf(char) - 1,
                                    )?.let { previous ->
                                        add(previous)
                                    }
                                }
                            }
                            // A character that appears in several sequences collects all their
                            // links: 'a' ends with {'b', 's'} from 'a'..'z' and "asdfghjkl", and
                            // '5' with {'6', '4'}.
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
                        // A pair extends the run only when char is linked from lastChar.
                        // Characters in no sequence, such as '!', have no entry and reset the run
                        // to 1. Ranges keep upper and lower case apart, so "aBc" never links.
                        invalidCount = if (connectedKeys.any { it.key == lastChar && char in it.value }) {
                            invalidCount + 1
                        } else {
                            1
                        }
                        // A count of three means two linked steps in a row. In "Xabc", a→b makes 2
                        // and b→c makes 3, so the password is rejected and the scan stops.
                        if (invalidCount >= 3) {
                            logger.error { "Password contains a character sequence" }
                            sequenceError = context.getString(StringResIds.password_must_not_contain_sequence)
                            break
                        }
                    }
                    lastChar = char
                }
                when {
                    // A sequence failure takes precedence over the email check.
                    sequenceError != null ->
                        sequenceError

                    // Reached only when every earlier rule passed; String.contains here is
                    // case-sensitive.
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
        // With checkPassword off, no password rule runs.
        null
    }

    val showNameError = checkName && isNameEmpty
    // An empty number is never an error; any other number must fully match Android's
    // Patterns.PHONE, so "abc" is rejected.
    val showPhoneError = checkPhone && !isPhoneEmpty && !Patterns.PHONE.matcher(phoneNumber ?: "").matches()
    val showBuildingError = checkBuilding && isBuildingMissing
    val showOfficeError = checkOffice && isOfficeMissing
    // && binds before ||, so a rule message alone makes this true; that message only exists when
    // checkPassword is on.
    val showPasswordError = checkPassword && isPasswordEmpty || !password_error.isNullOrEmpty()
    // In the same way, a mismatch alone makes this true, but the value is only read inside the
    // checkPassword branch below.
    val showConfirmPasswordError = checkPassword && isConfirmPasswordEmpty || password != confirmPassword

    // Each block starts from the result so far, so later groups stack on earlier ones, and every
    // checked group gives filled the same value.
    var result = if (checkName) {
        errors.copy(
            filled = !hasEmptyFields,
            fullNameError = showNameError,
            fullNameSupportingText = if (showNameError) context.getString(StringResIds.full_name_is_a_mandatory_field) else null,
        )
    } else {
        errors
    }
    if (checkPhone) {
        result = result.copy(
            filled = !hasEmptyFields,
            mobileNumberError = showPhoneError,
            mobileNumberSupportingText = if (showPhoneError) context.getString(StringResIds.error_invalid_phone) else null,
        )
    }
    if (checkBuilding) {
        result = result.copy(
            filled = !hasEmptyFields,
            buildingError = showBuildingError,
            buildingSupportingText = if (showBuildingError) context.getString(StringResIds.building_is_a_mandatory_field) else null,
        )
    }
    if (checkOffice) {
        result = result.copy(
            filled = !hasEmptyFields,
            officeError = showOfficeError,
            officeSupportingText = if (showOfficeError) context.getString(StringResIds.office_is_a_mandatory_field) else null,
        )
    }
    // The password block returns directly and covers both password fields.
    if (checkPassword) {
        return result.copy(
            filled = !hasEmptyFields,
            passwordError = showPasswordError,
            passwordSupportingText = if (showPasswordError) {
                // An empty password gets the mandatory-field text instead of the length message
                // from the rules, which "" also triggers by failing the 8-character rule.
                if (password.length <= 0) context.getString(StringResIds.password_is_a_mandatory_field) else password_error
            } else {
                null
            },
            confirmPasswordError = showConfirmPasswordError,
            confirmPasswordSupportingText = if (showConfirmPasswordError) {
                // A non-empty confirmation can only be flagged because it differs from the
                // password, so it gets the mismatch text; an empty one gets the re-enter text.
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
    // Reached only when checkPassword is off.
    return result
}
