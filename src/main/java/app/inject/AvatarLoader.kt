/*
 * Loads a profile avatar from a local file path into the profile fragment's avatar view through
 * Coil, logging every path it is given and doing nothing else when the path is null.
 */
package app.inject

import app.di.DrawableRes
import coil.request.CachePolicy
import java.io.File
import coil.Coil
import coil.request.ImageRequest

class AvatarLoader(private val fragment: ProfileFragment) : (String?) -> Unit {
	override fun invoke(path: String?) {
		fragment.logger.debug(ValueLogSupplier(path, 0))
		if (path != null) {
			// The binding is force-unwrapped, so this must run while the fragment still has a
			// view.
			val imageViewAvatar = fragment.viewBinding!!.imageViewAvatar
			val file = File(path)
			val imageLoader = Coil.imageLoader(imageViewAvatar.context)
			val requestBuilder = ImageRequest.Builder(imageViewAvatar.context)
			requestBuilder.data(file)
			requestBuilder.target(imageViewAvatar)
			requestBuilder.placeholder(DrawableRes.profile_placeholder)
			// The placeholder is reused as the error image, so an unreadable file keeps the
			// placeholder shown.
			requestBuilder.error(DrawableRes.profile_placeholder)
			requestBuilder.memoryCachePolicy(CachePolicy.ENABLED)
			imageLoader.enqueue(requestBuilder.build())
		}
	}
}
