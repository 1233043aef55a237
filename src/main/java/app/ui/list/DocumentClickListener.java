/*
 * Passes a tap on a document row to the holder's clickListener, together with the position and
 * document fixed when the listener was created.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.obtavo.model.DocumentInfo;

public final class DocumentClickListener implements View.OnClickListener {
    public final /* synthetic */ DocumentAdapter.DocumentViewHolder callbacks;
    public final /* synthetic */ DocumentInfo document;
    public final /* synthetic */ int position;

    public DocumentClickListener(DocumentAdapter.DocumentViewHolder documentViewHolder, int position, DocumentInfo documentInfo) {
        this.callbacks = documentViewHolder;
        this.position = position;
        this.document = documentInfo;
    }

    public final void onClick(View view) {
        // clickListener is read from the holder on each tap, not captured.
        this.callbacks.clickListener.onItemClicked(position, this.document);
    }
}
