package profile.ui

import app.ui3.AppTextFieldTextStyles
import app.ui3.TextFieldTextStyles

/** The name card form's field styles in the shape the text field kit takes. */
internal fun TextFieldTextStyles.toAppStyles(): AppTextFieldTextStyles =
    AppTextFieldTextStyles(
        text = value,
        label = bigLabel,
        smallLabel = smallLabel,
        prefix = value,
        suffix = value,
        placeholder = placeholder,
        supportingText = supportingText,
    )
