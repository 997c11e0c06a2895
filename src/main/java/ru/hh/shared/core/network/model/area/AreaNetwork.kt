package ru.hh.shared.core.network.model.area

import kotlinx.serialization.Serializable

@Serializable
data class AreaNetwork(
    val id: String,
    val name: String? = null,
)
