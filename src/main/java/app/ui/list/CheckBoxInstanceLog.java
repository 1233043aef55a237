package app.ui.list;

import com.jalletia.one.obtavo.model.ElreRelInstance;

import kotlin.jvm.functions.Function0;

/**
 * Deferred debug text for a checkbox click, built only when invoked. ElreRelCheckClickListener
 * logs it before storing the checked state.
 */
public final class CheckBoxInstanceLog implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ ElreRelInstance instance;

    public CheckBoxInstanceLog(int index, ElreRelInstance elreRelInstance) {
        this.index = index;
        this.instance = elreRelInstance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "checkBoxInstance.setOnClickListener: item (" + this.index + ") = " + this.instance;
    }
}
