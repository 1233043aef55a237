/*
 * Base fragment that can leave a result Bundle for the fragments shown again after it is popped,
 * and can receive such results from fragments popped above it. JalletiaActivity reads popResult
 * through getFragmentResult, clears it with clearPopResult and calls onResumeFromPoppedFragment on
 * the restored fragments.
 */
package app.view.bridge

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.CoroutineLauncher
import com.jalletia.one.view.activity.NavigationLogMessage
import kotlinx.coroutines.Dispatchers
import rx.LazyFactory

/**
 * Pass false to allow hosting in an activity that is not a JalletiaActivity.
 */
abstract class JalletiaFragment @JvmOverloads constructor(
    private val ensureJalletiaActivityParent: Boolean = true
) : Fragment() {

    companion object {
        const val POP_RESULT_FRAGMENT_TAG = "JalletiaFragment#POP_RESULT_FRAGMENT_TAG"
        const val POP_RESULT_FRAGMENT_FULL_CLASS_NAME = "JalletiaFragment#POP_RESULT_FRAGMENT_FULL_CLASS_NAME"
        const val POP_RESULT_FRAGMENT_SIMPLE_CLASS_NAME = "JalletiaFragment#POP_RESULT_FRAGMENT_SIMPLE_CLASS_NAME"
    }

    /**
     * Set by setPopResult, read and cleared by JalletiaActivity when this fragment is popped.
     */
    private var popResult: Bundle? = null
    private val resultEvents = LazyFactory.create {}

    internal fun getFragmentResult(): Bundle? {
        return popResult
    }

    internal fun clearPopResult() {
        popResult = null
    }

    override fun onResume() {
        super.onResume()
        resultEvents.post(NavigationLogMessage(this, 2))
        // requireActivity throws when the fragment is not attached. The parent check then runs on
        // every resume, after the log event is posted.
        val parent = requireActivity()
        if (ensureJalletiaActivityParent && parent !is JalletiaActivity) {
            throw IllegalStateException("Parent activity must be JalletiaActivity")
        }
    }

    /**
     * Receives null when the popped fragment never set a result; the base version only posts two
     * log lambdas.
     */
    open fun onResumeFromPoppedFragment(result: Bundle?) {
        resultEvents.post { "onResumeFromPoppedFragment: javaClass = $javaClass" }
        resultEvents.post { "onResumeFromPoppedFragment: result = $result" }
    }

    internal fun onResumeFromPoppedFragmentInternal(result: Bundle?) {
        with(CoroutineLauncher) {
            // Defers the hook to the Main dispatcher through CoroutineLauncher.launchOnLifecycle.
            launchOnLifecycle(Dispatchers.Main) {
                onResumeFromPoppedFragment(result)
            }
        }
    }

    fun setPopResult(result: Bundle?) {
        // The tag and class names are written into the caller's own Bundle, so that object is
        // modified. A null argument clears any pending result without adding them.
        result?.putString(POP_RESULT_FRAGMENT_TAG, tag)
        result?.putString(POP_RESULT_FRAGMENT_FULL_CLASS_NAME, this::class.qualifiedName)
        result?.putString(POP_RESULT_FRAGMENT_SIMPLE_CLASS_NAME, this::class.simpleName)
        popResult = result
    }
}
