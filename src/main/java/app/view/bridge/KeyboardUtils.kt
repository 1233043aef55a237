/*
 * Hides the soft keyboard for the activity's focused window through InputMethodManager.
 */
package app.view.bridge

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.jalletia.one.view.fragment.LogMessageFunction
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.logger

val keyboardLazyProvider = KotlinLogging.logger(LogMessageFunction(3))

fun AppCompatActivity.hideKeyboard() {
    val imm = getSystemService(InputMethodManager::class.java)
    // With no focused view the token is null; a missing InputMethodManager skips the call.
    imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 2)
}
