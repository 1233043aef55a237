package elrerel;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.google.gson.Gson;
import com.jalletia.one.obtavo.model.AcUnitInfo;

import app.util.IntentExtrasKt;
import java.util.Collections;

/**
 * Stores the unit carried in a menu item's intent as the fragment's selected unit (the key that
 * getSelectedUnit reads), shows its number in the unit field and loads the unit's AHUs.
 */
public final class UnitMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final NewRecurringExtensionFragment fragment;
    public final TextView unitField;

    public UnitMenuItemListener(NewRecurringExtensionFragment fragment, TextView unitField) {
        this.fragment = fragment;
        this.unitField = unitField;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = item.getIntent();
        AcUnitInfo unit = intent != null ? IntentExtrasKt.getParcelableExtraCompat(intent, "MENU_ITEM_UNIT", AcUnitInfo.class) : null;
        if (unit != null) {
            fragment.sharedPreferences.edit().putString("FmNewRecurringExtensionFragment#KEY_SELECTED_UNIT", new Gson().toJson(unit)).apply();
        } else {
            fragment.sharedPreferences.edit().remove("FmNewRecurringExtensionFragment#KEY_SELECTED_UNIT").apply();
        }
        unitField.setText(unit != null ? unit.getFullUnitNumber() : null);
        if (unit != null) {
            // The chosen unit's AHUs load next; their handler stores them and sets up the AHU field.
            fragment.getBinding().getTextInputLayoutAhu().setEnabled(true);
            fragment.getObtaVoViewModel().loadAcAhuInfo(Collections.singletonList(unit.getUnitId()))
                    .observe(fragment.getViewLifecycleOwner(), new ResourceStatusHandler(fragment)::invoke);
        }
        return true;
    }
}
