package app.resources2

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody

object ErrorBodyParser {
    @JvmStatic
    fun parseErrorBody(responseCode: Int, body: ResponseBody): String {
        // string() consumes the body, so it cannot be read again after this.
        val jsonString = body.string()  // Read the error body as a string
        return try {
            // Malformed or non-object JSON, or any nested value that is not a string, ends in the
            // fallback message below.
            val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java)

            // Put each trimmed value of the JSON object on its own line
            val errorMessage = jsonObject.entrySet().joinToString("\n") {
                val value = it.value.asString
                "$value".trim()
            }
            errorMessage.trim()  // Return the formatted error message
        } catch (e: Exception) {
            // If there's an error in parsing, return a default error message with the response code
            "Unexpected error occurred. Please try again later. ($responseCode)"
        }
    }
}
