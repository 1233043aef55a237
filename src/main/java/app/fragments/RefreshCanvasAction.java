/*
 * One holder serves two callbacks. A swipe-to-refresh re-runs observeConfig on a
 * NotificationsFragment target, and a canvas operation passes the canvas to a static
 * NavigationView call. Each callback casts the same target, so an instance only works for the
 * callback matching its target's type.
 */
package app.fragments;

import android.graphics.Canvas;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;

public final class RefreshCanvasAction implements SwipeRefreshLayout.OnRefreshListener, CanvasCompat.CanvasOperation {
    public final Object target;

    public RefreshCanvasAction(Object obj) {
        this.target = obj;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ((NotificationsFragment) this.target).observeConfig();
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        NavigationView.a((NavigationView) this.target, canvas);
    }
}
