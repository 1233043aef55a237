package app.ui.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.security.crypto.DateFormatter
import app.util.formatRelativeDay
import com.jalletia.one.notifications.model.Notification
import listeners.ItemClickListener
import res.R
import ui.binding.NotificationItemBinding
import java.util.Date
import java.util.Locale

/**
 * Paged notifications of NotificationsFragment. A row click goes to [onItemClickedListener];
 * rows not yet acknowledged show their subject in bold.
 */
class NotificationsAdapter(
    @JvmField val onItemClickedListener: ItemClickListener<Notification>
) : PagingDataAdapter<Notification, NotificationsAdapter.NotificationViewHolder>(NotificationDiffCallback()) {

    class NotificationViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = getItem(position) ?: return
        with(holder.binding) {
            val date = Date(notification.timestamp ?: 0L)
            textViewSubject.text = notification.subject
            textViewSubject.setTypeface(null, if (notification.isAcknowledged) Typeface.NORMAL else Typeface.BOLD)
            textViewMessage.text = notification.message
            textViewDate.text = root.context.getString(
                R.string.something_at_something,
                date.formatRelativeDay("dd MMM yyyy"),
                DateFormatter.format2("hh:mm a", date, Locale.getDefault()),
            )
            root.setOnClickListener(NotificationClickListener(this@NotificationsAdapter, position, notification))
        }
    }

    class NotificationDiffCallback : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification) =
            oldItem.notificationId == newItem.notificationId

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
    }
}
