/*
 * Shows paged ElreRel requests as rows with a reference number, date range, unit, AHU name,
 * request type and a pending or status badge. onCreateViewHolder inflates the row and checks every
 * required child view in a fixed order, then builds an ElreRelItemBinding for the holder or fails
 * with the resource name of the first missing ID. onBindViewHolder fills that binding from the
 * item and wires a row tap to the listener held by the holder. ElreRelDiffCallback matches items
 * by id and uses equals to detect changed content.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.jalletia.one.obtavo.constants.ElreRelStatus
import com.jalletia.one.obtavo.constants.ElreRelType
import com.jalletia.one.obtavo.model.ElreRel
import elrerel.ElreRelListFragment
import ui.binding.ElreRelItemBinding
import listeners.ItemClickListener
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.session.orDash
import view.ViewFinder

class ElreRelAdapter(onItemClickedListener: ItemClickListener<ElreRel>) :
    PagingDataAdapter<ElreRel, ElreRelAdapter.ElreRelViewHolder>(
        ElreRelDiffCallback
    ) {

    /**
     * Passed into every holder created, so each row reports taps to this same listener.
     */
    val onItemClickedListener: ItemClickListener<ElreRel> = onItemClickedListener

    /**
     * Holds the prebuilt binding so binding a row reads fields directly, with no view lookups.
     */
    class ElreRelViewHolder(
        val binding: ElreRelItemBinding,
        @JvmField val onItemClickedListener: ItemClickListener<ElreRel>
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ElreRelAdapter.ElreRelViewHolder {
        /**
         * The layout is inflated without attaching, because RecyclerView adds the row itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.fm_ac_extension_item, parent, false)
        // Every required child view is looked up before the binding is built
        var id = ViewIds.divider
        if (ViewFinder.findChildViewById<MaterialDivider>(id, view) != null) {
            // The root is cast to ConstraintLayout, which the binding takes as its first argument;
            // any other root type throws ClassCastException here.
            val layout = view as ConstraintLayout
            id = ViewIds.spaceBottom
            if (ViewFinder.findChildViewById<Space>(id, view) != null) {
                id = ViewIds.textViewAhuDevice
                val ahuDeviceView = ViewFinder.findChildViewById<TextView>(id, view)
                if (ahuDeviceView != null) {
                    id = ViewIds.textViewDate
                    val dateTextView = ViewFinder.findChildViewById<TextView>(id, view)
                    if (dateTextView != null) {
                        id = ViewIds.textViewName
                        val nameView = ViewFinder.findChildViewById<TextView>(id, view)
                        if (nameView != null) {
                            id = ViewIds.textViewPending
                            val pendingTextView = ViewFinder.findChildViewById<TextView>(id, view)
                            if (pendingTextView != null) {
                                id = ViewIds.textViewStatus
                                val statusTextView = ViewFinder.findChildViewById<TextView>(id, view)
                                if (statusTextView != null) {
                                    id = ViewIds.textViewType
                                    val typeTextView = ViewFinder.findChildViewById<TextView>(id, view)
                                    if (typeTextView != null) {
                                        id = ViewIds.textViewUnit
                                        val unitTextView = ViewFinder.findChildViewById<TextView>(id, view)
                                        if (unitTextView != null) {
                                            // Reached only when all eight lookups returned
                                            // non-null views.
                                            val binding = ElreRelItemBinding(
                                                layout,
                                                ahuDeviceView,
                                                dateTextView,
                                                nameView,
                                                pendingTextView,
                                                statusTextView,
                                                typeTextView,
                                                unitTextView
                                            )
                                            return ElreRelViewHolder(
                                                binding,
                                                onItemClickedListener as ItemClickListener<ElreRel>
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Every failed lookup falls through to this point, for example a row without textViewUnit
         * reports that ID's resource name.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: ElreRelViewHolder, position: Int) {
        // A null placeholder item skips binding, leaving the row as last bound.
        getItem(position)?.let { input ->
            with(holder.binding) {
                val context = root.context
                val referenceNumberView = referenceNumberView
                val dateView = dateView
                val unitView = unitView
                val ahuView = ahuView
                val typeView = typeView
                val pendingView = pendingView
                val statusView = statusView

                referenceNumberView.text = input.referenceNumber.orDash()
                // Start and end dates go into range_dash_string as given, without orDash().
                dateView.text =
                    context.getString(StringResIds.range_dash_string, input.startDate, input.endDate)
                // The unit and AHU values are formatted into labelled strings rather than shown
                // bare.
                unitView.text = context.getString(StringResIds.unit_value, input.unitNumber)
                ahuView.text = context.getString(StringResIds.ahu_value, input.ahuName)

                // Only AD_HOC_ON and RECURRING have their own labels; any other type, null
                // included, shows n_a.
                typeView.text = when (input.requestTypeEnum) {
                    ElreRelType.AD_HOC_ON -> context.getString(StringResIds.ad_hoc)
                    ElreRelType.RECURRING -> context.getString(StringResIds.recurring)
                    else -> context.getString(StringResIds.n_a)
                }

                // Every branch sets both badges, so a recycled row never keeps a badge from an
                // earlier item. PENDING shows only the pending badge, TERMINATED and REJECTED show
                // the status text, and all other statuses hide both.
                when (input.statusEnum) {
                    ElreRelStatus.PENDING -> {
                        pendingView.visibility = View.VISIBLE
                        statusView.visibility = View.GONE
                    }

                    ElreRelStatus.TERMINATED -> {
                        pendingView.visibility = View.GONE
                        statusView.visibility = View.VISIBLE
                        statusView.text = context.getString(StringResIds.terminated)
                    }

                    ElreRelStatus.REJECTED -> {
                        pendingView.visibility = View.GONE
                        statusView.visibility = View.VISIBLE
                        statusView.text = context.getString(StringResIds.rejected)
                    }

                    else -> {
                        pendingView.visibility = View.GONE
                        statusView.visibility = View.GONE
                    }
                }

                // The position is read at tap time, because the row may have moved since binding;
                // NO_POSITION means it was removed, and the tap is then ignored.
                this.root.setOnClickListener {
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        holder.onItemClickedListener.onItemClicked(
                            currentPosition, input
                        )
                    }
                }
            }
        }
    }

    object ElreRelDiffCallback : DiffUtil.ItemCallback<ElreRel>() {
        override fun areItemsTheSame(oldItem: ElreRel, newItem: ElreRel): Boolean {
            // Rows are matched by id, so an updated item with the same id is redrawn in place, not
            // removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ElreRel, newItem: ElreRel): Boolean {
            // Relies on ElreRel's equals to decide whether the row's content changed.
            return oldItem == newItem
        }
    }
}
