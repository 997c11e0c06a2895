package goals

import androidx.compose.runtime.Immutable

/**
 * The banner that sends the applicant to the career site for the chosen goal: its title, its
 * buttons' texts and the link it opens.
 */
@Immutable
data class CareerRuBanner(
    val title: String,
    val button: String,
    val cancelButton: String,
    val link: String,
)
