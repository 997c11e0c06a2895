package ru.hh.shared.core.serialization.utils

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * A copy of this JSON setup with the changes of [builderAction].
 */
fun Json.custom(builderAction: JsonBuilder.() -> Unit): Json = Json(from = this, builderAction = builderAction)
