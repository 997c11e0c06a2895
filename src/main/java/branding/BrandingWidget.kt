package branding

/**
 * A block of the employer's branded vacancy page, in the page's order: the description with the skills, the
 * contacts with the questions, an image, or an empty place.
 */
sealed class BrandingWidget : java.io.Serializable {
    object SkillsWidget : BrandingWidget()

    object ContactsWidget : BrandingWidget()

    data class ImageWidget(val url: String) : BrandingWidget()

    object EmptyWidget : BrandingWidget()
}
