/*
 * Kind 0 clears the fragment's error and pops the back stack. Every other kind toggles a
 * LevelState's selected flag and keeps a list of selected levels in step with it. What first and
 * second hold depends on kind, and mismatched types throw ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pelsano.details.LevelState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

public final class ToggleOrPopAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ToggleOrPopAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CalnoLorFragment calnoLorFragment = (CalnoLorFragment) this.first;
                NavController navController = (NavHostController) this.second;
                calnoLorFragment.setErrorMessage(null);
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                LevelState levelState = (LevelState) this.first;
                List list = (List) this.second;
                // A null LevelState leaves both the flag and the list untouched.
                if (levelState != null) {
                    MutableState selected = levelState.getSelected();
                    String str = levelState.getLevel();
                    // Flips the flag, so false becomes true; the new value then decides whether
                    // the level is added or removed.
                    Boolean bool = !((Boolean) ((MutableState) selected).getValue()).booleanValue();
                    ((MutableState) selected).setValue(bool);
                    // add does not check for duplicates, and remove drops only the first matching
                    // entry.
                    if (((Boolean) ((MutableState) selected).getValue()).booleanValue()) {
                        list.add(str);
                    } else {
                        list.remove(str);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
