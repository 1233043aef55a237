/*
 * Text callback whose action depends on kind. Kind 0 revalidates ChangePasswordFragment's form on
 * each change. Any other kind launches SwitchAccountCoroutine with the text on
 * MobileAccessFragment's lifecycle through CoroutineLauncher.
 */
package app.inject

import app.cyneza.ui2.MobileAccessFragment
import app.util.CoroutineLauncher
import com.jalletia.one.view.fragment.BaseFragment

class FragmentTargetCallback(private val target: BaseFragment, private val kind: Int) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (kind) {
            0 -> (target as ChangePasswordFragment).validateForm()
            else -> with(CoroutineLauncher) { (target as MobileAccessFragment).launchOnLifecycle(block = MobileAccessFragment.SwitchAccountCoroutine(target, text, null)) }
        }
    }
}
