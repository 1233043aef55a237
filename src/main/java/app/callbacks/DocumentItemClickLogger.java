/*
 * Builds a click log line from the captured index and item only when invoke is called; for
 * example, index 3 gives "onItemClicked: (3) " followed by the item's toString.
 */
package app.callbacks;

import com.jalletia.one.obtavo.model.DocumentInfo;

import kotlin.jvm.functions.Function0;

public final class DocumentItemClickLogger implements Function0 {
    public final int index;
    public final DocumentInfo item;

    public DocumentItemClickLogger(int index, DocumentInfo item) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return "onItemClicked: (" + index + ") " + item;
    }

}
