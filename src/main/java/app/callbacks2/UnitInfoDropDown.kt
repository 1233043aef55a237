package app.callbacks2

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.ArrayAdapter
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.jalletia.one.common.model.UnitInfo

/**
 * The read-only unit drop-down of the event editor. Choosing a row sets [value] and calls the
 * selection listener with the row's position and unit. A unit is shown by its full unit number.
 */
class UnitInfoDropDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialAutoCompleteTextView(context, attrs) {

    private var items: List<UnitInfo> = emptyList()
    private var selectionListener: ((Int, UnitInfo?) -> Any?)? = null

    /** The chosen unit. */
    var selectedUnit: UnitInfo? = null
        private set

    init {
        inputType = InputType.TYPE_NULL
        keyListener = null
        setOnClickListener { showDropDown() }
        setOnItemClickListener { _, _, position, _ ->
            selectedUnit = items.getOrNull(position)
            selectionListener?.invoke(position, selectedUnit)
        }
    }

    fun setListItems(list: List<UnitInfo>) {
        items = list
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, list.map { it.fullUnitNumber.orEmpty() }))
    }

    /** Selects [unit] without calling the listener; the caller sets the shown text. */
    fun setValue(unit: UnitInfo?) {
        selectedUnit = unit
    }

    /** Called after the user picks a unit. */
    fun setOnItemSelectedListener(listener: (Int, UnitInfo?) -> Any?) {
        selectionListener = listener
    }
}
