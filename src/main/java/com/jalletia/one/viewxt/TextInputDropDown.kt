package com.jalletia.one.viewxt

import android.content.Context
import android.graphics.PorterDuff
import android.text.InputType
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.PopupMenu
import app.view.bridge.DismissFocusListener
import app.view.bridge.DropDownItemClickListener
import app.view.bridge.NoOpBiLambda
import app.view.bridge.StyleIds
import app.view.bridge.StyleableIds
import app.view.bridge.TextToStringLambda
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A read-only [TextInputLayout] field that opens a popup of [setListItems] when tapped. Each item
 * is shown by [itemLabel]; choosing one sets [selectedItem] and calls [onItemSelected] with the
 * previous and the new item.
 */
class TextInputDropDown @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet, 0, StyleIds.Widget_H1_TextInputDropDown),
    TextInputHost {
    /**
     * Same style as the constructor's default, passed to obtainStyledAttributes below so
     * attributes missing from the XML fall back to it.
     */
    @JvmField
    val defStyleRes = StyleIds.Widget_H1_TextInputDropDown

    override val textInputLayout: TextInputLayout = TextInputLayout(context)

    override val textInputEditText: TextInputEditText = TextInputEditText(textInputLayout.context)

    private var items: List<Any?> = emptyList()

    /** The chosen item, or null when none is chosen. */
    var selectedItem: Any? = null

    /** Turns an item into the text shown for it. */
    var itemLabel: Function1<Any?, Any?> = TextToStringLambda()

    /** Called with the previous and the new item after the user picks one. */
    var onItemSelected: Function2<Any?, Any?, Any?> = NoOpBiLambda()

    /** Same as [itemLabel]. */
    var textTransformation: Function1<Any?, Any?>
        get() = itemLabel
        set(transformation) {
            itemLabel = transformation
        }

    /** The chosen item; setting it shows its label (or nothing for null). */
    var value: Any?
        get() = selectedItem
        set(item) {
            selectedItem = item
            setText(item?.let { itemLabel.invoke(it)?.toString() })
        }

    init {
        textInputLayout.addView(textInputEditText)
        addView(textInputLayout)
        // Read-only: the text only changes through the popup.
        textInputEditText.inputType = InputType.TYPE_NULL
        textInputEditText.keyListener = null
        textInputEditText.setOnClickListener { showDropDown() }
        // A tap on the field itself (its id, not only its inner text) opens the list too.
        setOnClickListener { showDropDown() }
    }

    fun setListItems(items: List<Any?>) {
        this.items = items
    }

    fun setOnItemSelectedListener(listener: Function2<Any?, Any?, Any?>) {
        onItemSelected = listener
    }

    fun setText(text: CharSequence?) {
        textInputEditText.setText(text)
    }

    override val text: CharSequence?
        get() = textInputEditText.text

    override val hint: CharSequence?
        get() = textInputLayout.hint

    override val placeholderText: CharSequence?
        get() = textInputLayout.placeholderText

    override fun isExpandedHintEnabled2(): Boolean = textInputLayout.isExpandedHintEnabled

    private fun showDropDown() {
        val popup = PopupMenu(context, textInputLayout)
        items.forEach { popup.menu.add(itemLabel.invoke(it)?.toString()) }
        popup.setOnMenuItemClickListener(DropDownItemClickListener(this, items))
        popup.setOnDismissListener(DismissFocusListener(this))
        popup.show()
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            StyleableIds.TextInputDropDown,
            0,
            defStyleRes
        )
        val helperString = typedArray.getString(StyleableIds.TextInputDropDown_helperText)
        val errorString = typedArray.getString(StyleableIds.TextInputDropDown_error)
        val hintString = typedArray.getString(StyleableIds.TextInputDropDown_android_hint)
        val placeHolderString = typedArray.getString(StyleableIds.TextInputDropDown_placeholderText)
        val isExpandedHintEnabled = typedArray.getBoolean(
            StyleableIds.TextInputDropDown_isExpandedHintEnabled,
            textInputLayout.isExpandedHintEnabled
        )
        val isSingleLine = typedArray.getBoolean(
            StyleableIds.TextInputDropDown_isSingleLine,
            textInputEditText.isSingleLine
        )
        val text = typedArray.getString(StyleableIds.TextInputDropDown_android_text)
        val iconDrawable = typedArray.getDrawable(StyleableIds.TextInputDropDown_dropDownIconDrawable)
        val iconTint = typedArray.getColorStateList(StyleableIds.TextInputDropDown_dropDownIconTint)
        val iconTintMode = typedArray.getInt(StyleableIds.TextInputDropDown_dropDownIconTintMode, NO_VALUE)
        typedArray.recycle()

        TextInputHost.TextInputHelpers.applyHelperText(this, helperString)
        textInputLayout.error = errorString
        // The placeholder is applied before the hint because applyHint checks placeholderText.
        textInputLayout.placeholderText = placeHolderString
        TextInputHost.TextInputHelpers.applyHint(this, hintString)
        TextInputHost.TextInputHelpers.applyExpandedHint(this, isExpandedHintEnabled)
        setText(text)
        textInputEditText.isSingleLine = isSingleLine
        if (iconDrawable != null) {
            textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            textInputLayout.endIconDrawable = iconDrawable
            textInputLayout.setEndIconOnClickListener { showDropDown() }
        }
        if (iconTint != null) textInputLayout.setEndIconTintList(iconTint)
        if (iconTintMode != NO_VALUE) {
            textInputLayout.setEndIconTintMode(iconTintModeOf(iconTintMode))
        }
    }

    companion object {
        /** Kept for the bridge classes that read them; they carry no meaning of their own. */
        const val stability = 0
        const val stable = 0
        const val initMarker = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_STYLE = 0
        const val DEFAULT_TINT_MODE = 0

        private const val NO_VALUE = -9999

        /** Maps the attr's enum values (the platform's tint mode numbers) to PorterDuff.Mode. */
        private fun iconTintModeOf(value: Int): PorterDuff.Mode = when (value) {
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            else -> PorterDuff.Mode.ADD
        }
    }
}
