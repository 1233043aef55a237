/*
 * Runs a password-change screen with three fields (current, new and confirm) and a title-bar Save
 * action. onCreateView inflates the layout and stores it in the binding field, which onViewCreated
 * and validateForm then read. onConfigureTitleBar sets Cancel and Save labels and starts with Save
 * hidden. Every edit to any field runs validateForm, which updates each field's error and shows
 * Save only when the whole form passes.
 */
package app.inject

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.view.activity.EndTimeAction
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.market.chat.ChatDeferredAction
import java.util.regex.Pattern
import res.R
import ui.binding.ChangePasswordBinding
import app.view.bridge.addTextChangeListener
class ChangePasswordFragment : InjectedFragmentB() {

  var binding: ChangePasswordBinding? = null

  lateinit var sharedPreferences: SharedPreferences
  private val viewModel: AuthViewModel by viewModels()
  val authViewModelLazy: Lazy<AuthViewModel> = lazy { viewModel }


  companion object {
    const val defaultValue = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = ChangePasswordBinding.inflate(inflater, container, false).apply {
      // Inside its own initializer the local val is not yet in scope, so this assignment sets the
      // fragment's binding field.
      binding = this
    }
    binding.textInputEditNewPassword.onFocusChangeListener = FocusVisibilityListener(this)
    return binding.root
  }

  override fun getMainActivity(): MainActivity? = activity as? MainActivity

  override fun onConfigureTitleBar() {
    mainActivity?.run {
      updateState()
      setSubtitle(null)
      setDrawableAsync(null)
      setTextAsync(resources.getText(R.string.cancel))
      setBusy(true)
      observeListener(EndTimeAction(this, 1))
      setDrawable(null)
      setRightText(resources.getText(R.string.save))
      // Save starts hidden; only validateForm shows it again.
      setTextVisible(false)
      launchAction(ChatDeferredAction(this@ChangePasswordFragment, 1))
    }
  }


  // Save is enabled only when every field is filled in and valid; empty fields show no error.
  fun validateForm() {
    // At least one digit, lower- and upper-case letter and special character, no whitespace, length 4+.
    val rePassword = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\\$%\\^&\\-\\+\\=\\(\\)\\.])(?=\\S+$).{4,}$")
    val invalidPasswordMsg = getString(R.string.error_invalid_password)
    val passwordNotMatchMsg = getString(R.string.error_password_mismatch)

    with(binding!!) {
      val currentBlank = textInputEditCurrentPassword.text.isNullOrBlank()
      // A blank field counts as valid so it shows no error, but the blank flag still keeps Save
      // hidden. "Ab1!" matches the pattern; "abc1!" fails for lack of an upper-case letter.
      val currentPasswordValid = rePassword.matcher(textInputEditCurrentPassword.text.toString()).matches() || currentBlank
      textInputLayoutCurrentPassword.error = if (currentPasswordValid) null else invalidPasswordMsg

      val passwordBlank = textInputEditNewPassword.text.isNullOrBlank()
      val passwordValid = rePassword.matcher(textInputEditNewPassword.text.toString()).matches() || passwordBlank
      textInputLayoutNewPassword.error = if (passwordValid) null else invalidPasswordMsg

      val confirmBlank = textInputEditConfirmPassword.text.isNullOrBlank()
      // This is true when the confirmation equals the new password or is blank. With new "Ab1!"
      // and confirm "Ab1" it is false, so the mismatch error appears.
      val passwordDoNotMatch = textInputEditConfirmPassword.text.contentEquals(
        textInputEditNewPassword.text) || confirmBlank
      textInputLayoutConfirmPassword.error = if (passwordDoNotMatch) null else passwordNotMatchMsg

      // Save needs all three checks to pass and no field blank. Three blank fields pass every
      // check yet still keep Save hidden.
      mainActivity?.setTextVisible(currentPasswordValid && passwordValid && passwordDoNotMatch && !currentBlank && !passwordBlank && !confirmBlank)
    }
  }



  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding!!) {
      // Each edit re-checks all three fields, because the confirm result depends on the new
      // password.
      textInputEditCurrentPassword.addTextChangeListener { validateForm() }
      textInputEditNewPassword.addTextChangeListener { validateForm() }
      textInputEditConfirmPassword.addTextChangeListener { validateForm() }
    }
  }
}
