package branding

/**
 * Whether a vacancy is shown on the employer's branded page.
 */
data class BrandingVacancyInfo(
    val isShown: Boolean,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
