/*
 * Holds the views of one screen whose root is a SwipeRefreshLayout. They are five buttons, two
 * shimmer placeholders, a Flow, seven groups, two icons, a nested ConstraintLayout, two lists,
 * fifteen edit fields, six input layouts and eleven text views. Every reference comes in through
 * the constructor and lands in a public final field. The class never looks views up and carries no
 * state beyond them. getRoot returns the SwipeRefreshLayout given as rootView.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScreenBinding implements ViewBinding {
    /**
     * getRoot returns this field. It shares its type with swipeRefresh, and nothing here ensures
     * the two are the same object.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;
    /**
     * Four of the five buttons are typed as plain Button. Only actionButton4 is a MaterialButton,
     * so it alone exposes the Material API without a cast.
     */
    @NonNull
    public final Button buttonView1;
    @NonNull
    public final Button buttonView2;
    @NonNull
    public final Button buttonView3;
    @NonNull
    public final MaterialButton actionButton4;
    @NonNull
    public final Button buttonView5;
    /**
     * One of two ShimmerFrameLayout fields; listShimmer is the other. The class ties neither one
     * to a list, so callers must pick the right one.
     */
    @NonNull
    public final ShimmerFrameLayout placeholderShimmer;
    /**
     * A Flow arranges the views it references inside its ConstraintLayout, and holding it lets
     * callers change that arrangement at runtime.
     */
    @NonNull
    public final Flow chainView;
    /**
     * Seven Group fields. Setting a Group's visibility applies to every view it references, so one
     * call shows or hides a whole block of the screen.
     */
    @NonNull
    public final Group groupView1;
    @NonNull
    public final Group groupView2;
    @NonNull
    public final Group groupView3;
    @NonNull
    public final Group groupView4;
    @NonNull
    public final Group groupView5;
    @NonNull
    public final Group groupView6;
    @NonNull
    public final Group groupView7;
    @NonNull
    public final ImageView iconView1;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final ConstraintLayout layout01;
    @NonNull
    public final ShimmerFrameLayout listShimmer;
    /**
     * No adapter or layout manager is set here. Callers must attach both to each list before it
     * shows any rows.
     */
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The class keeps fifteen edit fields and six TextInputLayout fields with no link between
     * them. Any pairing follows the view tree rather than the numbering.
     */
    @NonNull
    public final TextInputEditText textInputView1;
    @NonNull
    public final TextInputEditText textInputView2;
    @NonNull
    public final TextInputEditText textInputView3;
    @NonNull
    public final TextInputEditText textInputView4;
    @NonNull
    public final TextInputEditText textInputView5;
    @NonNull
    public final TextInputEditText textInputView6;
    @NonNull
    public final TextInputEditText textInputView7;
    @NonNull
    public final TextInputEditText textInputView8;
    @NonNull
    public final TextInputEditText textInputView9;
    @NonNull
    public final TextInputEditText textInputView10;
    @NonNull
    public final TextInputEditText textInputView11;
    @NonNull
    public final TextInputEditText textInputView12;
    @NonNull
    public final TextInputEditText textInputView13;
    @NonNull
    public final TextInputEditText textInputView14;
    @NonNull
    public final TextInputEditText textInputView15;
    @NonNull
    public final TextInputLayout textLayoutView1;
    @NonNull
    public final TextInputLayout textLayoutView2;
    @NonNull
    public final TextInputLayout textLayoutView3;
    @NonNull
    public final TextInputLayout textLayoutView4;
    @NonNull
    public final TextInputLayout textLayoutView5;
    @NonNull
    public final TextInputLayout textLayoutView6;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView labelView1;
    @NonNull
    public final TextView labelView2;
    @NonNull
    public final TextView labelView3;
    @NonNull
    public final TextView labelView4;
    @NonNull
    public final TextView labelView5;
    @NonNull
    public final TextView labelView6;

    /**
     * Takes fifty-four views in field order and assigns each one unchanged. Long runs of
     * same-typed parameters, such as the fifteen edit fields and the eleven text views, mean a
     * misordered call still compiles and binds the wrong view.
     */
    public FormScreenBinding(@NonNull SwipeRefreshLayout rootView,
                             @NonNull Button buttonView1,
                             @NonNull Button buttonView2,
                             @NonNull Button buttonView3,
                             @NonNull MaterialButton actionButton4,
                             @NonNull Button buttonView5,
                             @NonNull ShimmerFrameLayout placeholderShimmer,
                             @NonNull Flow chainView,
                             @NonNull Group groupView1,
                             @NonNull Group groupView2,
                             @NonNull Group groupView3,
                             @NonNull Group groupView4,
                             @NonNull Group groupView5,
                             @NonNull Group groupView6,
                             @NonNull Group groupView7,
                             @NonNull ImageView iconView1,
                             @NonNull ImageView iconView2,
                             @NonNull ConstraintLayout layout01,
                             @NonNull ShimmerFrameLayout listShimmer,
                             @NonNull RecyclerView recyclerView1,
                             @NonNull RecyclerView recyclerView2,
                             @NonNull SwipeRefreshLayout swipeRefresh,
                             @NonNull TextInputEditText textInputView1,
                             @NonNull TextInputEditText textInputView2,
                             @NonNull TextInputEditText textInputView3,
                             @NonNull TextInputEditText textInputView4,
                             @NonNull TextInputEditText textInputView5,
                             @NonNull TextInputEditText textInputView6,
                             @NonNull TextInputEditText textInputView7,
                             @NonNull TextInputEditText textInputView8,
                             @NonNull TextInputEditText textInputView9,
                             @NonNull TextInputEditText textInputView10,
                             @NonNull TextInputEditText textInputView11,
                             @NonNull TextInputEditText textInputView12,
                             @NonNull TextInputEditText textInputView13,
                             @NonNull TextInputEditText textInputView14,
                             @NonNull TextInputEditText textInputView15,
                             @NonNull TextInputLayout textLayoutView1,
                             @NonNull TextInputLayout textLayoutView2,
                             @NonNull TextInputLayout textLayoutView3,
                             @NonNull TextInputLayout textLayoutView4,
                             @NonNull TextInputLayout textLayoutView5,
                             @NonNull TextInputLayout textLayoutView6,
                             @NonNull TextView titleView,
                             @NonNull TextView subtitleView,
                             @NonNull TextView bodyView,
                             @NonNull TextView captionView,
                             @NonNull TextView errorView,
                             @NonNull TextView labelView1,
                             @NonNull TextView labelView2,
                             @NonNull TextView labelView3,
                             @NonNull TextView labelView4,
                             @NonNull TextView labelView5,
                             @NonNull TextView labelView6) {
        // There are no null checks: a null argument is stored and fails only later, at first use.
        this.rootView = rootView;
        this.buttonView1 = buttonView1;
        this.buttonView2 = buttonView2;
        this.buttonView3 = buttonView3;
        this.actionButton4 = actionButton4;
        this.buttonView5 = buttonView5;
        this.placeholderShimmer = placeholderShimmer;
        this.chainView = chainView;
        this.groupView1 = groupView1;
        this.groupView2 = groupView2;
        this.groupView3 = groupView3;
        this.groupView4 = groupView4;
        this.groupView5 = groupView5;
        this.groupView6 = groupView6;
        this.groupView7 = groupView7;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.layout01 = layout01;
        this.listShimmer = listShimmer;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.swipeRefresh = swipeRefresh;
        this.textInputView1 = textInputView1;
        this.textInputView2 = textInputView2;
        this.textInputView3 = textInputView3;
        this.textInputView4 = textInputView4;
        this.textInputView5 = textInputView5;
        this.textInputView6 = textInputView6;
        this.textInputView7 = textInputView7;
        this.textInputView8 = textInputView8;
        this.textInputView9 = textInputView9;
        this.textInputView10 = textInputView10;
        this.textInputView11 = textInputView11;
        this.textInputView12 = textInputView12;
        this.textInputView13 = textInputView13;
        this.textInputView14 = textInputView14;
        this.textInputView15 = textInputView15;
        this.textLayoutView1 = textLayoutView1;
        this.textLayoutView2 = textLayoutView2;
        this.textLayoutView3 = textLayoutView3;
        this.textLayoutView4 = textLayoutView4;
        this.textLayoutView5 = textLayoutView5;
        this.textLayoutView6 = textLayoutView6;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.captionView = captionView;
        this.errorView = errorView;
        this.labelView1 = labelView1;
        this.labelView2 = labelView2;
        this.labelView3 = labelView3;
        this.labelView4 = labelView4;
        this.labelView5 = labelView5;
        this.labelView6 = labelView6;
    }

    /**
     * Returns the first constructor argument, whatever object was passed as swipeRefresh.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
