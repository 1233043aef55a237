/*
 * Click listener shared by the tutorial pager and the service list. The constructor chosen fixes
 * both the action that runs and the types of owner and target.
 */
package app.ble.ui

import android.view.View
import app.ui.list.FmServiceAction
import app.ui.list.ServiceItemAdapter
import com.jalletia.one.view.fragment.community.market.chat.ChatLogMessageSupplier
import rx.EventChannel
import rx.LazyFactory

// Shared click listener; [kind] selects which of the two click actions runs.
class ClickAction private constructor(private val kind: Int, private val owner: Any, private val target: Any) : View.OnClickListener {
    /**
     * Tutorial variant: clicking forwards to the adapter's item listener, which in TutorialDialog
     * dismisses the dialog.
     */
    constructor(owner: TutorialDialog.TutorialPagerAdapter, position: Int, target: TutorialDialog) : this(0, owner,
        target) {
    }

    /**
     * Service-list variant: logs the action, then runs it.
     */
    constructor(owner: ServiceItemAdapter, target: FmServiceAction) : this(1, owner, target)

    private val logger: EventChannel = LazyFactory.create {}

    override fun onClick(view: View) {
        // The casts below match the pair each constructor stores. The primary constructor is
        // private, so no other pairing can be built.
        when (kind) {
            0 -> {
                val adapter = owner as TutorialDialog.TutorialPagerAdapter
                val dialog = target as TutorialDialog
                dialog.btnGotIt
                val listener = adapter.onItemClickListener
                listener.onItemClick()
            }
            else -> {
                val adapter = owner as ServiceItemAdapter
                val serviceAction = target as FmServiceAction
                // Logged before invoking, so the entry exists even if the action throws.
                logger.log(ChatLogMessageSupplier(serviceAction, 2))
                serviceAction.action.invoke()
            }
        }
    }
}
