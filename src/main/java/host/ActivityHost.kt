package host

import com.jalletia.one.view.activity.BaseActivity

/** A screen that names the activity hosting it. */
interface ActivityHost {
    interface Provider {
        fun getBaseActivity(): BaseActivity?
    }
}
