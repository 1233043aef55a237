package access

import com.jalletia.mobileaccess.MobileAccessManager

/**
 * Saves the user's mobile keys on the device: the endpoint update, the manager's one call that
 * fetches the keys issued to this device and stores them (its progress and result come to the
 * manager itself, as a null callback does in updateEndpoint). MobileAccessContinuation's body.
 */
fun MobileAccessManager.saveUtillKeys() {
    manager2.updateEndpoint(null)
}
