/*
 * Full-screen tutorial dialog that pages through TutorialInfo items in a ViewPager with a circle
 * indicator. A caller can set tutorialItems before the view is created; otherwise two built-in
 * pages are used. The got-it button is styled from DismissButtonConfig with resource fallbacks and
 * appears on the last page. Each page instantiation routes its click through ClickAction to the
 * adapter's listener, which dismisses the dialog. The close button starts hidden.
 */
package app.ble.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import compat.ColorUtils
import com.jalletia.mobileaccess.DismissButtonConfig
import me.relex.circleindicator.CircleIndicator

class TutorialDialog(val dismissButtonConfiguration: DismissButtonConfig) : DialogFragment() {
    /**
     * These four views are assigned in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  btnDismiss: ImageButton
    lateinit var  btnGotIt: Button
    lateinit var  viewPager: ViewPager
    lateinit var  viewIndicator: CircleIndicator
    /**
     * Null means use the defaults; a list set by the caller is kept, even an empty one.
     */
    var tutorialItems: ArrayList<TutorialInfo>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Style 2 is DialogFragment.STYLE_NO_FRAME.
        setStyle(2, StyleRes.AppTheme_Dialog_NoTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Each config value that is null falls back to a string or color resource.
        val buttonText = dismissButtonConfiguration.text ?: getString(StringRes.got_it)
        val buttonTextColor = dismissButtonConfiguration.textColor ?: requireContext().getColor(
            ColorRes.color_mobile_access_tutorial_btn_text
        )
        val buttonBackgroundColor = dismissButtonConfiguration.backgroundTint ?: requireContext().getColor(
            ColorRes.color_mobile_access_tutorial_btn_bg
        )

        val view = layoutInflater.inflate(LayoutRes.dialog_tutorial, group, false)
        viewIndicator = view.findViewById<CircleIndicator>(IdRes.viewCircleIndicator)!!
        btnDismiss = view.findViewById<ImageButton>(IdRes.btn_close)!!

        viewPager = view.findViewById<ViewPager>(IdRes.mViewPager)!!
        // The listener reads btnGotIt, which is only assigned further down, so no page change may
        // be dispatched before that assignment.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageScrolled(i: Int, f: Float, i2: Int) {}
            override fun onPageSelected(i: Int) {
                val items = tutorialItems
                var itemCount = 0
                if (items != null) {
                    itemCount = items.size
                }
                // Only the last page shows the "got it" button.
                btnGotIt.visibility = if (i < itemCount - 1) 4 else 0
            }
        })

        btnGotIt = view.findViewById<Button>(IdRes.btnGotIt)!!
        btnGotIt.text = buttonText
        btnGotIt.setTextColor(buttonTextColor)
        btnGotIt.backgroundTintList = ColorStateList.valueOf(buttonBackgroundColor)

        btnDismiss.visibility = View.GONE
        btnDismiss.setOnClickListener(
            FragmentClickListener2(
                this,
                0
            )
        )

        // Filled here so the adapter below always receives a list.
        if (tutorialItems == null) {
            tutorialItems = arrayListOf(
                TutorialInfo(
                    DrawableRes.icon_tutorial4,
                    resources.getString(StringRes.mobile_access_instr_card_activated)
                ), TutorialInfo(
                    DrawableRes.icon_tutorial5,
                    resources.getString(StringRes.mobile_access_instr_delete_not_app)
                )
            )
        }

        // The listener passed here is the one ClickAction calls, so tapping got-it ends in
        // dismiss().
        viewPager.adapter = (TutorialPagerAdapter(
            requireContext(),
            tutorialItems!!,
            object : TutorialDialog.ItemClickListener {
                override fun onItemClick() {
                    dismiss()
                }
            }))
        // Bound after the adapter is set, because the indicator builds its dots from the pager's
        // adapter.
        viewIndicator.setViewPager(viewPager)

        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            // -1 is MATCH_PARENT for width and height, so the dialog window fills the screen.
            dialog.getWindow()?.setLayout(-1, -1)
            dialog.getWindow()?.setBackgroundDrawable(
                ColorDrawable(
                    ColorUtils.getColor(
                        requireContext(),
                        ColorRes.color_mobile_access_tutorial_background
                    )
                )
            )
        }
    }

    interface ItemClickListener {
        fun onItemClick()
    }


    /**
     * Declared inner so instantiateItem can reach btnGotIt and the enclosing dialog.
     */
    inner class TutorialPagerAdapter(
        context: Context,
        tutorialInfoList: ArrayList<TutorialInfo>,
        val onItemClickListener: TutorialDialog.ItemClickListener
    ) :
        PagerAdapter() {
        private val inflater: LayoutInflater
        private val items: ArrayList<TutorialInfo> = tutorialInfoList

        init {
            inflater = LayoutInflater.from(context)
        }

        /**
         * Each page is keyed by its own root view, so removal and isViewFromObject compare that
         * view directly.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }


        /**
         * ViewPager may create neighbouring pages ahead of time, so btnGotIt's listener is
         * replaced by whichever page was built last. Every kind-0 ClickAction behaves the same, so
         * the position does not change the result.
         */
        override fun instantiateItem(view: ViewGroup, i: Int): Any {
            items.size
            val inflate: View = inflater.inflate(LayoutRes.item_tutorial, view, false)
            val item = items.get(i)
            inflate.findViewById<TextView>(IdRes.tvDescription)!!.text = item.description
            inflate.findViewById<ImageView>(IdRes.imgTutorial)!!.setImageResource(item.imageID)
            // Titles are always hidden; only the image and description are shown.
            inflate.findViewById<TextView>(IdRes.tvTitle)!!.visibility = View.GONE
            val textView = inflate.findViewById<TextView>(IdRes.tvNeedHelp)!!
            textView.setOnClickListener(
                NeedHelpClickListener(
                    this,
                    i,
                    textView,
                    this@TutorialDialog
                ))
            btnGotIt.setOnClickListener(ClickAction(
                this,
                i,
                this@TutorialDialog
            ))
            // The need-help text keeps its layout space but stays hidden, even though its listener
            // is already set.
            textView.visibility = View.INVISIBLE
            view.addView(inflate, 0)
            return inflate
        }
    }
}
