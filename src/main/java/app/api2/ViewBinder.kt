/*
 * Registers a ValidResponsesFunction wrapping the given AuthSession on ActivityFactoryHolder's
 * shared channel, then returns that same session as its AuthRepository.
 */
package app.api2

import app.auth.flow.AuthSession
import auth.AuthRepository
import com.jalletia.one.view.fragment.community.events.ValidResponsesFunction

object ViewBinder {
    @JvmStatic
    fun bind(impl: AuthSession): AuthRepository =
        impl.also {
            ActivityFactoryHolder.activityFactory.register(
                ValidResponsesFunction(it, 2)
            )
        }
}
