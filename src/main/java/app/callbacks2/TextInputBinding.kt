/*
 * Runs one of two callbacks chosen by kind. Kind 0 puts the received text into a
 * TextInputEditText, asks the EventEditorFragment to fetchDateFromRange, and then passes the
 * text's start date to setInitialDate. Any other kind upserts the given list of invitation
 * entities through the DAO's upsert adapter on the received SQLiteConnection.
 */
package app.callbacks2

import app.invitation.db.EventInvitationDaoImpl
import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity
import androidx.sqlite.SQLiteConnection
import com.google.android.material.textfield.TextInputEditText

class TextInputBinding(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val editText = target as TextInputEditText
            val fragment = argument as EventEditorFragment
            // Start date of a "start - end" range, or the whole text when it holds a single date
            fun String.extractStartDate(): String {
                val parts = trim()
                // The split is on every hyphen, so "A - B" gives "A", and text without a hyphen
                // comes back whole.
                var x = parts.split("-")
                var y = x.firstOrNull()?.trim()

                return y.toString()
            }
            (p1 as String?).also { editText.setText(it) }
                .also { fragment.fetchDateFromRange() }
                ?.extractStartDate()
                ?.also { fragment.setInitialDate(it) }
            // setText and fetchDateFromRange run even for null text; only setInitialDate is
            // skipped then.
            Unit
        }

        else -> {
            val storage = target as EventInvitationDaoImpl
            val list = argument as ArrayList<*>

            val resultSet = p1 as SQLiteConnection
            @Suppress("UNCHECKED_CAST")
            storage.__upsertAdapterOfEventInvitationDetailsResponseDbEntity.upsert(resultSet, list as List<EventInvitationDetailsResponseDbEntity>)
            Unit
        }
    }
}
