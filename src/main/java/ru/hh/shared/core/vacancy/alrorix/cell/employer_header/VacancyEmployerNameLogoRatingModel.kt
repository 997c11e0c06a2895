/*
 * Draws the employer header as a row: a 48dp logo, then a column with the name and badges and,
 * under it, the rating line. The logo's loading and failure slots both use the same grey square.
 * Everything in the rating line is read from the EmployerHeaderUiState, and only its Loaded case
 * draws anything. The review click and the star are each turned on by fields of that Loaded state.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.employer_header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.employer_logo.compose.EmployerAlrorixLogo
import ru.hh.shared.core.vacancy.employer_badge.EmployerBadgesUiModel

/**
 * The vacancy's employer header: the employer's logo (a grey square while it has none), its name with its badges, and under it the rating and its description
 * once loaded and shown by the employer; a tap on the description opens all the reviews when there are any.
 */
@Immutable
data class VacancyEmployerNameLogoRatingModel(
    private val employerHeaderModel: EmployerHeaderModel,
    private val onAllReviewsClick: () -> Unit,
) : CellModel {

    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier and the 16dp side and 24dp top padding go on the outer row. The
        // logo and the text column are 12dp apart.
        Row(modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The placeholder and the error slot draw the same grey square, so a logo that is
            // still loading and one that failed to load look alike.
            EmployerAlrorixLogo(
                url = employerHeaderModel.companyLogoUri,
                modifier = Modifier.size(48.dp),
                placeholder = { LogoPlaceholder() },
                error = { LogoPlaceholder() },
            )
            NameAndRating()
        }
    }

    @Composable
    private fun LogoPlaceholder() {
        // The square is 48dp, the same as the logo, so the name does not move when the logo
        // arrives.
        Box(Modifier.size(48.dp).background(Color.LightGray))
    }

    @Composable
    private fun NameAndRating() {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                AlrorixText(spec = MTextSpec(employerHeaderModel.employerName, AlrorixTextTypography.SubtitleSemibold2))
                // Each badge adds a 16dp check icon after the name. Its lowercased name forms the
                // test tag, e.g. a badge named TRUSTED gets "employer_badge_trusted".
                employerHeaderModel.badges.forEach { badge ->
                    Image(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = badge.name,
                        modifier = Modifier.size(16.dp).testTag("employer_badge_${badge.name.lowercase()}"),
                    )
                }
            }
            val state = employerHeaderModel.uiState
            // Loading and Error draw no rating line at all, and neither does a Loaded state whose
            // isRatingVisible is false.
            if (state is EmployerHeaderUiState.Loaded && state.isRatingVisible) {
                // The row takes taps, opening all reviews, only when hasAnyReviews is true. The
                // test tag is set either way.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    modifier = Modifier.padding(top = 4.dp)
                        .then(if (state.hasAnyReviews) Modifier.clickable(onClick = onAllReviewsClick) else Modifier)
                        .testTag("employer_rating"),
                ) {
                    // An empty rating string hides both the star and the number, but the
                    // description after it is still drawn.
                    if (state.rating.isNotEmpty()) {
                        Image(imageVector = Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(16.dp))
                        AlrorixText(spec = MTextSpec(state.rating, AlrorixTextTypography.LabelRegular3))
                    }
                    AlrorixText(spec = MTextSpec(state.ratingDescription, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary))
                }
            }
        }
    }

    /**
     * The key is fixed, so changes of rating or logo count as the same list item updated.
     */
    override val key: String
        get() = "VacancyEmployerNameLogoRating"
}
