/*
 * Callback contract for consuming a raw JSON string, whose implementations may throw
 * JSONException.
 */
package app.json.callbacks

import org.json.JSONException

interface JsonHandler {

    @Throws(JSONException::class)
    fun handleJson(json: String)
}
