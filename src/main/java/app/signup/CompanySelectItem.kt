/*
 * Renders the office field of the sign-up list, whose state depends on the building choice. Until
 * a building is set in the form state, the field is not marked required, and its label and arrow
 * animate toward a muted palette color. The office name comes from the form state, and the error
 * flag and message come from the error state. Both the arrow and a tap on the field flip the
 * shared expanded flag that drives the office dropdown.
 */
package app.signup

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui3.ButtonDefaults2
import app.ui3.OutlinedTextField
import app.ui3.TextFieldTextStyles
import com.jalletia.one.profile.model.AccountInfo

/**
 * Composable item for selecting an office/company from a dropdown list. Displays an
 * [OutlinedTextField] with validation, an arrow icon, and a dropdown trigger. The arrow icon is
 * only clickable once a building has been selected.
 */
@Composable
fun LazyItemScope.CompanySelectItem(
  offices: List<AccountInfo>,
  listConfig: TextFieldTextStyles,
  formState: MutableState<SignUpAccountInfoState>,
  uiState: MutableState<ErrorStates>,
  expanded: MutableState<Boolean>
) {
  // With no building yet, the label color, the required marker and the arrow's clickability all
  // take their disabled form.
  val isEnabled = formState.value.building != null
  // The animated color is passed on as State, so the label and the arrow each read it and follow
  // its transition.
  val floatingTextColor =
    animateColorAsState(if (isEnabled) Color.Black else ColorPalette.Ripple)
  val office = formState.value.office
  // A missing office or a null company name shows as an empty field.
  val officeName = office?.companyName ?: ""
  // The arrow and the click action exist only when there are at least two offices to pick from.
  val isDropdown = offices.size > 1
  OutlinedTextField(
    value = officeName,
    onValueChange = {},
    modifier =
      Modifier
        .fillMaxWidth(fraction = 1F)
        .padding(top = 32.dp),
    isRequired = isEnabled,
    decapitalizeLabel = true,
    textStyles = listConfig,
    label = { OfficeLabelContent(floatingTextColor) },
    blankLabelMessage = SignupComposables.blankLabelFour,
    supportingText =
      uiState.value.officeSupportingText
        ?.let { @Composable { TextContent(it) } },
    isError = uiState.value.officeError,
    trailingIcon = if (isDropdown) ({ ArrowIconContent(floatingTextColor, formState, expanded) }) else null,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    interactionSource = remember { MutableInteractionSource() },
    colors = ButtonDefaults2.colors(false),
    shape = ButtonDefaults2.smallSizes,
    onClick = if (offices.size > 1) ({ expanded.value = !expanded.value }) else null,
  )
}
