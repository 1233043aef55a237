/*
 * Base activity that builds its view binding through the factory given to the constructor and sets
 * its root as content. It then passes every text view's size through TextScaler and only
 * afterwards calls the subclass's onViewReady.
 */
package ui.base

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import util.TextScaler

abstract class BaseBindingActivity<T : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> T
) : AppCompatActivity() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    abstract fun onViewReady()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)

        val rootView = binding.root

        // Collects every view of the hierarchy, children before their parent
        fun flattenViews(view: View): List<View> {
            // A ViewGroup with no children is returned alone, like a leaf view.
            return if (view is ViewGroup && view.childCount != 0) {
                view.children.toList().flatMap { child -> flattenViews(child) } + view
            } else {
                listOf(view)
            }
        }

        val allViews = flattenViews(rootView)

        // The three type checks exclude one another, so each text view is rescaled at most once.
        // Any view that is not a TextView is left alone.
        allViews.forEach { view ->
            if (view is android.widget.TextView && view !is AppCompatTextView && view !is AppCompatButton) {
                // textSize is read in pixels and truncated, so 42.6 becomes 42 before scaling. The
                // scaled value is then applied as sp.
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    TextScaler.scaledTextSize(
                        this,
                        view.textSize.toInt()
                    ).toFloat()
                )
            }

            if (view is AppCompatTextView) {
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    TextScaler.scaledTextSize(
                        this,
                        view.textSize.toInt()
                    ).toFloat()
                )
            }

            if (view is AppCompatButton) {
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    TextScaler.scaledTextSize(
                        this,
                        view.textSize.toInt()
                    ).toFloat()
                )
            }
        }

        onViewReady()
    }
}
