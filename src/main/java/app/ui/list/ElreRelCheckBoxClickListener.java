/*
 * Handles a tap on an instance row. It flips the row's checkbox itself, then stores the new state
 * under the bound position and reports it.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.obtavo.model.ElreRelInstance;

import kotlin.Pair;

import ui.binding.ExtensionInstanceItemBinding;

public final class ElreRelCheckBoxClickListener implements View.OnClickListener {
    public final /* synthetic */ ExtensionInstanceAdapter.ExtensionInstanceViewHolder callbacks;
    public final /* synthetic */ ExtensionInstanceItemBinding holder;
    public final /* synthetic */ ExtensionInstanceAdapter host;
    public final /* synthetic */ ElreRelInstance instance;
    public final /* synthetic */ int position;

    public ElreRelCheckBoxClickListener(int position, ElreRelInstance elreRelInstance, ExtensionInstanceItemBinding extensionInstanceItemBinding, ExtensionInstanceAdapter.ExtensionInstanceViewHolder viewHolder, ExtensionInstanceAdapter adapter) {

        this.callbacks = viewHolder;
        this.holder = extensionInstanceItemBinding;
        this.host = adapter;
        this.position = position;
        this.instance = elreRelInstance;
    }

    public final void onClick(View view) {

        // Passes a message object rather than a string, so the log text is formed only when that
        // object is invoked.
        this.callbacks.lazyAction.debug(new ItemViewClickLog(position, instance));
        // The toggle comes first so that checkedStates and the Pair below both read the flipped
        // value. For example, a box that was unchecked is stored and reported as true.
        this.holder.checkBox.setChecked(true ^ this.holder.checkBox.isChecked());
        ExtensionInstanceAdapter adapter = this.host;
        adapter.checkedStates.put(position, this.holder.checkBox.isChecked());
        // Reports the captured position, with the instance and its checked value packed into a
        // Pair.
        adapter.itemClickListener.onItemClicked(position, new Pair(instance, this.holder.checkBox.isChecked()));
    }
}
