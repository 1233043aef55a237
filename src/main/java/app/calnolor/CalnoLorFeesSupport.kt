package app.calnolor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.TextStyle
import app.ui3.TextFieldTextStyles
import com.jalletia.one.system.model.SystemFile
import com.jalletia.one.obtavo.model.CalnoLorInfo2

// Names CalnoLorFees.kt reads by. The three CalnoLorInfo2 ones are the JSON names of the model's
// fields (their @SerializedName).

internal val CalnoLorInfo2.supportDocFile: SystemFile? get() = supportDocument
/** The document's full path, read as the Java getter. */
internal fun SystemFile.getFullPath(): String? = fullPath

internal val CalnoLorInfo2.approvedByUserFullName: String? get() = approvedBy
internal val CalnoLorInfo2.approvedDate: String? get() = approvalDate

/** The fee rows' text: the value style of the file's field styles. */
internal val TextFieldTextStyles.body: TextStyle get() = value

/** The fee rows' notes: the supporting-text style of the file's field styles. */
internal val TextFieldTextStyles.caption: TextStyle get() = supportingText

/** The button padding the proof button keeps at top and bottom. */
internal val ButtonDefaults.contentPadding: PaddingValues get() = ContentPadding

/** PaymentActions' log line for the hasUserActed flag it is composed with. */
class EventUpdatedCallback(private val hasUserActed: Boolean) : () -> Any? {
    override fun invoke(): Any? = "CalnoLorDetailsScreen: hasUserActed = $hasUserActed"
}
