package app.navigation

import androidx.fragment.app.FragmentManager
import com.jalletia.one.view.activity.BaseActivity

/** Back to the screen the tabs show: every fragment opened on top of it is closed. */
fun BaseActivity.onHomeClicked() {
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
