/*
 * Dispatches on kind: kind 0 handles an image Uri picked for FeedbackFragment, and any other kind
 * applies a user profile Resource to MobileAccessFragment. The owner and the argument are cast to
 * the types that kind expects, so a mismatch throws ClassCastException. The result is always Unit.
 */
package app.settings

import android.net.Uri
import app.callbacks2.ChatDbThunk
import app.callbacks2.DeferredAction
import app.cyneza.ui2.MobileAccessFragment
import app.session.TextUtils2
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.community.market.chat.ChatAmountLogSupplier
import files.FileUtils

internal class FragmentLambda(
   private val kind: Int,
   private val owner: BaseFragment,
) : Function1<Any?, Any?> {
   override fun invoke(o: Any?): Any? {
      when (kind) {
         0 -> {
            val fragment = owner as FeedbackFragment
            val uri = o as Uri?
            if (uri != null) {
               val logger = fragment.pickerLauncher
               logger.debug(ChatDbThunk(uri, 3))
               fragment.imageFile = FileUtils.fromUri(uri)
               logger.debug(DeferredAction(fragment, 2))
               val file = fragment.imageFile
               // A missing file is logged as length 0.
               val length = file?.length() ?: 0L
               logger.debug(ChatAmountLogSupplier(length, 1))
               fragment.setImageUri(uri)
            } else {
               fragment.imageFile = null
            }
         }

         else -> {
            val fragment = owner as MobileAccessFragment
            val resource = o as Resource<UserProfile>
            when (resource.status) {
               Status.LOADING -> {
                  fragment.setLoadingFlag(true)
               }

               Status.SUCCESS -> {
                  val companyData = resource.data
                  // Company and full name go through TextUtils2.orDash even when data is null.
                  val company = TextUtils2.orDash(companyData?.company)
                  fragment.companyName.value = company
                  val nameData = resource.data
                  val fullName = TextUtils2.orDash(nameData?.fullName)
                  fragment.fullName.value = fullName
                  // userType is set directly and becomes null when the data or its roleString is
                  // null.
                  fragment.getUserProfileViewModel().userType.value = resource.data?.roleString
                  fragment.setLoadingFlag(false)
               }

               else -> {
                  fragment.setLoadingFlag(false)
               }
            }
         }
      }
      return Unit
   }
}
