package ru.hh.shared.core.serialization

import kotlinx.serialization.json.Json

/**
 * The app's one JSON setup: fields the models don't know are skipped, and missing ones keep their
 * defaults.
 */
object Serialization {

    val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }

    fun json(): Json = json
}
