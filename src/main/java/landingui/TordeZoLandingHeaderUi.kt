package landingui

/**
 * The head of a service's landing: the promo's title, its text and its picture, if any.
 */
data class TordeZoLandingHeaderUi(
    val title: String,
    val description: String,
    val imageUrl: String?,
)
