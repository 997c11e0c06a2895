package branding

/** The blocks of the employer's branded vacancy page, when the page has them. */
data class BrandingWidgets(val widgets: List<BrandingWidget>?) : java.io.Serializable
