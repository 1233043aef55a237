/*
 * Takes a Boolean result and either switches the questionnaire form to the mobile-number update
 * content or resets the timer and leaves the screen. The prompt state and the incoming value must
 * both be true for the form to switch; any other pair takes the exit path.
 */
package com.jalletia.one.view.fragment.community.events;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import com.jalletia.one.ui.components.QuestionnaireFormContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;

public final class MobileNumberPromptHandler implements Function1 {
    public final CommunityEventDetailsFragment fragment;
    public final NavHostController navController;
    public final MutableState mobileNumberPromptState;
    public final MutableState formContentState;
    public final MutableLongState timerState;

    public MobileNumberPromptHandler(CommunityEventDetailsFragment fragment, NavHostController navController, MutableState mobileNumberPromptState, MutableState formContentState, MutableLongState timerState) {
        this.fragment = fragment;
        this.navController = navController;
        this.mobileNumberPromptState = mobileNumberPromptState;
        this.formContentState = formContentState;
        this.timerState = timerState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = ((Boolean) obj).booleanValue();
        // Example: prompt true and value false leaves the form alone, zeroes the timer and
        // navigates back. A prompt state holding something other than a Boolean throws on the
        // cast.
        if (((Boolean) this.mobileNumberPromptState.getValue()).booleanValue() && value) {
            this.formContentState.setValue(QuestionnaireFormContent.MOBILE_NUMBER_UPDATE);
        } else {
            // The timer is zeroed before navigateBack, so it already reads 0 when the fragment
            // leaves.
            this.timerState.setLongValue(0L);
            this.fragment.navigateBack(this.navController);
        }
        return Unit.INSTANCE;
    }
}
