/*
 * Draws the card's head as a column of up to three texts. The viewing count and the salary appear
 * only when present, and the title is always shown. The whole column is dimmed through
 * VacancyCardDefaults.contentAlpha. The favorite button is a separate composable, and the title's
 * end padding keeps room for it when a caller lays it over the header.
 */
package ru.hh.shared.core.vacancy.card.ui.components.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.vacancy.VacancyCardHeaderUiModel
import cardstrings.VacancyCardStrings
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.vacancy.card.ui.components.VacancyCardDefaults
import textres.TextResFactory

/**
 * The head of a vacancy card: how many people view it now, its title and its salary. The end of
 * the title leaves room for the favorite button that lies over it.
 */
@Composable
fun VacancyCardHeader(
    model: VacancyCardHeaderUiModel,
    modifier: Modifier = Modifier,
    isVacancyRead: Boolean = false,
) {
    // contentAlpha gives 0.6 for a read vacancy and 1 otherwise. The 4 dp spacing applies only
    // between texts that are shown.
    Column(
        modifier = modifier.alpha(VacancyCardDefaults.contentAlpha(isVacancyRead)),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        model.viewingCountText?.let {
            AlrorixText(
                spec = MTextSpec(TextResFactory.fromString(it), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Positive),
                modifier = Modifier.testTag("vacancy_card__viewing_count"),
            )
        }
        // 40 dp is the favorite button's full size: a 24 dp icon plus 8 dp of padding on each
        // side.
        AlrorixText(
            spec = MTextSpec(TextResFactory.fromString(model.title), AlrorixTextTypography.TitleSemibold5),
            modifier = Modifier.padding(end = 40.dp).testTag("vacancy_card__title"),
        )
        // Without a salary, the title is the last line.
        model.salary?.let {
            AlrorixText(
                spec = MTextSpec(TextResFactory.fromString(it), AlrorixTextTypography.ParagraphRegular3),
                modifier = Modifier.testTag("vacancy_card__salary"),
            )
        }
    }
}

/**
 * The favorite button: a filled icon when the vacancy is in favorites, an outline otherwise.
 */
@Composable
fun VacancyFavoriteButton(
    isFavorite: Boolean,
    modifier: Modifier = Modifier,
    onSaveToFavoritesClicked: () -> Unit,
) {
    // The description names the action a tap performs, removing or adding, rather than the current
    // state.
    val description = stringResource(if (isFavorite) VacancyCardStrings.favoriteRemove else VacancyCardStrings.favoriteAdd)
    // contentDescription is null on the Image because the description goes through the semantics
    // modifier. clickable comes before padding and size, so the touch area is the full 40 dp
    // square.
    Image(
        painter = painterResource(
            if (isFavorite) R.drawable.vacancy_card_favorite_icon else R.drawable.vacancy_card_favorite_outline_icon
        ),
        contentDescription = null,
        modifier = modifier
            .testTag("vacancy_card__favorite_button")
            .semantics { contentDescription = description }
            .clickable(onClick = onSaveToFavoritesClicked)
            .padding(8.dp)
            .size(24.dp),
    )
}
