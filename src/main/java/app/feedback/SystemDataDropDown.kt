package app.feedback

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.ArrayAdapter
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.jalletia.one.common.model.SystemData

/**
 * A read-only drop-down of [SystemData] options (feedback categories, request types). Tapping it
 * opens the list; choosing a row sets [value] and calls the selection listener. The shown text of
 * an option is its label unless [setTextTransformation] says otherwise.
 */
class SystemDataDropDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialAutoCompleteTextView(context, attrs) {

    private var items: List<SystemData> = emptyList()
    private var transformation: (Any?) -> Any? = { (it as? SystemData)?.label }
    private var selectionListener: ((SystemData?) -> Unit)? = null

    /** The chosen option; setting it shows its text (or nothing for null) without filtering. */
    var value: SystemData? = null
        set(option) {
            field = option
            setText(option?.let { textOf(it) } ?: "", false)
        }

    init {
        inputType = InputType.TYPE_NULL
        keyListener = null
        setOnClickListener { showDropDown() }
        setOnItemClickListener { _, _, position, _ ->
            value = items.getOrNull(position)
            selectionListener?.invoke(value)
        }
    }

    /** How an option is shown; the function gets the SystemData and returns its text. */
    fun setTextTransformation(transformation: (Any?) -> Any?) {
        this.transformation = transformation
        setListItems(items)
    }

    /** Replaces the options. The current value is kept; callers clear it when it no longer fits. */
    fun setListItems(list: List<SystemData>) {
        items = list
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, list.map { textOf(it) }))
    }

    fun getListItems(): List<SystemData> = items

    /** Called after the user picks an option. */
    fun setOnItemSelectedListener(listener: (SystemData?) -> Unit) {
        selectionListener = listener
    }

    private fun textOf(option: SystemData): String = transformation(option)?.toString() ?: ""
}
