/*
 * Binds a row layout that holds one checkbox. inflate builds the layout, and bind finds the
 * checkbox by id and pairs it with the root, cast to ConstraintLayout.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalletia.one.R

/** View binding of layout community_event_slot_item (the attend checkbox of app.ui.list.EventTimeslotAdapter rows, for CheckBoxToggleClickListener): inflate + bind by id. */
class CheckBoxBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val checkBox: MaterialCheckBox,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CheckBoxBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CheckBoxBinding {
            val root = inflater.inflate(R.layout.community_event_slot_item, parent, false)
            // The row is added only when asked; a null parent is skipped even then.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CheckBoxBinding {
            // This is the only lookup. If it fails, the block is left and the exception below
            // reports this id's resource name.
            var id = R.id.checkBoxAttend
            run lookup@{
                val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@lookup
                return CheckBoxBinding(view as ConstraintLayout, checkBox)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
