/*
 * Builds the Compose screen for editing a user profile, and validates a profile into per-field
 * error flags and messages. ProfileSettingsComposable keeps two remembered state holders, the
 * edited profile and an ErrorStates. It passes the same holders to the top bar's actions and to
 * each field row, so all of them share one profile and one error set. validateProfile takes a
 * profile and the previous ErrorStates and returns an updated copy instead of changing its input.
 * The top-level text styles are derived from the app typography.
 */
@file:JvmName("ProfileFormScreenKt")

package profile.ui

import androidx.compose.material3.ExperimentalMaterial3Api

import android.content.Context
import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.theme.ColorPalette
import app.theme.FontFamilies
import app.theme2.AppTypographyStyles
import app.ui3.ButtonDefaults2
import app.activity.lambda.TaggedEventLambda
import rx.LazyFactory
import com.jalletia.one.profile.model.LocalUserProfile
import java.util.regex.Pattern

private val lazyFactoryInit = LazyFactory.create(TaggedEventLambda(4))

private val passwordPattern: Pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\\$%\\^&\\-\\+\\=\\(\\)\\.])(?=\\S+$).{4,}$")

private val typography = AppTypographyStyles.appTypography

private val boldWeight = FontWeight.SemiBold

/**
 * The headline and subtitle styles differ only in font size (20 sp against 18 sp), and all five
 * styles here share a 24 sp line height.
 */
@JvmField val headlineStyle: TextStyle = typography.titleLarge.copy(
    fontSize = 20.sp,
    fontWeight = boldWeight,
    lineHeight = 24.sp
)

val subtitleStyle: TextStyle = typography.titleLarge.copy(
    fontSize = 18.sp,
    fontWeight = boldWeight,
    lineHeight = 24.sp
)

/**
 * errorStyle is used below as the field value style and, recolored with ColorPalette.Ripple, as
 * the big label.
 */
val errorStyle: TextStyle = typography.bodyLarge.copy(lineHeight = 24.sp)

val hintStyle: TextStyle = typography.bodyLarge.copy(
    fontWeight = boldWeight,
    lineHeight = 24.sp
)

val captionStyle: TextStyle = typography.displaySmall.copy(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSettingsComposable(
    profile: LocalUserProfile,
    onClose: () -> Unit,
    onSave: (LocalUserProfile) -> Unit,
    modifier: Modifier = androidx.compose.ui.Modifier
) {
    // Both holders are remembered without a key, so they keep their state across recompositions;
    // profileState keeps its first value even if a different profile is passed in later.
    val errorStates = remember { mutableStateOf(ErrorStates()) }
    val context = LocalContext.current
    val profileState = remember { mutableStateOf(profile) }
    // Built once per composition from ButtonDefaults2.textStyles, replacing the value, small
    // label, big label and placeholder; the placeholder becomes 14 sp, W400, Inter.
    val textStyles = remember {
        ButtonDefaults2.textStyles.copy(
            value = errorStyle,
            smallLabel = hintStyle.copy(color = ColorPalette.Link),
            bigLabel = errorStyle.copy(color = ColorPalette.Ripple),
            placeholder = ButtonDefaults2.textStyles.supportingText.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamilies.Inter,
                lineHeight = 24.sp
            )
        )
    }
    // The 16 dp insets on every side are folded into paddingValues, which the LazyColumn uses as
    // its content padding, so list items never sit under the top bar or screen edges.
    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // The actions slot receives onSave as onProfileChanged, together with the shared
                // profile and error state, so saving starts from the top bar rather than from the
                // list.
                TopAppBar(
                    title = {
                        ProfileComposables.nameCardTitle()
                    },
                    navigationIcon = { NavigationIconContent(onClose) },
                    actions = {
                        TopBarContent2(
                            context = context,
                            profileState = profileState,
                            onProfileChanged = onSave,
                            pendingState = errorStates
                        )
                    }
                )
                HorizontalDivider()
            }
        },
        contentWindowInsets = WindowInsets(16.dp, 16.dp, 16.dp, 16.dp)
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = paddingValues
        ) {
            // List order is hint, divider, full name, job title, contact number, company, address
            // entries, then a trailing spacer.
            item {
                ProfileComposables.updateHint(this)
            }
            item {
                ProfileComposables.divider(this)
            }
            item {
                FullNameItem2(
                    context = context,
                    profileState = profileState,
                    pendingState = errorStates,
                    textStyles = textStyles
                )
            }
            item {
                // The job title row gets no context or error state, which matches validateProfile
                // having no job-title check.
                JobTitleItem2(
                    textStyles = textStyles,
                    profileState = profileState
                )
            }
            item {
                ContactNumberItem(
                    context = context,
                    profileState = profileState,
                    pendingState = errorStates,
                    textStyles = textStyles
                )
            }
            item {
                CompanyNameItem(
                    context = context,
                    profileState = profileState,
                    pendingState = errorStates,
                    textStyles = textStyles
                )
            }
            // This call is not wrapped in item and sits in the list-building lambda, which is not
            // composable, so it runs while the list is built and adds its own entries.
            EditNamecardAddressItem(
                userProfile = profileState,
                formStyle = textStyles,
                errorStates = errorStates,
                context = context
            )
            item {
                ProfileComposables.spacer(this)
            }
        }
    }
}

