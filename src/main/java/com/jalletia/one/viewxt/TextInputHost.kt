package com.jalletia.one.viewxt

import android.text.InputFilter
import app.callbacks2.DebugMessageSupplier2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.view.bridge.LazyHolder

/**
 * Something that has a [TextInputEditText] and its [TextInputLayout] container.
 *
 * The [TextInputHelpers] manipulate the input through these views.
 */
interface TextInputHost {

    /**
     * The [TextInputEditText] currently contained by this Field. This is managed by a [TextInputLayout] set
     * by the Material3 mechanism.
     */
    val textInputEditText: TextInputEditText

    /**
     * The [TextInputLayout] currently contained by this Field. This manages behaviors such as
     * [TextInputLayout.isExpandedHintEnabled].
     */
    val textInputLayout: TextInputLayout

    /**
     * The text that is currently available in the field.
     */
    val text: CharSequence?

    /**
     * The hint of the field.
     */
    val hint: CharSequence?

    /**
     * The placeholder text that is shown when the field is empty.
     */
    val placeholderText: CharSequence?

    /**
     * Checks if the hint of the field can be shown expanded.
     */
    fun isExpandedHintEnabled2(): Boolean

    /**
     * Helper functions that can be used by to fulfill [TextInputHost] requirements.
     */
    object TextInputHelpers {

        /**
         * Sets the expanded hint state.
         *
         * If any text or placeholder is present, or the hint can't be expanded, the hint is set on the
         * [TextInputLayout]. If not, the hint is set on the [TextInputEditText].
         */
        fun applyExpandedHint(host: TextInputHost, isExpandedHintEnabled: Boolean) = with(host) {
            textInputLayout.isExpandedHintEnabled = isExpandedHintEnabled
            // Any non-null text counts here, even an empty one. The hint moves into the edit text
            // only when text and placeholder are both null and expansion is enabled.
            when {
                (text != null || placeholderText != null) || !isExpandedHintEnabled -> {
                    // The hint is kept on exactly one of the two views, and the other is cleared
                    // so it is not shown twice.
                    textInputEditText.hint = null
                    textInputLayout.hint = hint
                }
                else -> {
                    textInputEditText.hint = hint
                    textInputLayout.hint = null
                }
            }
        }

        /**
         * Sets the helper text visible on the bottom of the text input field.
         */
        fun applyHelperText(host: TextInputHost, helperText: CharSequence?) = with(host) {
            LazyHolder.sharedEventBus.send(DebugMessageSupplier2(helperText, 4))
            textInputLayout.setHelperText(helperText)
        }

        /**
         * Sets the hint text of the text input field.
         *
         * If there is no text and no placeholder and [TextInputHost.isExpandedHintEnabled2] is `true`, this
         * sets the [TextInputEditText] hint, which shows the text inside of the field when empty.
         *
         * Otherwise this sets the [TextInputLayout] hint.
         */
        fun applyHint(host: TextInputHost, hint: CharSequence?) = with(host) {
            // Same rule as applyExpandedHint, but this reads the flag already set on the host
            // instead of taking it as an argument.
            when {
                (text != null || placeholderText != null) || !isExpandedHintEnabled2() -> {
                    // Text, a placeholder or a non-expandable hint keeps the hint on the layout.
                    textInputEditText.hint = null
                    textInputLayout.hint = hint
                }
                else -> {
                    textInputEditText.hint = hint
                    textInputLayout.hint = null
                }
            }
        }

        fun applyMaxLength(host: TextInputHost, maxLength: Int) = with(host.textInputEditText) {
            // Existing LengthFilters are dropped and other filters kept, so repeated calls leave
            // one limit. For example, [AllCaps, LengthFilter(10)] with maxLength 20 becomes
            // [AllCaps, LengthFilter(20)]. A limit of 0 or less rejects all typed input.
            val maxLengthFilter = filters
                .filter { it !is InputFilter.LengthFilter }
                .plus(InputFilter.LengthFilter(maxLength))
            filters = maxLengthFilter.toTypedArray()
        }
    }
}
