/*
 * Renders each state of an extension resource into the details fragment's binding. Errors go to
 * the main activity's handler with an ExtensionDetailErrorAction. Loading shows the shimmer and
 * refresh indicator and hides content. Success stores the extension on the fragment, then fills
 * views in three passes: by request type, by status, then fields common to every extension. A
 * connection failure reveals the content and opens the no-network screen. Every branch except
 * ERROR dereferences the fragment's binding with !!, so the binding must exist when those states
 * arrive.
 */
package elrerel

import android.view.View
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import app.ui.list.RecurringTimeslotAdapter
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.constants.ElreRelStatus
import com.jalletia.one.obtavo.constants.ElreRelType
import com.jalletia.one.obtavo.model.ElreRel

/**
 * Implemented as a plain function type, so an instance can be passed wherever a (Resource<*>) ->
 * Unit callback is accepted.
 */
class ExtensionResourceObserver(private val fragment: ElreRelDetailsFragment): (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // When getMainActivity() returns null, the error is dropped without any visible
            // change.
            Status.ERROR -> fragment.getMainActivity()?.handleResourceError(
                resource,
                ExtensionDetailErrorAction(fragment, resource)
            )

            // Content is hidden rather than cleared, so views filled by an earlier success keep
            // their text until the next success overwrites them.
            Status.LOADING -> fragment.binding!!.run {
                rootRefreshLayout.isRefreshing = true
                rootLayout.visibility = View.GONE
                placeholderShimmer.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                // The cast is unchecked at compile time; a payload that is not an ElreRel
                // throws ClassCastException.
                val data = resource.data as ElreRel?
                fragment.elreRel = data
                if (data == null) return

                fragment.binding!!.apply {
                    subtitleText.text = data.referenceNumber
                    // Type pass: AD_HOC_ON shows the single start-to-end time row and hides both
                    // schedule groups; RECURRING shows the schedule and hides that row; any other
                    // type leaves these views as they were.
                    when (data.requestTypeEnum) {
                        ElreRelType.AD_HOC_ON -> {
                            amountInput.text = fragment.getString(StringResIds.ad_hoc)
                            primaryButton.text = fragment.getString(StringResIds.terminate_extension)
                            secondaryGroup.visibility = View.GONE
                            primaryGroup.visibility = View.GONE
                            nameLayout.visibility = View.VISIBLE
                            nameInput.text = fragment.getString(
                                StringResIds.range_dash_string,
                                data.startTime,
                                data.endTime
                            )
                        }
                        ElreRelType.RECURRING -> {
                            amountInput.text = fragment.getString(StringResIds.recurring)
                            primaryButton.text = fragment.getString(StringResIds.terminate_all_extensions)
                            val upcomingInstance = data.upcomingInstance
                            // The next-occurrence block needs both an upcoming instance and
                            // APPROVED status; a PENDING recurring extension with an upcoming
                            // instance still hides it.
                            if (upcomingInstance != null && data.statusEnum == ElreRelStatus.APPROVED) {
                                secondaryGroup.visibility = View.VISIBLE
                                captionText.text = upcomingInstance.startDate
                                errorText.text = fragment.getString(
                                    StringResIds.range_dash_string,
                                    upcomingInstance.startTime,
                                    upcomingInstance.endTime
                                )
                            } else {
                                secondaryGroup.visibility = View.GONE
                            }
                            primaryGroup.visibility = View.VISIBLE
                            // A null day list becomes an empty adapter. A new adapter replaces any
                            // earlier one, so days from a previously shown extension do not
                            // remain.
                            recyclerView.adapter = RecurringTimeslotAdapter(data.recurringDays ?: emptyList())
                            // Only an explicit true shows included; false or null shows excluded.
                            postalInput.text = if (data.includePublicHoliday == true) {
                                fragment.getString(StringResIds.included)
                            } else {
                                fragment.getString(StringResIds.excluded)
                            }
                            nameLayout.visibility = View.GONE
                        }
                        else -> Unit
                    }
                    // Status pass: every branch sets the visibility of titleText, bodyText and the
                    // email, phone, address, amount and notes layouts, so none of these keeps a
                    // state from an earlier render. Neither action button is made visible anywhere
                    // in this observer.
                    when (data.statusEnum) {
                        ElreRelStatus.PENDING -> {
                            titleText.visibility = View.VISIBLE
                            bodyText.visibility = View.GONE
                            emailLayout.visibility = View.GONE
                            phoneLayout.visibility = View.GONE
                            addressLayout.visibility = View.GONE
                            amountLayout.visibility = View.GONE
                            notesLayout.visibility = View.GONE
                        }
                        ElreRelStatus.APPROVED -> {
                            titleText.visibility = View.GONE
                            bodyText.visibility = View.GONE
                            emailLayout.visibility = View.VISIBLE
                            addressInput.text = fragment.getString(
                                StringResIds.applicant_on_date,
                                data.approvedBy,
                                data.approvalDate
                            )
                            phoneLayout.visibility = View.GONE
                            addressLayout.visibility = View.GONE
                            amountLayout.visibility = View.GONE
                            notesLayout.visibility = View.GONE
                        }
                        // Both REJECTED and TERMINATED hide both action buttons, so no terminate
                        // action is offered for a finished request. Unlisted statuses hide only
                        // the primary button.
                        ElreRelStatus.REJECTED -> {
                            titleText.visibility = View.GONE
                            bodyText.visibility = View.VISIBLE
                            bodyText.text = fragment.getString(StringResIds.rejected)
                            phoneLayout.visibility = View.VISIBLE
                            countryInput.text = fragment.getString(
                                StringResIds.applicant_on_date,
                                data.rejectedBy,
                                data.rejectionDate
                            )
                            addressLayout.visibility = View.VISIBLE
                            notesInput.text = data.rejectionReason
                            emailLayout.visibility = View.GONE
                            amountLayout.visibility = View.GONE
                            notesLayout.visibility = View.GONE
                            secondaryButton.visibility = View.GONE
                            primaryButton.visibility = View.GONE
                        }
                        ElreRelStatus.TERMINATED -> {
                            bodyText.visibility = View.VISIBLE
                            bodyText.text = fragment.getString(StringResIds.terminated)
                            titleText.visibility = View.GONE
                            amountLayout.visibility = View.VISIBLE
                            dateInput.text = fragment.getString(
                                StringResIds.applicant_on_date,
                                data.terminatedBy,
                                data.terminationDate
                            )
                            notesLayout.visibility = View.VISIBLE
                            timeInput.text = data.terminationReason
                            emailLayout.visibility = View.GONE
                            phoneLayout.visibility = View.GONE
                            addressLayout.visibility = View.GONE
                            secondaryButton.visibility = View.GONE
                            primaryButton.visibility = View.GONE
                        }
                        else -> {
                            titleText.visibility = View.GONE
                            bodyText.visibility = View.GONE
                            emailLayout.visibility = View.GONE
                            phoneLayout.visibility = View.GONE
                            addressLayout.visibility = View.GONE
                            amountLayout.visibility = View.GONE
                            notesLayout.visibility = View.GONE
                            primaryButton.visibility = View.GONE
                        }
                    }
                    // Common pass: these fields and the applied-by row are set for every non-null
                    // payload, whatever its type or status.
                    codeInput.text = data.unitNumber
                    emailInput.text = data.ahuName
                    // The same range_dash_string format used for times here joins the start and
                    // end dates.
                    cityInput.text = fragment.getString(StringResIds.range_dash_string, data.startDate, data.endDate)
                    phoneInput.text = fragment.getString(
                        StringResIds.applicant_on_date,
                        data.appliedBy,
                        data.applicationDate
                    )
                    // Content is revealed and the loading indicators stopped only after every
                    // field above is set.
                    rootLayout.visibility = View.VISIBLE
                    placeholderShimmer.visibility = View.GONE
                    rootRefreshLayout.isRefreshing = false
                }
            }

            // Unlike SUCCESS, this branch reveals rootLayout without filling it. It therefore
            // shows whatever the last success rendered, or the layout's initial content if no
            // success has arrived.
            Status.CONNECTION_FAILURE -> {
                fragment.binding!!.run {
                    rootRefreshLayout.isRefreshing = false
                    rootLayout.visibility = View.VISIBLE
                    placeholderShimmer.visibility = View.GONE
                }
                // With no activity attached, the no-network screen is skipped, but the views above
                // are still reset.
                fragment.getMainActivity()?.let { MainActivityNavigator.showNoNetwork(it) }
            }
        }
    }
}
