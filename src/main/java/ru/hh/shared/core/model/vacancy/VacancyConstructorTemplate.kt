package ru.hh.shared.core.model.vacancy

/**
 * The template of the vacancy constructor that the employer built the vacancy's page with.
 */
data class VacancyConstructorTemplate(
    val id: String,
    val brandingModel: BrandingModel? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
