/*
 * Shows paged document entries in a list, one row per item with a formatted update date and a
 * title. Paging supplies the items, the diff callback decides which rows change, onBindViewHolder
 * fills the two text views and attaches a click listener for each row, and onCreateViewHolder
 * inflates the row and checks its required views. The fragment given at construction becomes each
 * holder's click listener.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.binding.CircularItemBinding
import app.callbacks.CircularsFragment2
import com.jalletia.one.obtavo.model.DocumentInfo
import app.security.crypto.DateFormatter
import listeners.ItemClickListener
import app.di.LayoutIds
import app.di.ViewIds
import app.session.TextUtils2
import view.ViewFinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DocumentAdapter(
    val itemClickListener: CircularsFragment2
) :
    PagingDataAdapter<DocumentInfo, DocumentAdapter.DocumentViewHolder>(diffCallback) {
    /**
     * One callback instance is shared by every adapter, which works because the callback holds no
     * state.
     */
    companion object {
        val diffCallback: DocumentDiffCallback =
            DocumentDiffCallback()
    }

    class DocumentDiffCallback :
        DiffUtil.ItemCallback<DocumentInfo>() {
        /**
         * Rows with the same id count as the same row, so an edited document is updated in place
         * instead of being removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: DocumentInfo,
            newItem: DocumentInfo
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DocumentInfo,
            newItem: DocumentInfo
        ): Boolean {
            // Relies on the equals of DocumentInfo, so only the fields that equals compares can
            // trigger a rebind of the row.
            return oldItem == newItem
        }
    }


    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        // getItem returns null for positions that paging has not loaded yet, and binding then does
        // nothing for that row.
        val lazyAction: DocumentInfo? = getItem(position)

        lazyAction?.let { action ->
            holder.apply {
                with(action) {
                    val sourceFormat = "dd-MM-yyyy"
                    val targetFormat = "dd/MM/yyyy"

                    // Dates that cannot be parsed are shown as empty
                    val date: Date? = updatedDate?.let {
                        try {
                            // The stored value is parsed with a hyphen pattern and shown again
                            // with slashes in the device locale. Parsing uses Locale.US so that it
                            // does not depend on the user's locale. SimpleDateFormat is lenient by
                            // default, so an out-of-range field rolls over instead of failing.
                            SimpleDateFormat(sourceFormat, Locale.US).parse(it)
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // A null date and an unparseable date both reach orDash as an empty string,
                    // which is the same input as a missing value.
                    val orDash =
                        TextUtils2.orDash(
                            if (date != null) DateFormatter.format(targetFormat, date, Locale.getDefault()) else ""
                        )
                    binding.textViewDate.text = orDash
                    binding.textViewTitle.text = TextUtils2.orDash(documentName)

                    // The listener captures the position and the item at bind time, and each bind
                    // replaces the previous listener with a new one.
                    itemView.setOnClickListener(
                        DocumentClickListener(
                            holder,
                            position,
                            action
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val itemRoot = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.circulars_item, parent, false)

        // missingId always holds the id of the view being looked up, so the exception names the
        // first view that is absent. The background view is only checked for presence and is not
        // kept in the binding.
        var missingId = ViewIds.background
        if (ViewFinder.find<View>(missingId, itemRoot) != null) {
            // The inflated root must be a ConstraintLayout, and any other root type fails this
            // cast.
            val layout = itemRoot as ConstraintLayout
            missingId = ViewIds.textViewDate
            val textViewDate: TextView? = ViewFinder.find(missingId, itemRoot)
            if (textViewDate != null) {
                missingId = ViewIds.textViewTitle
                val textViewTitle: TextView? = ViewFinder.find(missingId, itemRoot)
                if (textViewTitle != null) {
                    return DocumentViewHolder(
                        CircularItemBinding(
                            layout,
                            textViewDate,
                            textViewTitle
                        ), itemClickListener
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemRoot.resources.getResourceName(missingId)
        )
    }

    class DocumentViewHolder(
        val binding: CircularItemBinding,
        onItemClickedListener: CircularsFragment2
    )
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * The assignment compiles only if CircularsFragment2 is an
         * ItemClickListener<DocumentInfo>.
         */
        @JvmField val clickListener: ItemClickListener<DocumentInfo> =
            onItemClickedListener
    }
}
