/*
 * Shows paged extension instances as rows with a start date, a day and time range, termination
 * details for cancelled instances and, when the list holds upcoming instances, a selection
 * checkbox. The status given to the adapter decides whether checkboxes appear, while each item's
 * own statusEnum decides whether termination details appear. Checkbox state is kept in
 * checkedStates, keyed by adapter position, and is read back on every bind so that recycled rows
 * show the right state. Each bind also posts an event on the adapter's channel before the item is
 * checked for null.
 */
package app.ui.list

import elrerel.ElreRelInstanceListFragment
import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ExtensionInstanceItemBinding
import app.ble.ui.TransactionCompletedMessage
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus
import com.jalletia.one.obtavo.model.ElreRelInstance
import com.jalletia.one.view.activity.ConnectionLogMessage
import rx.EventChannel
import rx.LazyFactory
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import view.ViewFinder

/**
 * status is a val, so it stays fixed for the adapter's whole lifetime, and showing a list of a
 * different status needs a new adapter.
 */
class ExtensionInstanceAdapter(
    @JvmField val itemClickListener: ElreRelInstanceListFragment,
    val status: ElreRelInstanceStatus
) :
    PagingDataAdapter<ElreRelInstance, ExtensionInstanceAdapter.ExtensionInstanceViewHolder>(
        diffCallback
    ) {

    companion object {
        val diffCallback: ExtensionInstanceDiffCallback =
            ExtensionInstanceDiffCallback()
    }

    /**
     * Created once per adapter and used by every bind, unlike the channel that each
     * ExtensionInstanceViewHolder creates for itself.
     */
    val lazyAction: EventChannel = LazyFactory.create(ConnectionLogMessage(2))

    class ExtensionInstanceDiffCallback :
        DiffUtil.ItemCallback<ElreRelInstance>() {
        // Rows match by id. Content equality uses the equals of ElreRelInstance, so only the
        // fields it compares trigger a rebind.
        override fun areItemsTheSame(
            oldItem: ElreRelInstance,
            newItem: ElreRelInstance
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ElreRelInstance,
            newItem: ElreRelInstance
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Declared inner, so each holder keeps a reference to the adapter that created it.
     */
    inner class ExtensionInstanceViewHolder(
        val binding: ExtensionInstanceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val lazyAction: EventChannel = LazyFactory.create(TransactionCompletedMessage(3))
    }

    /**
     * A position that was never set reads as false. The entries are tied to positions, not to item
     * ids.
     */
    @JvmField val checkedStates: SparseBooleanArray = SparseBooleanArray()

    override fun onBindViewHolder(holder: ExtensionInstanceViewHolder, position: Int) {
        val lazyAction: ElreRelInstance? = getItem(position)

        // Posted for every bound position, including positions whose item is still null while
        // paging loads.
        this.lazyAction.postEvent(ElreRelBindLogMessage(position, lazyAction))

        lazyAction?.let { action ->
            holder.apply {
                val context: Context = itemView.context

                with(binding) {
                    // startDate is shown as stored, and the second line fills one string resource
                    // with startDateDay, startTime and endTime.
                    date.text = action.startDate
                    time.text =
                        context.getString(
                            StringResIds.date_time_range,
                            action.startDateDay,
                            action.startTime,
                            action.endTime
                        )

                    // Both helpers run on every bind and set visibility in every branch. Holders
                    // are recycled, so this keeps a row reused from a cancelled or checkable item
                    // from keeping views that no longer apply.
                    setupTermination(action, context)
                    setupCheckBox(holder, position, action)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionInstanceViewHolder {
        val itemRoot =
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.fm_ac_extension_instance_item, parent, false)

        // missingId tracks the view being looked up, so the exception names the first one absent.
        // spaceBottom is only checked and is not kept in the binding.
        var missingId = ViewIds.checkBoxInstance
        val checkBox: MaterialCheckBox? = ViewFinder.find(missingId, itemRoot)
        if (checkBox != null) {
            val layout = itemRoot as ConstraintLayout
            missingId = ViewIds.spaceBottom
            if (ViewFinder.find<Space>(missingId, itemRoot) != null) {
                missingId = ViewIds.textViewCancelledBy
                val cancelledBy: TextView? = ViewFinder.find(missingId, itemRoot)
                if (cancelledBy != null) {
                    missingId = ViewIds.textViewDate
                    val date: TextView? = ViewFinder.find(missingId, itemRoot)
                    if (date != null) {
                        missingId = ViewIds.textViewReason
                        val reason: TextView? = ViewFinder.find(missingId, itemRoot)
                        if (reason != null) {
                            missingId = ViewIds.textViewTime
                            val time: TextView? = ViewFinder.find(missingId, itemRoot)
                            if (time != null) {
                                return ExtensionInstanceViewHolder(
                                    ExtensionInstanceItemBinding(
                                        layout,
                                        checkBox,
                                        cancelledBy,
                                        date,
                                        reason,
                                        time
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemRoot.resources.getResourceName(missingId)
        )
    }

    private fun ExtensionInstanceItemBinding.setupTermination(
        action: ElreRelInstance,
        context: Context
    ) {
        fun hideTerminationInfo() {
            cancelledBy.visibility = View.GONE
            reason.visibility = View.GONE
        }

        fun showTerminationInfo() {
            with(action) {
                reason.run {
                    visibility = View.VISIBLE
                    // The reason and cancelled-by texts come from format resources filled with
                    // terminationReason, terminatedBy and terminationDate.
                    text = context.getString(
                        StringResIds.reason_for_termination_value,
                        terminationReason
                    )
                }
                cancelledBy.run {
                    visibility = View.VISIBLE
                    text = context.getString(
                        StringResIds.termination_on_date,
                        terminatedBy,
                        terminationDate
                    )
                }
            }
        }

        // Only CANCELLED shows the details. Every other status, and a null statusEnum, falls into
        // else and hides them.
        when (action.statusEnum) {
            ElreRelInstanceStatus.CANCELLED -> {
                showTerminationInfo()
            }
            else -> {
                hideTerminationInfo()
            }
        }
    }

    // Only upcoming instances can be selected
    private fun ExtensionInstanceItemBinding.setupCheckBox(
        holder: ExtensionInstanceViewHolder,
        position: Int,
        action: ElreRelInstance
    ) {
        // This compares the status given to the adapter, not the item's own statusEnum.
        if (status == ElreRelInstanceStatus.UPCOMING) {
            checkBox.run {
                // Restores the stored selection, since the recycled view may still carry the check
                // from another position.
                isChecked = checkedStates[position]
                visibility = View.VISIBLE
                // The checkbox and the whole row both get listeners built from the same position,
                // item, binding, holder and adapter, so a tap on either one works with the same
                // data.
                setOnClickListener(
                    ElreRelCheckClickListener(
                        position, action, this@setupCheckBox, holder, this@ExtensionInstanceAdapter
                    )
                )
            }
            holder.itemView.setOnClickListener(
                ElreRelCheckBoxClickListener(
                    position, action, this@setupCheckBox, holder, this@ExtensionInstanceAdapter
                )
            )
            return
        }
        // For lists that are not upcoming, the checkbox is hidden.
        checkBox.visibility = View.GONE
    }
}
