package app.questionnaire

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The stepper's number, and its minus and plus buttons (grey when they can't be pressed). */
val StepperValueStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
val StepperDecrementStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val StepperDecrementDisabledStyle = StepperDecrementStyle.copy(color = Color.LightGray)
val StepperIncrementStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
val StepperIncrementDisabledStyle = StepperIncrementStyle.copy(color = Color.LightGray)

/** The text of a tag chip. */
object TagChipDefaults {
    val textStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
}

/** The text styles of the form's buttons, labels and body text. */
object TextStyles {
    val button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
}
