/*
 * Callback contract that receives the CommunityFragment an event concerns.
 */
package app.ui;

public interface EventListener {
    void onEvent(CommunityFragment presenter);
}
