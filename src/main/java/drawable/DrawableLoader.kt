package drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads a drawable resource for the context's theme; callers use it under several names. */
object DrawableLoader {
    @JvmStatic
    fun load(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic fun getDrawable(context: Context, id: Int): Drawable? = load(context, id)
    @JvmStatic fun getDrawableId(context: Context, id: Int): Drawable? = load(context, id)
}
