package ru.hh.shared.core.model.vacancy

/**
 * The look the employer's constructor template gives the vacancy's page: the picture at its top and the one at its
 * bottom; [default] is the plain page, without either.
 */
data class BrandingModel(
    val topPicture: VacancyPicture,
    val bottomPicture: VacancyPicture,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        private val DEFAULT = BrandingModel(VacancyPicture.empty(), VacancyPicture.empty())

        fun default(): BrandingModel = DEFAULT
    }
}
