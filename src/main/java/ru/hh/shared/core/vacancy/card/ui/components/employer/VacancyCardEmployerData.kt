/*
 * Draws the employer block in two lines. The first holds the name, followed by the rating when
 * there is one. The second is a comma-joined address built from the region and the metro station
 * names. The whole column is dimmed for read vacancies, and each text carries a test tag that UI
 * tests can find it by.
 */
package ru.hh.shared.core.vacancy.card.ui.components.employer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import employer.VacancyCardEmployerUiModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import textres.TextResFactory

/**
 * The employer block of a vacancy card: the employer's name and rating, then the region with the
 * nearest metro stations.
 */
@Composable
fun VacancyCardEmployerData(
    model: VacancyCardEmployerUiModel,
    isVacancyRead: Boolean,
    modifier: Modifier = Modifier,
) {
    // The 0.6 alpha for a read vacancy is the same value VacancyCardDefaults.contentAlpha returns,
    // so this block dims like the header.
    Column(
        modifier = modifier.alpha(if (isVacancyRead) 0.6f else 1f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            AlrorixText(
                spec = MTextSpec(TextResFactory.fromString(model.name), AlrorixTextTypography.LabelRegular3),
                modifier = Modifier.testTag("vacancy_card__employer_name"),
            )
            // With no rating, the name is alone in the row.
            model.rating?.let {
                AlrorixText(
                    spec = MTextSpec(
                        TextResFactory.fromString("${it.totalRating} ${it.reviewsCount}"),
                        AlrorixTextTypography.LabelRegular3,
                        MTextSpec.Style.Secondary,
                    ),
                    modifier = Modifier.testTag("vacancy_card__employer_rating"),
                )
            }
        }
        // The region comes first, then the station names, and empty strings are dropped. For
        // example, "Moscow", "" and "Arbat" become "Moscow, Arbat".
        val address = (listOf(model.region) + model.metroStations.map { it.name }).filter { it.isNotEmpty() }
        // When the region and every station name are empty, the address line is left out entirely.
        if (address.isNotEmpty()) {
            AlrorixText(
                spec = MTextSpec(
                    TextResFactory.fromString(address.joinToString(", ")),
                    AlrorixTextTypography.LabelRegular3,
                    MTextSpec.Style.Secondary,
                ),
                modifier = Modifier.testTag("vacancy_card__region"),
            )
        }
    }
}
