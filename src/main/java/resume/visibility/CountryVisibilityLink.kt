/*
 * Link data: a URL, a CountryVisibilityLinkMode and an autologin flag.
 */
package resume.visibility

import ru.hh.applicant.core.model.resume.country_visibility.CountryVisibilityLinkMode

data class CountryVisibilityLink(
    val url: String,
    val mode: CountryVisibilityLinkMode,
    val useAutologin: Boolean
)
