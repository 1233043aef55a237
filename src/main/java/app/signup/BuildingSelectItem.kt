/*
 * Renders the read-only building field of the sign-up list. The shown name comes from the building
 * held in the account state, and the error flag and supporting message come from the error state.
 * Tapping the field or its arrow opens or closes the building dropdown by flipping the shared
 * expanded flag. With zero or one building, the field has no arrow and no click action.
 */
package app.signup

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui3.ButtonDefaults2
import app.ui3.OutlinedTextField
import app.ui3.TextFieldTextStyles
import com.jalletia.one.profile.model.AccountInfo

/**
 * Composable item for selecting a building from a dropdown list. Displays an [OutlinedTextField]
 * with validation and a dropdown trigger.
 */
@Composable
fun LazyItemScope.BuildingSelectItem(
  buildings: List<AccountInfo>,
  listConfig: TextFieldTextStyles,
  accountState: MutableState<SignUpAccountInfoState>,
  formState: MutableState<ErrorStates>,
  expanded: MutableState<Boolean>
) {
  val building = accountState.value.building
  // A missing building and a null building name both show as an empty field.
  val buildingName = building?.buildingName ?: ""
  // Two or more buildings make the field a dropdown. One or zero leaves nothing to choose.
  val isDropdown = buildings.size > 1
  // The empty onValueChange means typing never changes the value, so a building can only be set
  // through the dropdown.
  OutlinedTextField(
    value = buildingName,
    onValueChange = {},
    modifier =
      Modifier
        .fillMaxWidth(fraction = 1F)
        .padding(top = 32.dp),
    decapitalizeLabel = true,
    textStyles = listConfig,
    label = SignupComposables.buildingLabel,
    blankLabelMessage = SignupComposables.blankLabelThree,
    supportingText =
      formState.value.buildingSupportingText
        ?.let { @Composable { MessageComposable(it) } },
    isError = formState.value.buildingError,
    trailingIcon = if (isDropdown) ({ DropdownArrowContent(expanded) }) else null,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    interactionSource = remember { MutableInteractionSource() },
    colors = ButtonDefaults2.colors(false),
    shape = ButtonDefaults2.smallSizes,
    onClick = if (buildings.size > 1) ({ expanded.value = !expanded.value }) else null,
  )
}
