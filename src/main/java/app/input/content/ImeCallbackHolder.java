/*
 * Holds the l_2 view that ContentCommitConnection hands committed content to.
 */
package app.input.content;

import androidx.appcompat.widget.l_2;

public final class ImeCallbackHolder {
    public final l_2 delegate;

    public ImeCallbackHolder(l_2 view) {
        this.delegate = view;
    }
}
