/*
 * Forwards a tap on a row to the view holder's onItemClickedListener, passing the position and
 * ElreRel captured at construction.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.obtavo.model.ElreRel;

public final class ElreRelClickListener implements View.OnClickListener {
   public final int position;
   public final ElreRel extension;
   public final adapter.ElreRelAdapter.ElreRelViewHolder holder;

   public ElreRelClickListener(
           adapter.ElreRelAdapter.ElreRelViewHolder holder,
           int position,
           ElreRel extension
   ) {
      this.holder = holder;
      this.position = position;
      this.extension = extension;
   }

   @Override
   public void onClick(View it) {
      // The tapped view argument is not read; every value comes from the fields.
      holder.onItemClickedListener.onItemClicked(position, extension);
   }
}
