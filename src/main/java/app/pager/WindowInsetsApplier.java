/*
 * Spreads window insets through a pager. When the check on the result of ViewCompat.h passes, that
 * result is returned unchanged; otherwise its four side values seed a reused rectangle, the result
 * is passed to ViewCompat.b for each child, and each side keeps the smallest value seen. The
 * returned insets come from f applied to those four minimums.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class WindowInsetsApplier implements OnApplyWindowInsetsListener {
    public final Rect insetsRect;
    public final ViewPager viewPager;

    public WindowInsetsApplier(ViewPager viewPager) {
        this.viewPager = viewPager;
        // One rectangle is made per applier; all four sides are rewritten at the start of each
        // pass, so nothing carries over between calls.
        this.insetsRect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.h(v, insets);
        if (applied.a.n()) {
            return applied;
        }
        int left = applied.b();
        Rect rect = this.insetsRect;
        rect.left = left;
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        ViewPager viewPager = this.viewPager;
        int childCount = viewPager.getChildCount();
        // With no children the loop is skipped and the four sides keep the values read from
        // applied.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.b(viewPager.getChildAt(i), applied);
            // Sides can only shrink: if applied gives left 24 and one child reports 0, left ends
            // at 0.
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }
}
