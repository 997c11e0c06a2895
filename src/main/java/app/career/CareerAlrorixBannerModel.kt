/*
 * Immutable banner data: texts, button label, target resume, link and profession name.
 */
package app.career

data class CareerAlrorixBannerModel(
    val title: String,
    val subtitle: String,
    val buttonTitle: String,
    val resumeId: String,
    val url: String,
    val professionNameByPosition: String
)
