package ru.hh.shared.core.network.model.vacancy

import kotlinx.serialization.Serializable

/** A picture of the constructor template: its address and its size in pixels. */
@Serializable
data class VacancyConstructorPictureNetwork(
    val path: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
