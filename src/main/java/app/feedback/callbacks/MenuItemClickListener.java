/*
 * Handles a popup menu choice by reading the request type carried in the menu item's intent
 * extras, writing its label into the search field and recording it on the fragment.
 */
package app.feedback.callbacks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.util.IntentExtrasKt;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.one.common.model.SystemData;

/**
 * Reads the {@link SystemData} attached to the clicked menu item, shows its label in the field
 * and stores it on the fragment.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final TextInputEditText searchField;
    public final HandymanFragment fragment;

    public MenuItemClickListener(TextInputEditText searchField, HandymanFragment fragment) {this.searchField = searchField;this.fragment = fragment;}

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        SystemData requestType;
        // Menu items built without an intent give null here, which leaves the request type null.
        Intent intent = it.getIntent();
        if (intent != null) {
            requestType = IntentExtrasKt.getParcelableExtraCompat(intent, "MENU_ITEM_REQUEST_TYPE", SystemData.class);
        } else {
            requestType = null;
        }
        // A null request type sets null text, which clears the field.
        searchField.setText(requestType != null ? requestType.getLabel() : null);
        // Stored even when null, so choosing an item without data clears any earlier selection on
        // the fragment.
        fragment.setSystemData(requestType);
        // Returning true marks the click as handled.
        return true;
    }
}
