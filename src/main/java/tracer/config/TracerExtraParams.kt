/*
 * Holds extra string parameters in a concurrent map. from returns the instance owned by a
 * TracerConfig, and toKeyValueList copies the entries under a lock as "key=value" strings.
 */
package tracer.config

import java.util.concurrent.ConcurrentHashMap

class TracerExtraParams {
    private val params = ConcurrentHashMap<String, String>()

    companion object {
        fun from(tracer: TracerConfig): TracerExtraParams {
            return tracer.extraParams
        }
    }

    fun toKeyValueList(): List<String> {
        return buildList {
            synchronized(params) {
                for ((key, value) in params) {
                    add("$key=$value")
                }
            }
        }
    }
}
