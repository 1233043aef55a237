package app.cyneza.ui2

import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel

/** The fragment's profile view model under the property name that ButtonStateSuspend reads. */
internal val MobileAccessFragment.userProfileViewModel: UserProfileViewModel
    get() = getUserProfileViewModel()

/** The fragment's auth view model under the property name that OnItemSelectedHandler reads. */
internal val MobileAccessFragment.authViewModel: AuthViewModel
    get() = getAuthViewModel()
