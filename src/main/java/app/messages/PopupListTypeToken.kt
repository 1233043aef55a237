package app.messages

import com.google.gson.reflect.TypeToken
import com.jalletia.one.popup.model.PopupInfo

/**
 * Gson type token for the category-to-popup-list map cached by PopupListLoader.
 */
class PopupListTypeToken : TypeToken<Map<String, List<PopupInfo>>>()
