/*
 * Binds paged promotion redemptions either as redeemable promotion cards or as history entries,
 * and historyMode picks the layout when a holder is created. Paging supplies items, and
 * PromotionDiffCallback matches them by id. onBindViewHolder dispatches on the sealed holder type
 * and fills text from the redemption's promotion and its first retail store. It then attaches
 * click listeners built from the holder, position and item. Both ItemClickListener arguments are
 * handed to the holders at creation, but only promotion cards receive the redeem listener.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import com.jalletia.one.community.model.PromotionRedemptionInfo
import app.R
import app.session.orDash
import ui.binding.HistoryPromoItemBinding
import ui.binding.PromotionItemBinding
import listeners.ItemClickListener

class PromotionRedemptionAdapter(
    val onItemClickedListener: ItemClickListener<PromotionRedemptionInfo>,
    val onRedeemClickedListener: ItemClickListener<PromotionRedemptionInfo>
) : PagingDataAdapter<PromotionRedemptionInfo, PromotionRedemptionAdapter.PromotionViewHolder>(DIFF_CALLBACK) {

  companion object {
    val DIFF_CALLBACK = PromotionDiffCallback()
  }

  /**
   * Read only in onCreateViewHolder, and every row uses the default view type, so it needs to be
   * set before holders are created. Holders already inflated keep the layout chosen when they were
   * made.
   */
  var historyMode = false

  override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        when (holder) {
            is PromotionViewHolder.PromotionItemViewHolder -> {
                val data = getItem(position)
                // Paging hands back null for placeholders. Such rows keep the text their recycled
                // views last showed, but their click handlers are cleared.
                if (data != null)
                    holder.binding.run {
                        textViewTitle.text = data.promotion?.name
                        // Each retail store becomes one line, with its text produced by
                        // StoreDisplayNameMapper for this holder. A null promotion or store list
                        // leaves the text null.
                        textViewEstablishment.text = data.promotion?.retailStores?.joinToString(
                            separator = "\n",
                            transform = StoreDisplayNameMapper(holder)
                        )

                        //todo: improve how buildings name is displayed, instead of using first store's office center
                        val store = data.promotion?.retailStores?.firstOrNull()
                        // Only the first store's building is shown. With no store, the value falls
                        // back through orDash.
                        textViewBuilding.text =
                            store?.officeCentre?.buildingName.orDash()

                        // The expiry date is passed to the format string as stored, with no
                        // reformatting.
                        textViewExpiry.text =
                            holder.context.getString(
                                R.string.expires_on,
                                data.promotion?.redemptionExpiryDate
                            )

                        // Both listeners are rebuilt on each bind with the current position and
                        // item, so a recycled card never keeps a previous item's handler.
                        buttonRedeem.setOnClickListener(PromotionRedemptionClickListener(holder, position, data))
                        holder.itemView.setOnClickListener(PromotionItemClickListener(holder, position, data))
                    }
                else {
                    holder.binding.buttonRedeem.setOnClickListener(null)
                    holder.itemView.setOnClickListener(null)
                }
            }
            is PromotionViewHolder.HistoryViewHolder -> {
                val data = getItem(position)

                // Unlike promotion cards, a null history item leaves the row untouched, including
                // its click listener.
                data?.run {

                    holder.binding.run {
                        val context = root.context
                        textViewTitle.text = promotion?.name

                        val store = data.promotion?.retailStores?.firstOrNull()
                        // The name and floor/unit both come from the first store. The floor_unit
                        // string is formatted first and then nested as the second argument of
                        // string_comma_string.
                        textViewEstablishmentAndUnit.text =
                            context.getString(
                                R.string.string_comma_string, store?.name,
                                context.getString(R.string.floor_unit, store?.floorNumber, store?.unitNumber)
                            )

                        textViewBuilding.apply {
                            text = store?.officeCentre?.buildingName.orDash()
                        }

                        // Only the four dated statuses show a line, each paired with its own date
                        // field. Any other status value hides the date view and sets its text to
                        // null.
                        val (text, visibilty) = when (statusEnum) {
                            PromotionRedemptionInfo.Status.CLAIMED -> context.getString(
                                R.string.claimed_on,
                                claimDate
                            ) to View.VISIBLE
                            PromotionRedemptionInfo.Status.REDEEMED -> context.getString(
                                R.string.redeemed_on,
                                redemptionDate
                            ) to View.VISIBLE
                            PromotionRedemptionInfo.Status.EXPIRED -> context.getString(
                                R.string.expired_on,
                                expiryDate
                            ) to View.VISIBLE
                            PromotionRedemptionInfo.Status.REVOKED -> context.getString(
                                R.string.revoked_on,
                                revocationdDate
                            ) to View.VISIBLE
                            else -> null to View.GONE
                        }

                        textViewDate.apply {
                            this.visibility = visibilty
                            // Here the bare text refers to the local from the when, because a
                            // local variable takes precedence over the TextView's text property
                            // inside apply.
                            this.text = text
                        }

                        textViewTransactionId.text = context.getString(R.string.transaction_id, transactionId)
                    }


                    // History rows get one row-wide listener and no redeem action.
                    holder.itemView.setOnClickListener(PromotionHistoryClickListener(holder, position, data))
                }
            }
        }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder =
      if (historyMode) {
          // attachToParent is false because RecyclerView adds the row view to the parent itself.
          val binding = HistoryPromoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          PromotionViewHolder.HistoryViewHolder(binding, onItemClickedListener)
      } else {
          val binding = PromotionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          PromotionViewHolder.PromotionItemViewHolder(binding, onItemClickedListener, onRedeemClickedListener)
      }

  /**
   * Items match by id and count as unchanged only when equals holds for the whole model, so any
   * field change rebinds the row.
   */
  class PromotionDiffCallback : DiffUtil.ItemCallback<PromotionRedemptionInfo>() {
    override fun areItemsTheSame(oldItem: PromotionRedemptionInfo, newItem: PromotionRedemptionInfo): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PromotionRedemptionInfo, newItem: PromotionRedemptionInfo): Boolean =
        oldItem == newItem
  }

  sealed class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Carries both listeners alongside the binding. context is read once from the root view when
     * the holder is created and then used by onBindViewHolder to format strings.
     */
    class PromotionItemViewHolder(val binding:
                                  PromotionItemBinding,
                                  val onItemClickedListener: ItemClickListener<PromotionRedemptionInfo>,
                                  val onRedeemClickedListener: ItemClickListener<PromotionRedemptionInfo>):
        PromotionViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    class HistoryViewHolder(val binding: HistoryPromoItemBinding,
    val onItemClickedListener: ItemClickListener<PromotionRedemptionInfo>):
        PromotionViewHolder(binding.root)
  }
}
