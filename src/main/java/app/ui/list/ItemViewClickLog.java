/*
 * Deferred debug text for a tap on an instance row. ElreRelCheckBoxClickListener passes it to its
 * logger before toggling the checkbox.
 */
package app.ui.list;

import com.jalletia.one.obtavo.model.ElreRelInstance;

import kotlin.jvm.functions.Function0;

public final class ItemViewClickLog implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ ElreRelInstance instance;


    public ItemViewClickLog(int index, ElreRelInstance elreRelInstance) {
        this.index = index;
        this.instance = elreRelInstance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "itemView.setOnClickListener: item (" + this.index + ") = " + this.instance;
    }
}
