package branding

/**
 * Whether a vacancy is shown on the employer's branded page, and the page's blocks.
 */
data class BrandingVacancyInfo(
    val isShown: Boolean,
    val widgets: BrandingWidgets? = null,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
