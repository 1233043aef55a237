/*
 * Reads a checkbox's current checked value without changing it. It stores that value in the
 * adapter's checkedStates under the bound position, then reports it with the instance to the
 * adapter's itemClickListener.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.obtavo.model.ElreRelInstance;

import kotlin.Pair;

import ui.binding.ExtensionInstanceItemBinding;

public final class ElreRelCheckClickListener implements View.OnClickListener {
    public final /* synthetic */ ExtensionInstanceAdapter.ExtensionInstanceViewHolder callbacks;
    public final /* synthetic */ ExtensionInstanceAdapter adapterHost;
    public final /* synthetic */ ExtensionInstanceItemBinding holder;
    public final /* synthetic */ ElreRelInstance instance;
    public final /* synthetic */ int position;

    public ElreRelCheckClickListener(int position, ElreRelInstance elreRelInstance, ExtensionInstanceItemBinding extensionInstanceItemBinding, ExtensionInstanceAdapter.ExtensionInstanceViewHolder viewHolder, ExtensionInstanceAdapter adapter) {
        this.callbacks = viewHolder;
        this.adapterHost = adapter;
        this.position = position;
        this.holder = extensionInstanceItemBinding;
        this.instance = elreRelInstance;
    }

    public final void onClick(View view) {

        // Logs through a CheckBoxInstanceLog, whose text is built only when it is invoked.
        this.callbacks.lazyAction.debug(new CheckBoxInstanceLog(position, instance));
        ExtensionInstanceAdapter adapter = adapterHost;
        // checkedStates is written before the callback runs, so a handler that reads it already
        // sees this value.
        adapter.checkedStates.put(position, holder.checkBox.isChecked());
        adapter.itemClickListener.onItemClicked(position, new Pair(instance, holder.checkBox.isChecked()));
    }
}
