package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton

/**
 * The views of ProfileFragment that it looks up when it inflates its layout.
 */
class AccountDeletionBinding(
    val root: NestedScrollView,
    val buttonBack: MaterialButton,
    val buttonCancelDeletion: MaterialButton,
    val buttonDelete: MaterialButton,
    val buttonEdit: MaterialButton,
    val buttonLogout: MaterialButton,
    val imageViewAvatar: ImageView,
    val textViewChangeEmail: TextView,
    val textViewChangePassword: TextView,
    val textViewDeletionInfo: TextView,
    val textViewEmailAddress: TextView,
    val textViewFullName: TextView,
    val textViewMobileNumber: TextView,
    val textViewSetupAppLock: TextView,
    val textViewSupport: TextView
)
