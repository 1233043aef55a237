/*
 * Dispatches a single callback object on kind. As kind 0 it reacts to the three
 * AccountSwitcherDelegate change types on an ActivitiesFragment. GET and POST_SET both refresh the
 * building name and pass ResourceStatusHandler2 kind 0 to loadAcronym as onRefreshed, which writes
 * any String? it receives into textViewAccount. Other kinds only write false into the state.
 */
package activities

import androidx.compose.runtime.MutableState
import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate

/**
 * Two uses chosen by kind: 0 reacts to account changes on an ActivitiesFragment, any other
 * value clears a loading flag held in a MutableState<Boolean>.
 */
class AccountChangeHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    /**
     * For kind 0, target must be an ActivitiesFragment and p1 an AccountChangeType, because both
     * casts are unchecked.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ActivitiesFragment
                when (p1 as AccountSwitcherDelegate.AccountChangeType) {

                    AccountSwitcherDelegate.AccountChangeType.GET -> {
                        // binding!! throws when the fragment's binding is null, so the binding
                        // must be set when this runs.
                        val binding = fragment.binding!!
                        val switcher = fragment.accountSwitcher
                        // A null current account sets the text to null, which clears the building
                        // name.
                        binding.textViewBuilding.text = switcher.findCurrentAccount()?.buildingName
                        switcher.loadAcronym(onRefreshed = ResourceStatusHandler2(binding, 0))
                        binding.textViewAccount.isActivated = true
                    }

                    AccountSwitcherDelegate.AccountChangeType.PRE_SET -> {
                        // Closes the dialog shown before the switch; with none open
                        // skips this.
                        fragment.alertDialog?.dismiss()
                    }

                    // Repeats the GET refresh step for step.
                    AccountSwitcherDelegate.AccountChangeType.POST_SET -> {
                        val binding = fragment.binding!!
                        val switcher = fragment.accountSwitcher
                        binding.textViewBuilding.text = switcher.findCurrentAccount()?.buildingName
                        switcher.loadAcronym(onRefreshed = ResourceStatusHandler2(binding, 0))
                        binding.textViewAccount.isActivated = true
                    }
                }
            }
            else -> {
                // Only MutableState is checked at runtime; the Boolean type argument is erased.
                val isLoading = target as MutableState<Boolean>
                isLoading.value = false
            }
        }
    }
}
