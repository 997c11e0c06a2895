package ru.hh.shared.core.model.vacancy.constacts

/**
 * A phone of a vacancy's contact person, in its parts.
 */
data class Phone(
    val country: String? = null,
    val city: String? = null,
    val number: String? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
