/*
 * Routes a click to one of three actions chosen by kind, and casts owner to the fragment type that
 * action needs. Kind 0 opens the notifications screen from ActivitiesFragment. Kind 1 builds and
 * shows a terms-and-conditions dialog for the promotion stored in PromoRedemptionFragment's
 * arguments. Every other kind asks ObtaVoFragment to show its service list. The cast happens at
 * click time, so a kind paired with the wrong owner fails with ClassCastException only when the
 * view is clicked.
 */
package activities

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.jalletia.one.view.fragment.BaseFragment
import databinding.TermsAndConditionsDialogFragmentBinding
import app.dialog.AlertDialogFragment
import app.fragments.NotificationsFragment as ActivityEntryFragment
import com.jalletia.one.community.model.PromotionInfo
import app.accountsetup.ObtaVoFragment
import app.obtavo.ui.DialogDismissClickListener
import app.obtavo.ui.PromoRedemptionFragment
import app.di.LayoutIds
import app.di.ViewIds
import view.ViewFinder

/**
 * kind picks the branch in onClick, and every value other than 0 and 1 falls into the last branch.
 */
class ClickHandler(
    private val owner: BaseFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ActivitiesFragment
                fragment.getMainActivity()?.navigateTo(ActivityEntryFragment())
                return
            }
            1 -> {
                val fragment = owner as PromoRedemptionFragment
                val inflater = LayoutInflater.from(fragment.requireContext())
                // The layout is inflated with a null parent so that its root can be handed to the
                // dialog as content. The root is then cast to NestedScrollView, so the layout's
                // root must be that type.
                val dialogView = inflater.inflate(LayoutIds.terms_and_conditions_dialog_fragment, null, false)

                val scrollView = dialogView as NestedScrollView
                val button = ViewFinder.find<MaterialButton>(ViewIds.buttonCLose, dialogView)
                val container = ViewFinder.find<ConstraintLayout>(ViewIds.itemContainer, dialogView)
                val headerText = ViewFinder.find<TextView>(ViewIds.textViewHeader, dialogView)
                val bodyText = ViewFinder.find<TextView>(ViewIds.textViewTnc, dialogView)

                // Each required child is checked before use, and the first missing one is named in
                // the exception, in the order button, container, header, body. For example, if the
                // button and container are present but the header is missing, the message names
                // textViewHeader.
                if (button == null || container == null || headerText == null || bodyText == null) {
                    val missingId = when {
                        button == null -> ViewIds.buttonCLose
                        container == null -> ViewIds.itemContainer
                        headerText == null -> ViewIds.textViewHeader
                        else -> ViewIds.textViewTnc
                    }
                    val name = dialogView.getResources().getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }

                TermsAndConditionsDialogFragmentBinding(scrollView, button, bodyText)
                val dialog = AlertDialogFragment.AlertDialogFactory.create2(
                    null,
                    scrollView,
                    positiveButtonText = null,
                    negativeButtonText = null,
                    noBackground = false,
                    canceledOnTouchOutside = true,
                )
                // The close button dismisses this dialog instance, so the listener can only be
                // attached once the dialog has been created.
                button.setOnClickListener(DialogDismissClickListener(dialog))
                // The !! throws if ARG_PROMO is absent. The terms text is set before show, so the
                // dialog opens with it already filled in.
                val promoInfo = fragment.requireArguments().getParcelable<PromotionInfo>(PromoRedemptionFragment.ARG_PROMO)!!
                bodyText.text = promoInfo.termsAndConditions
                // The dialog is shown through the child fragment manager, which ties its lifecycle
                // to PromoRedemptionFragment.
                dialog.show(fragment.getChildFragmentManager(), "PromoRedemptionFragment.showTnc")
                return
            }
            else -> {
                (owner as ObtaVoFragment).showServiceList("onClick")
                return
            }
        }
    }
}
