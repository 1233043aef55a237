/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

public interface CalnoLorListener {
}
