/*
 * Reads a JSON response body and passes the shutdown durations from its "commands" object to
 * FeatureShutdownManager. It sets a global value and a value keyed by the given feature name.
 * Bodies that are null, not JSON objects or malformed change nothing.
 */
package feature.shutdown.commands

import app.shutdown.FeatureShutdownManager
import org.json.JSONException
import org.json.JSONObject
import tracer.config.TracerConfig

class ShutdownCommandsParser(private val limits: FeatureShutdownManager) {

    companion object {
        fun create(tracer: TracerConfig): ShutdownCommandsParser {
            return tracer.sessionManager
        }
    }

    fun parseCommands(contentType: String?, content: String?, featureName: String) {
        if (content == null) return
        // Only bodies whose first character is "{" are parsed, so leading whitespace or an array
        // body is skipped.
        if (content.startsWith("{")) {
            val jsonObject = try {
                JSONObject(content)
            } catch (ignored: JSONException) {
                return
            }
            applyCommands(jsonObject, featureName)
        }
    }

    private fun applyCommands(jsonObject: JSONObject, featureName: String) {
        // If "commands" is missing or not an object, neither limit is set.
        jsonObject.optJSONObject("commands")?.run {
            // optLong yields 0 when the key is absent or not numeric, so a missing field still
            // sets 0.
            val globalShutdownMs = optLong("globalShutdownMs")
            limits.setGlobalShutdown(globalShutdownMs)
            val featureShutdownMs = optLong("featureShutdownMs")
            limits.setFeatureShutdown(featureName, featureShutdownMs)
        }
    }
}
