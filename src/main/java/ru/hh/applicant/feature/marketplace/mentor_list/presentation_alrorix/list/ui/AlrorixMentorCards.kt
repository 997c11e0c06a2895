package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import items.MentorListItem
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import strings.StringIds

private val cardShape = RoundedCornerShape(16.dp)

/**
 * A tappable card of the mentor list on the theme's second background.
 */
@Composable
private fun MentorListCard(tag: String, onClick: () -> Unit, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(AlrorixTheme.colors.background.token1)
            .clickable(onClick = onClick)
            .padding(16.dp)
            .testTag(tag),
        content = content,
    )
}

/**
 * A mentor's card: their name, position, rating, what they tell of themselves, their topics and
 * the lowest price; a tap opens the mentor at the card's [index].
 */
@Composable
internal fun AlrorixMentorCard(
    item: MentorListItem.Card,
    index: Int,
    mentorClick: (id: String, position: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    MentorListCard("mentor_list__card_${item.id}", { mentorClick(item.id, index) }, modifier) {
        AlrorixText(item.name, AlrorixTheme.typography.subtitle.medium)
        AlrorixText(item.position, AlrorixTheme.typography.label.regular, Modifier.padding(top = 4.dp))
        item.rating?.let { AlrorixText(it, AlrorixTheme.typography.caption.regular, Modifier.padding(top = 4.dp)) }
        AlrorixText(item.description, AlrorixTheme.typography.paragraph.medium, Modifier.padding(top = 8.dp), maxLines = 4)
        if (item.tags.isNotEmpty()) {
            AlrorixText(item.tags.joinToString(" \u2022 "), AlrorixTheme.typography.caption.regular, Modifier.padding(top = 8.dp))
        }
        item.price?.let { AlrorixText(it, AlrorixTheme.typography.subtitle.medium, Modifier.padding(top = 8.dp)) }
    }
}

/**
 * The pre-sale banner: its title and the offer to look.
 */
@Composable
internal fun AlrorixPreSaleBanner(
    preSaleBannerClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MentorListCard("mentor_list__pre_sale_banner", preSaleBannerClick, modifier) {
        AlrorixText(stringResource(StringIds.preSaleBannerTitle), AlrorixTheme.typography.subtitle.medium)
        AlrorixText(stringResource(StringIds.preSaleBannerButton), AlrorixTheme.typography.label.regular, Modifier.padding(top = 4.dp))
    }
}

/**
 * The Black Friday card: the services' discount.
 */
@Composable
internal fun BlackFridayCard(
    modifier: Modifier = Modifier,
    blackFridayClick: () -> Unit,
) {
    MentorListCard("mentor_list__black_friday_card", blackFridayClick, modifier) {
        ComposableSingletonsBlackFridayCardKt.cardContent()
    }
}

/**
 * The New Year card: the services' discount, whose promo code a tap offers.
 */
@Composable
internal fun NewYearCard(
    modifier: Modifier = Modifier,
    newYearClick: () -> Unit,
) {
    MentorListCard("mentor_list__new_year_card", newYearClick, modifier) {
        ComposableSingletonsNewYearCardKt.cardContent()
    }
}
