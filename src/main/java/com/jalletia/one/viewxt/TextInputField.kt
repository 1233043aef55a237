/*
 * Wraps a Material TextInputLayout and its edit text in one FrameLayout and exposes their text,
 * hint, helper, error, line and enabled settings as one view. Construction runs in declaration
 * order. First the layout is inflated and the child layout and edit text are found. Then two
 * events go to the event channel. Last, the XML attributes are read, with the widget style as the
 * default, and applied through the same setters that callers use. The hint, expanded hint and max
 * length are set through TextInputHost.TextInputHelpers, so their effect depends on the field's
 * current text, placeholder and filters.
 */
package com.jalletia.one.viewxt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.ble.ui.MobileKeyErrorSupplier
import app.community2.DiagnosticsMessage
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import rx.LazyFactory
import app.view.bridge.TextInputDefStyleAttrLambda
import com.jalletia.one.R

/**
 * A convenience wrapper around Material's [TextInputLayout] + [TextInputEditText].
 */
class TextInputField @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet, 0, R.style.Widget_H1_TextInputField),
    TextInputHost {
    /**
     * The same style is passed to the FrameLayout constructor and is used as the default style
     * resource when attributes are read.
     */
    @JvmField val styleRes = R.style.Widget_H1_TextInputField

    private val eventChannel = LazyFactory.create(MobileKeyErrorSupplier(1))

    /**
     * This must stay above the inputLayout property. Initializers run in order, and before
     * inflation there are no children, so the cast below would fail on null.
     */
    init {
        View.inflate(context, R.layout.blviewxt_text_input_field, this)
    }

    /**
     * Only direct children are searched. The inflated layout must have a TextInputLayout at its
     * top level, or construction throws.
     */
    private val inputLayout = children.firstOrNull { it is TextInputLayout } as TextInputLayout

    /**
     * The [TextInputEditText] contained by this field.
     */
    override val textInputEditText: TextInputEditText =
        inputLayout.editText as TextInputEditText

    /**
     * The [TextInputLayout] contained by this field.
     */
    override val textInputLayout: TextInputLayout = inputLayout

    /**
     * Whether the hint is shown expanded inside the empty field.
     */
    override fun isExpandedHintEnabled2(): Boolean {
        return inputLayout.isExpandedHintEnabled
    }

    /**
     * The setter goes through applyHelperText, which sends a debug message on the shared bus
     * before the text is set.
     */
    var helperText: CharSequence?
        get() = inputLayout.helperText
        set(helper) = TextInputHost.TextInputHelpers.applyHelperText(this, helper)

    /**
     * The error text shown below the field.
     */
    var error: CharSequence?
        get() = inputLayout.error
        set(error) {
            inputLayout.error = error
        }

    /**
     * The maximum amount of visible lines in the field. This will update allow the field to become bigger or smaller.
     * For an endless amount of lines, set to [Int.MAX_VALUE].
     */
    var maxLines: Int
        get() = textInputEditText.maxLines
        set(maxLines) {
            textInputEditText.maxLines = maxLines
        }

    /**
     * The minimum visible lines available in the field.
     */
    var minLines: Int
        get() = textInputEditText.minLines
        set(minLines) {
            textInputEditText.minLines = minLines
        }

    override var text: CharSequence?
        get() = textInputEditText.text
        set(value) {
            textInputEditText.setText(value)
        }

    override val hint: CharSequence?
        get() = inputLayout.hint

    /**
     * Whether the hint goes on the edit text or on the layout depends on the current text,
     * placeholder and expanded-hint flag, so call this after those are set.
     */
    fun setHint(hint: CharSequence?) = TextInputHost.TextInputHelpers.applyHint(this, hint)

    override val placeholderText: CharSequence?
        get() = inputLayout.placeholderText

    fun setPlaceholderText(hint: CharSequence?) {
        inputLayout.placeholderText = hint
    }

    override fun isEnabled(): Boolean {
        return inputLayout.isEnabled
    }

    /**
     * Both views are updated, but isEnabled reads only the layout.
     */
    override fun setEnabled(enabled: Boolean) {
        inputLayout.isEnabled = enabled
        textInputEditText.isEnabled = enabled
    }

    /**
     * Sets whether the hint is shown expanded inside the empty field.
     */
    fun setExpandedHintEnabled(isEnabled: Boolean) =
        TextInputHost.TextInputHelpers.applyExpandedHint(this, isEnabled)

    /**
     * Sets the exact amount of visible lines in the field.
     */
    fun setLines(lines: Int) {
        textInputEditText.setLines(lines)
    }

    /**
     * Any existing LengthFilter is replaced, and the other input filters are kept.
     */
    fun setMaxLength(maxLength: Int) = TextInputHost.TextInputHelpers.applyMaxLength(this, maxLength)

    /**
     * Whether the input field is single-line, meaning only one line is allowed.
     */
    fun setSingleLine(isSingleLine: Boolean) {
        textInputEditText.isSingleLine = isSingleLine
    }

    init {
        // Both events go out before any XML attribute is applied.
        eventChannel.send(TextInputDefStyleAttrLambda(this))
        eventChannel.send(DiagnosticsMessage(this, 2))

        // Read the styled attributes of the field
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.TextInputField,
            0,
            styleRes
        )

        val helperString = typedArray.getString(
            R.styleable.TextInputField_helperText
        )

        val errorString = typedArray.getString(
            R.styleable.TextInputField_error
        )

        val hintString = typedArray.getString(
            R.styleable.TextInputField_android_hint
        )

        val placeHolderString = typedArray.getString(
            R.styleable.TextInputField_placeholderText
        )

        // When the attribute is absent, the current widget values are kept as defaults.
        val isExpandedHintEnabled = typedArray.getBoolean(
            R.styleable.TextInputField_isExpandedHintEnabled,
            textInputLayout.isExpandedHintEnabled
        )

        val isSingleLine = typedArray.getBoolean(
            R.styleable.TextInputField_isSingleLine,
            textInputEditText.isSingleLine
        )

        val text = typedArray.getString(
            R.styleable.TextInputField_android_text
        )

        // NO_VALUE marks an absent attribute, so setLines is skipped for layouts that do not
        // declare one.
        val lineAmount = typedArray.getInt(
            R.styleable.TextInputField_android_lines,
            NO_VALUE
        )

        val minLines = typedArray.getInt(
            R.styleable.TextInputField_android_minLines,
            textInputEditText.minLines
        )

        val maxLines = typedArray.getInt(
            R.styleable.TextInputField_android_maxLines,
            textInputEditText.maxLines
        )

        val maxLength = typedArray.getInt(
            R.styleable.TextInputField_android_maxLength,
            NO_VALUE
        )

        // All values are read first, because the typed array cannot be used after recycle.
        typedArray.recycle()

        helperText = helperString
        error = errorString
        // The placeholder is set before the hint because applyHint checks placeholderText to
        // decide where the hint goes.
        setPlaceholderText(placeHolderString)
        setHint(hintString)
        setExpandedHintEnabled(isExpandedHintEnabled)
        if (lineAmount != NO_VALUE) this.setLines(lineAmount)
        this.minLines = minLines
        this.maxLines = maxLines
        // With maxLength = 10 in XML, the edit text gets one LengthFilter(10). Without it, the
        // filters stay unchanged.
        if (maxLength != NO_VALUE) this.setMaxLength(maxLength)
        this.text = text
        setSingleLine(isSingleLine)
    }

    private companion object {
        /**
         * Sentinel returned by getInt only when an attribute is absent. A layout that sets -9999
         * itself would be treated the same way.
         */
        const val NO_VALUE = -9999
    }
}
