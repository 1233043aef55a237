/*
 * Single-method callback that receives a BaseActivity, usable as a lambda target.
 */
package com.jalletia.one.view.activity;

public interface ActivityConsumer {
    void accept(BaseActivity activity);
}
