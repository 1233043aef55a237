/*
 * On invoke, builds the debug line for binding an instance row, naming its index and the
 * instance's string form.
 */
package app.ui.list;

import com.jalletia.one.obtavo.model.ElreRelInstance;

import kotlin.jvm.functions.Function0;

public final class ElreRelLogMessageA implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ ElreRelInstance instance;

    public ElreRelLogMessageA(int index, ElreRelInstance elreRelInstance) {
        this.index = index;
        this.instance = elreRelInstance;
    }

    public final Object invoke() {

        return "onBindViewHolder: item (" + this.index + ") = " + this.instance;
    }
}
