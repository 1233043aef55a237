package app.callbacks2

import androidx.appcompat.widget.PopupMenu

class PopupDismissListener(val fragment: EventEditorFragment) :
    PopupMenu.OnDismissListener {
    override fun onDismiss(menu: PopupMenu) {
        val editorBinding = fragment.binding!!
        // Focus moves to focusHolder on dismiss. This throws if the binding is already null.
        editorBinding.focusHolder.requestFocus()
    }
}
