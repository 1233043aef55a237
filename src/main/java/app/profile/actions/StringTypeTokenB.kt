/*
 * A TypeToken subclass that captures the String type for Gson.
 */
package app.profile.actions

import com.google.gson.reflect.TypeToken

class StringTypeTokenB : TypeToken<String>()