// Only the fields selected by the flags are re-validated; the others keep their previous error state.
fun validateProfile(
    context: Context,
    profile: LocalUserProfile,
    errorStates: ErrorStates,
    checkFullName: Boolean = false,
    checkWorkEmail: Boolean = false,
    checkContactNumber: Boolean = false,
    checkCompanyName: Boolean = false,
    checkAddress: Boolean = false
): ErrorStates {
    // Required fields count as missing only when null or empty, so a whitespace-only value such as
    // " " passes.
    val fullNameError: Boolean = checkFullName && (profile.fullName.isNullOrEmpty())
    val workEmailError: Boolean = checkWorkEmail && (profile.workEmail.isNullOrEmpty())
    // The contact number is optional: with the flag set, null or "" gives no error, and only a
    // non-empty value that does not fully match Patterns.PHONE is flagged, so "abc" is flagged.
    val contactNumberError: Boolean = (checkContactNumber && !(profile.contactNumber.isNullOrEmpty())) && (!Patterns.PHONE.matcher(profile.contactNumber?: "").matches())
    val companyNameError: Boolean = checkCompanyName && (profile.companyName.isNullOrEmpty())
    val addressError: Boolean = checkAddress && (profile.address.isNullOrEmpty())
    // For each field, a set flag recomputes both the boolean and its message, with null for valid;
    // a cleared flag copies both from the input. With checkFullName true and fullName "", the name
    // gets the mandatory-field message, and a later call with only checkWorkEmail keeps it.
    return errorStates.copy(
        fullNameError = if (checkFullName) fullNameError else errorStates.fullNameError,
        fullNameSupportingText = if (checkFullName) {
            // Messages are resolved through the given context when validation runs, so they follow
            // that context's locale.
            if (fullNameError) context.getString(
                StringResIds.full_name_is_a_mandatory_field
            ) else null
        } else errorStates.fullNameSupportingText,
        workEmailError = if (checkWorkEmail) workEmailError else errorStates.workEmailError,
        workEmailSupportingText = if (checkWorkEmail) {
            if (workEmailError) context.getString(
                StringResIds.work_email_is_a_mandatory_field
            ) else null
        } else errorStates.workEmailSupportingText,
        contactNumberError = if (checkContactNumber) contactNumberError else errorStates.contactNumberError,
        contactNumberSupportingText = if (checkContactNumber) {
            if (contactNumberError) context.getString(
                StringResIds.invalid_contact_number
            ) else null
        } else errorStates.contactNumberSupportingText,
        companyNameError = if (checkCompanyName) companyNameError else errorStates.companyNameError,
        companyNameSupportingText = if (checkCompanyName) {
            if (companyNameError) context.getString(
                StringResIds.company_is_a_mandatory_field
            ) else null
        } else errorStates.companyNameSupportingText,
        addressError = if (checkAddress) addressError else errorStates.addressError,
        addressSupportingText = if (checkAddress) {
            if (addressError) context.getString(
                StringResIds.address_is_a_mandatory_field
            ) else null
        } else errorStates.addressSupportingText
    )
}
