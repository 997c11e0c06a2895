package ru.hh.shared.core.model.employer

import kotlinx.serialization.Serializable

/**
 * An interview with the employer's staff, published with the vacancy.
 */
@Serializable
data class InsiderInterview(
    val id: String,
    val url: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
