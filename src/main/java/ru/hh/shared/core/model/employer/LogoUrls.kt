package ru.hh.shared.core.model.employer

import kotlinx.serialization.Serializable

/**
 * An employer's logo in its sizes; a size the employer has not uploaded is null.
 */
@Serializable
data class LogoUrls(
    val original: String? = null,
    val medium: String? = null,
    val small: String? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        fun empty(): LogoUrls = LogoUrls()
    }
}
