/*
 * Dispatches on kind among three callbacks: a details-field text check for the feedback form, a
 * batch insert of message rows, and a validity check for a search form. target, extra and p1 are
 * cast according to kind, so a wrong pairing throws ClassCastException.
 */
package app.settings

import app.cart.dao.ChatDaoImpl
import elrerel.NewAdHocExtensionFragment
import ui.binding.FragmentFeedbackBinding
import ui.binding.SearchBinding
import androidx.sqlite.SQLiteConnection

internal class StateLambda(
   private val kind: Int,
   private val target: Any?,
   private val extra: Any?,
) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> {
            val binding = target as FragmentFeedbackBinding
            val fragment = extra as FeedbackFragment
            val text = p1 as String
            // The field is tagged with whether the text has non-whitespace content, and then the
            // submit state is refreshed; for example, "  " gives false.
            val notBlank = text.isNotBlank()
            binding.textInputEditDetails.setTag(notBlank)
            fragment.updateSubmitState()
            return notBlank
         }

         1 -> {
            val dao = target as ChatDaoImpl
            val items = extra as List<Nothing>
            val connection = p1 as SQLiteConnection
            dao.__insertAdapterOfMessageEntity.insert(connection, items)
         }

         else -> {
            val binding = target as SearchBinding
            val fragment = extra as NewAdHocExtensionFragment
            p1 as String
            val nameEmpty = binding.unitEdit.text?.toString().isNullOrEmpty()
            val listEmpty = fragment.getSelectedAhus().isNullOrEmpty()
            val codeEmpty = binding.endDateEdit.text?.toString().isNullOrEmpty()
            // Valid only when the unit text, the selected list and the end date are all non-empty;
            // the same flag is passed as both arguments.
            val valid = !nameEmpty && !listEmpty && !codeEmpty
            fragment.validateWithDefaults(valid, valid)
         }
      }
      return Unit
   }
}
