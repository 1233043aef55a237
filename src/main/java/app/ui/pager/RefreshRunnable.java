/*
 * Clears the host's pending flag and then calls refresh, so the flag is already false while
 * refresh runs.
 */
package app.ui.pager;

public final class RefreshRunnable implements Runnable {

    public final ViewPagerHelper host;

    public RefreshRunnable(ViewPagerHelper host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.pending = false;
        host.refresh();
    }

}
