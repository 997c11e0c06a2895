/*
 * Shows a mentor's rating and review count as one label line, formatted from the mentorRating
 * string resource.
 */
package ru.hh.applicant.feature.marketplace.core.common.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.hh.applicant.feature.marketplace.core.common.domain.model.MentorRating
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.modifiers.clickable.clickable
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import strings.StringIds

/**
 * A mentor's rating with the number of reviews; tappable when [onClick] is given.
 */
@Composable
fun AlrorixMentorRating(
    rating: MentorRating,
    onClick: (() -> Unit)? = null,
) {
    // Without onClick the plain Modifier is used, so the text is not clickable at all, rather than
    // clickable with an empty handler.
    AlrorixText(
        text = stringResource(StringIds.mentorRating, rating.value, rating.reviewCount),
        style = AlrorixTheme.typography.label.regular,
        modifier = onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier,
    )
}
