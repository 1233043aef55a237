/*
 * On each click, starts a BookingDetailsPollJob poll for the host in its lifecycleScope, so the
 * work is cancelled when the host's lifecycle is destroyed.
 */
package app.booking.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchOnClickListener(val host: BookingDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.host.lifecycleScope.launch {
            BookingDetailsPollJob(this@LaunchOnClickListener.host).poll()
        }
    }
}
