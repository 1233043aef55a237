/*
 * Holds the views of one screen whose root is a SwipeRefreshLayout: two buttons, a shimmer
 * placeholder, two groups, a nested ConstraintLayout, a list, twelve edit fields, six input
 * layouts and five text views. Each reference arrives through the constructor and is kept in a
 * public final field. The class does no lookups and has no state beyond these references. getRoot
 * exposes the SwipeRefreshLayout passed as rootView.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ElreRelAdapter implements ViewBinding {
    /**
     * getRoot returns this field. It has the same type as swipeRefresh, and the constructor stores
     * both unchanged without checking whether they are one object.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;
    @NonNull
    public final Button button01;
    @NonNull
    public final Button button02;
    /**
     * This class only holds the ShimmerFrameLayout; starting or stopping the shimmer is up to
     * callers.
     */
    @NonNull
    public final ShimmerFrameLayout placeholderShimmer;
    /**
     * Setting a Group's visibility applies to every view it references in its ConstraintLayout, so
     * each group shows or hides several views with one call.
     */
    @NonNull
    public final Group group01;
    @NonNull
    public final Group group02;
    @NonNull
    public final ConstraintLayout layout02;
    @NonNull
    public final RecyclerView recyclerView1;
    /**
     * Stored separately from rootView. Code that toggles refreshing acts on whichever object the
     * caller supplied here.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The class keeps twelve edit fields and six TextInputLayout fields with no link between them.
     * Any pairing comes from the view tree, not from the numbering.
     */
    @NonNull
    public final TextInputEditText textInput01;
    @NonNull
    public final TextInputEditText textInput02;
    @NonNull
    public final TextInputEditText textInput03;
    @NonNull
    public final TextInputEditText textInput04;
    @NonNull
    public final TextInputEditText textInput05;
    @NonNull
    public final TextInputEditText textInput06;
    @NonNull
    public final TextInputEditText textInput07;
    @NonNull
    public final TextInputEditText textInput08;
    @NonNull
    public final TextInputEditText textInput09;
    @NonNull
    public final TextInputEditText textInput10;
    @NonNull
    public final TextInputEditText textInput11;
    @NonNull
    public final TextInputEditText textInput12;
    @NonNull
    public final TextInputLayout textInputLayout01;
    @NonNull
    public final TextInputLayout textInputLayout02;
    @NonNull
    public final TextInputLayout textInputLayout03;
    @NonNull
    public final TextInputLayout textInputLayout04;
    @NonNull
    public final TextInputLayout textInputLayout05;
    @NonNull
    public final TextInputLayout textInputLayout06;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView secondary;
    @NonNull
    public final TextView tertiary;
    @NonNull
    public final TextView fourth;
    @NonNull
    public final TextView fifth;

    /**
     * Takes thirty-two views in field order and stores each one unchanged. Long runs of parameters
     * share a type, so a misordered call still compiles and puts a view in the wrong field.
     */
    public ElreRelAdapter(@NonNull SwipeRefreshLayout rootView,
                              @NonNull Button button01,
                              @NonNull Button button02,
                              @NonNull ShimmerFrameLayout placeholderShimmer,
                              @NonNull Group group01,
                              @NonNull Group group02,
                              @NonNull ConstraintLayout layout02,
                              @NonNull RecyclerView recyclerView1,
                              @NonNull SwipeRefreshLayout swipeRefresh,
                              @NonNull TextInputEditText textInput01,
                              @NonNull TextInputEditText textInput02,
                              @NonNull TextInputEditText textInput03,
                              @NonNull TextInputEditText textInput04,
                              @NonNull TextInputEditText textInput05,
                              @NonNull TextInputEditText textInput06,
                              @NonNull TextInputEditText textInput07,
                              @NonNull TextInputEditText textInput08,
                              @NonNull TextInputEditText textInput09,
                              @NonNull TextInputEditText textInput10,
                              @NonNull TextInputEditText textInput11,
                              @NonNull TextInputEditText textInput12,
                              @NonNull TextInputLayout textInputLayout01,
                              @NonNull TextInputLayout textInputLayout02,
                              @NonNull TextInputLayout textInputLayout03,
                              @NonNull TextInputLayout textInputLayout04,
                              @NonNull TextInputLayout textInputLayout05,
                              @NonNull TextInputLayout textInputLayout06,
                              @NonNull TextView titleView,
                              @NonNull TextView secondary,
                              @NonNull TextView tertiary,
                              @NonNull TextView fourth,
                              @NonNull TextView fifth) {
        // There are no null checks here: @NonNull is only an annotation, so a null argument is
        // stored and fails later, at first use.
        this.rootView = rootView;
        this.button01 = button01;
        this.button02 = button02;
        this.placeholderShimmer = placeholderShimmer;
        this.group01 = group01;
        this.group02 = group02;
        this.layout02 = layout02;
        this.recyclerView1 = recyclerView1;
        this.swipeRefresh = swipeRefresh;
        this.textInput01 = textInput01;
        this.textInput02 = textInput02;
        this.textInput03 = textInput03;
        this.textInput04 = textInput04;
        this.textInput05 = textInput05;
        this.textInput06 = textInput06;
        this.textInput07 = textInput07;
        this.textInput08 = textInput08;
        this.textInput09 = textInput09;
        this.textInput10 = textInput10;
        this.textInput11 = textInput11;
        this.textInput12 = textInput12;
        this.textInputLayout01 = textInputLayout01;
        this.textInputLayout02 = textInputLayout02;
        this.textInputLayout03 = textInputLayout03;
        this.textInputLayout04 = textInputLayout04;
        this.textInputLayout05 = textInputLayout05;
        this.textInputLayout06 = textInputLayout06;
        this.titleView = titleView;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Returns the rootView field rather than swipeRefresh, so callers always get the first
     * constructor argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
