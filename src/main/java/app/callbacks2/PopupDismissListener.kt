package app.callbacks2

import androidx.appcompat.widget.v0_2

class PopupDismissListener(val fragment: EventEditorFragment) :
    v0_2.a_2 {
    override fun onDismiss() {
        val editorBinding = fragment.binding!!
        // Focus moves to focusHolder on dismiss. This throws if the binding is already null.
        editorBinding.focusHolder.requestFocus()
    }
}
