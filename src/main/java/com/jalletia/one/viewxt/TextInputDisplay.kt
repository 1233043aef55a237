/*
 * A FrameLayout that shows a Material text field as read-only: its edit text gets TYPE_NULL, so it
 * cannot be typed into. The init block inflates the layout and takes its first direct
 * TextInputLayout child and that child's edit text. These two fields must be set before any setter
 * runs, which is why they are looked up first. Next it reads the TextInputDisplay attributes,
 * using Widget_H1_TextInputDisplay as the default style, and applies them through the same setters
 * that outside callers use. Most properties forward straight to the layout or the edit text.
 * Helper text, hint, expanded hint and max length go through TextInputHost.TextInputHelpers
 * instead.
 */
package com.jalletia.one.viewxt

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.view.bridge.LayoutIds
import app.view.bridge.StyleIds
import app.view.bridge.StyleableIds
import app.view.bridge.UnitSupplier
import rx.EventChannel
import rx.LazyFactory
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmOverloads
import app.cache.QueryMessage
import app.ui3.DefaultStateSupplier

/**
 * JvmOverloads creates a one-argument constructor for code and a two-argument one for XML
 * inflation. The defStyleAttr is 0, so only the style resource supplies defaults.
 */
class TextInputDisplay @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val attributeSet: AttributeSet? = null,
) :
    FrameLayout(context, attributeSet, DEFAULT_STYLE, StyleIds.Widget_H1_TextInputDisplay),
    TextInputHost {
    /**
     * The same style resource is passed to the superclass constructor and to
     * obtainStyledAttributes below.
     */
    @JvmField
    val styleRes = StyleIds.Widget_H1_TextInputDisplay
    @JvmField
    val observers: EventChannel = LazyFactory.create(UnitSupplier())


    override val textInputLayout: TextInputLayout
    override val textInputEditText: TextInputEditText

    init {
        // Inflating with this as the root attaches the layout's views, so children can be searched
        // on the next line.
        View.inflate(context, LayoutIds.blviewxt_text_input_display, this)
        // The cast throws if the inflated layout has no direct TextInputLayout child.
        textInputLayout = children.firstOrNull { it is TextInputLayout } as TextInputLayout
        // The cast throws if the layout's edit text is not a TextInputEditText.
        textInputEditText = textInputLayout.editText as TextInputEditText


        observers.send(
            DefaultStateSupplier(
                this@TextInputDisplay
            )
        )
        observers.send(
            QueryMessage(
                this, 2
            )
        )

        // Only display, not editable
        textInputEditText.inputType = InputType.TYPE_NULL

        // Values are resolved first from the XML attributes and then from styleRes. No theme
        // attribute is consulted, because defStyleAttr is 0.
        val ta = context.obtainStyledAttributes(
            attributeSet,
            StyleableIds.TextInputDisplay,
            0, // No default style
            styleRes,
        )

        val helperText = ta.getString(StyleableIds.TextInputDisplay_helperText)
        val error = ta.getString(StyleableIds.TextInputDisplay_error)
        val hint = ta.getString(StyleableIds.TextInputDisplay_android_hint)
        val placeholderText = ta.getString(StyleableIds.TextInputDisplay_placeholderText)
        // Boolean and line-count attributes default to the widget's current values, so a missing
        // attribute leaves the inflated layout's setting as it was.
        val isExpandedHintEnabled = ta.getBoolean(
            StyleableIds.TextInputDisplay_isExpandedHintEnabled,
            textInputLayout.isExpandedHintEnabled,
        )
        val isSingleLine = ta.getBoolean(
            StyleableIds.TextInputDisplay_isSingleLine,
            textInputEditText.isSingleLine,
        )
        val text = ta.getString(StyleableIds.TextInputDisplay_android_text)

        // Lines and max length have no widget value to fall back on, so -9999 marks a missing
        // attribute. For example, android:lines="3" yields 3 and setLines(3) runs, while no
        // attribute yields -9999 and the call is skipped.
        val defaultValue = -9999
        val lines = ta.getInt(StyleableIds.TextInputDisplay_android_lines, defaultValue)

        val minLines = ta.getInt(
            StyleableIds.TextInputDisplay_android_minLines,
            textInputEditText.minLines,
        )
        val maxLines = ta.getInt(
            StyleableIds.TextInputDisplay_android_maxLines,
            textInputEditText.maxLines,
        )
        val maxLength = ta.getInt(StyleableIds.TextInputDisplay_android_maxLength, defaultValue)

        // Every value has already been copied out, so the typed array can be recycled before any
        // of them is applied.
        ta.recycle()

        TextInputHost.TextInputHelpers.applyHelperText(this, helperText)
        // The error is set directly on the layout, unlike helper text, which goes through the
        // shared helper.
        textInputLayout.error = error
        this.setPlaceholderText(placeholderText)
        this.setHint(hint)
        this.setExpandedHintEnabled(isExpandedHintEnabled)

        // Only call `setLines` if a value was defined.
        if (lines != defaultValue) {
            this.setLines(lines)
        }

        textInputEditText.minLines = minLines
        textInputEditText.maxLines = maxLines

        // Only call `setMaxLength` if a value was defined.
        if (maxLength != defaultValue) {
            this.setMaxLength(maxLength)
        }

        this.setText(text)
        this.setSingleLine(isSingleLine)
    }

    /**
     * Reports the layout's own flag, so it reflects whatever setExpandedHintEnabled last applied.
     */
    override fun isExpandedHintEnabled2(): Boolean {
        return textInputLayout.isExpandedHintEnabled
    }

    var error: CharSequence?
        get() = textInputLayout.error
        set(value) {
            textInputLayout.error = value
        }

    /**
     * The getter reads the layout directly, while the setter goes through the shared helper.
     */
    var helperText: CharSequence?
        get() = textInputLayout.helperText
        set(value) = TextInputHost.TextInputHelpers.applyHelperText(
            this, value
        )

    /**
     * Read-only here; changes go through setHint, which delegates to the shared helper.
     */
    override val hint: CharSequence? get() {
        return textInputLayout.hint
    }

    fun setHint(value: CharSequence?) {
        TextInputHost.TextInputHelpers.applyHint(
            this, value
        )
    }

    var maxLines: Int
        get() = textInputEditText.maxLines
        set(value) {
            textInputEditText.maxLines = value
        }

    var minLines: Int
        get() = textInputEditText.minLines
        set(value) {
            textInputEditText.minLines = value
        }

    override val placeholderText: CharSequence? get() {
        return textInputLayout.placeholderText
    }

    fun setPlaceholderText(value: CharSequence?) {
        textInputLayout.placeholderText = value
    }

    override val text: CharSequence? get() {
        return textInputEditText.text
    }

    fun setText(value: CharSequence?) {
        textInputEditText.setText(value)
    }

    /**
     * Reports the inner layout's flag, not the frame's own enabled state.
     */
    override fun isEnabled(): Boolean {
        return textInputLayout.isEnabled
    }

    /**
     * Sets both inner views so they stay in step. super.setEnabled is not called, so the frame's
     * own enabled flag is left unchanged.
     */
    override fun setEnabled(value: Boolean) {
        textInputLayout.isEnabled = value
        textInputEditText.isEnabled = value
    }

    fun setExpandedHintEnabled(value: Boolean) {
        TextInputHost.TextInputHelpers.applyExpandedHint(
            this,
            value,
        )
    }

    fun setLines(value: Int) {
        textInputEditText.setLines(value)
    }

    fun setMaxLength(value: Int) {
        TextInputHost.TextInputHelpers.applyMaxLength(
            this,
            value,
        )
    }

    fun setSingleLine(value: Boolean) {
        textInputEditText.setSingleLine(value)
    }

    companion object {
        /**
         * Passed as defStyleAttr, so no theme attribute supplies a style.
         */
        const val DEFAULT_STYLE = 0
    }
}
