package profile.ui

import android.content.Context
import androidx.compose.runtime.m1_2
import com.jalletia.one.profile.model.LocalUserProfile
import kotlin.Unit
import kotlin.jvm.functions.Function1

class CompanyNameChanged(
    val context: Context,
    val profileState: m1_2<LocalUserProfile>,
    val formState: m1_2<ErrorStates>
) : Function1<String, Unit> {

    override fun invoke(it: String) {

        val textStyle = headlineStyle
        // The profile is written first so the validation below reads the new company name. The
        // form state is then replaced with the validated result.
        profileState.value = profileState.value.copy(companyName = it)
        val validatedState = validateProfile(
            context,
            profileState.value,
            formState.value,
            184
        )
        formState.value = validatedState
    }
}
