/*
 * Models the employer body section as either inline HTML or a URL to load; both variants carry an
 * in-progress flag and the shared listener model.
 */
package employer.info.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
sealed interface BodyDescription {
    /**
     * The final markup comes from htmlTextFactory, which is given a content color and the body
     * text.
     */
    @Immutable
    data class HtmlBodyDescription(
        val countryHost: String,
        val description: String,
        val inProgress: Boolean,

        val listenerModel: EmployerBrandingDescriptionListenerModel,
        val htmlTextFactory: (contentColor: Color, body: String) -> String,
    ) : BodyDescription

    @Immutable
    data class UrlBodyDescription(
        val url: String,
        val hasError: Boolean,
        val inProgress: Boolean,
        val listenerModel: EmployerBrandingDescriptionListenerModel,
        val useHorizontalPadding: Boolean = true,
    ) : BodyDescription
}
