/*
 * Shows a fixed list of smart devices as rows with an icon, a name, a status text, a switch icon
 * and a progress bar. Construction copies the devices into deviceStates, pairing each one with a
 * loading flag and an optional status override. setLoading and setOverrideStatus change one entry
 * and ask for a rebind of that row. onBindViewHolder takes the shown status from the override or
 * from the device data, then clears the override, so an override lasts for one bind. The enabled
 * flag is fixed per adapter and decides whether rows react and get click listeners.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.SmartControlItemBinding
import booking.SmartControls.DeviceClickListener
import booking.SmartControls.DeviceToggleListener
import com.jalletia.one.facility.constants.SmartDeviceStatus
import com.jalletia.one.facility.constants.SmartDeviceType
import com.jalletia.one.facility.model.SmartDevice
import listeners.ItemClickListener
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import app.session.MutableTriple
import app.session.TextUtils2
import view.ViewFinder

/**
 * The device list is read only here, through map into deviceStates, so later changes to that list
 * do not reach the adapter.
 */
class SmartDeviceAdapter(
    val enabled: Boolean,
    deviceList: List<SmartDevice>,
    onItemClickedListener: DeviceClickListener,
    onSwitchClickedListener: DeviceToggleListener
) :
    RecyclerView.Adapter<SmartDeviceAdapter.SmartDeviceViewHolder>() {

    /**
     * The holder copies the binding's views into fields so that onBindViewHolder can use them
     * directly.
     */
    class SmartDeviceViewHolder(
        binding: SmartControlItemBinding,
        val enabled: Boolean,
        val itemClickListener: ItemClickListener<SmartDevice>,
        val switchClickListener: ItemClickListener<SmartDevice>
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            val context: Context = binding.root.context
        }

        val itemContainer: ConstraintLayout = binding.itemContainer
        val iconImage: ImageView = binding.imageViewIcon
        val nameText: TextView = binding.textViewName
        val stateText: TextView = binding.textViewState
        val progressBar: ProgressBar = binding.progress
        val switchIcon: ImageView = binding.imageViewSwitch
    }

    /**
     * Stored as ItemClickListener<SmartDevice>, which compiles only if DeviceClickListener and
     * DeviceToggleListener implement that interface.
     */
    val itemClickListener: ItemClickListener<SmartDevice> = onItemClickedListener

    val switchClickListener: ItemClickListener<SmartDevice> = onSwitchClickedListener

    // Each entry holds the device, whether its loader is shown and a pending status override
    val deviceStates: ArrayList<MutableTriple<SmartDevice, Boolean, Boolean?>> =
        ArrayList<MutableTriple<SmartDevice, Boolean, Boolean?>>(deviceList.size).apply {
            addAll(deviceList.map {
                // Each device starts with loading set to false and no override, so the first bind
                // shows the device's own status with no loader.
                MutableTriple<SmartDevice, Boolean, Boolean?>().apply {
                    first = it
                    second = false
                    third = null
                }
            })
        }

    /**
     * Positions index deviceStates directly, and a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun setLoading(position: Int, loading: Boolean) {
        deviceStates[position].second = loading
        notifyItemChanged(position)
    }

    /**
     * For example, setOverrideStatus(2, true) rebinds row 2 as ON with the switch activated, and
     * that bind then resets the override to null.
     */
    fun setOverrideStatus(position: Int, newStatus: Boolean) {
        deviceStates[position].third = newStatus
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = deviceStates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartDeviceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.smart_control_item_light, parent, false)

        // missingId follows the view being looked up, so the exception names the first required
        // view that is missing.
        var missingId = ViewIds.imageViewIcon
        val imageViewIcon: ImageView? = ViewFinder.find(missingId, view)
        if (imageViewIcon != null) {
            missingId = ViewIds.imageViewSwitch
            val imageViewSwitch: ImageView? = ViewFinder.find(missingId, view)
            if (imageViewSwitch != null) {
                // The root layout is passed twice, as the binding's root and as its item
                // container.
                val layout = view as ConstraintLayout
                missingId = ViewIds.progress
                val progress: ProgressBar? = ViewFinder.find(missingId, view)
                if (progress != null) {
                    missingId = ViewIds.textViewName
                    val textViewName: TextView? = ViewFinder.find(missingId, view)
                    if (textViewName != null) {
                        missingId = ViewIds.textViewState
                        val textViewState: TextView? = ViewFinder.find(missingId, view)
                        if (textViewState != null) {
                            return SmartDeviceViewHolder(
                                SmartControlItemBinding(
                                    layout,
                                    imageViewIcon,
                                    imageViewSwitch,
                                    layout,
                                    progress,
                                    textViewName,
                                    textViewState
                                ),
                                enabled,
                                itemClickListener,
                                switchClickListener
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: SmartDeviceViewHolder, position: Int) {
        holder.also {
            with(it) {
                val triple = deviceStates[position]
                // first is set from a non-null list element for every entry, so the !! holds.
                val smartDevice = triple.first!!
                val shouldShowLoader = triple.second

                // A pending override takes precedence over the status reported by the device
                fun getStatus(): SmartDeviceStatus? {
                    return when (triple.third) {
                        true -> SmartDeviceStatus.ON
                        false -> SmartDeviceStatus.OFF
                        // With no override and no dataObject, the status is null.
                        null -> smartDevice.dataObject?.deviceStatusObject
                    }
                }

                fun getImageRes(): Int {
                    return when (smartDevice.deviceTypeObject) {
                        // Any other type, including a null type, shows the toggle switch drawable.
                        SmartDeviceType.DIMMER_SWITCH -> DrawableRes.light_bulb
                        else -> DrawableRes.toggle_switch
                    }
                }

                with(getStatus()) status@{
                    itemContainer.isClickable = enabled
                    iconImage.setImageResource(getImageRes())
                    iconImage.isEnabled = enabled

                    nameText.text = TextUtils2.orDash(smartDevice.name)
                    nameText.isEnabled = enabled

                    // The status text is the enum constant's name. A null status passes null to
                    // orDash.
                    stateText.text = TextUtils2.orDash(this?.name)
                    stateText.isEnabled = enabled

                    // The switch is activated only for ON. OFF and a null status both leave it
                    // inactive.
                    switchIcon.isActivated = this == SmartDeviceStatus.ON
                    switchIcon.isEnabled = enabled
                    // While loading, the switch is dimmed to half opacity and the progress bar is
                    // shown. Both go back to normal on the first bind after the flag is false.
                    switchIcon.alpha = when (shouldShowLoader) {
                        true -> 0.5f
                        else -> 1f
                    }

                    progressBar.visibility =
                        when (shouldShowLoader) {
                            true -> View.VISIBLE
                            else -> View.GONE
                        }

                    // When enabled is false, this bind sets no listeners. Each listener gets the
                    // holder, the bind-time position and the device.
                    if (enabled) {
                        itemView.setOnClickListener(
                            SmartDeviceActionClickListenerA(
                                it,
                                position,
                                smartDevice
                            )
                        )
                        switchIcon.setOnClickListener(
                            SmartDeviceActionClickListenerB(
                                it,
                                position,
                                smartDevice
                            )
                        )
                    }

                    // Cleared after each bind. A later rebind, for example one caused by
                    // setLoading, shows the device's reported status again unless a new override
                    // is set first.
                    triple.third = null
                }
            }
        }
    }
}
