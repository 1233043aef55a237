package com.jalletia.one.view.activity;

/**
 * The activity component as InjectableActivity sees it: it sets the fields of an activity that
 * has no injector of its own.
 */
public interface ActivityComponent {
    void injectActivity(BaseActivity activity);
}
