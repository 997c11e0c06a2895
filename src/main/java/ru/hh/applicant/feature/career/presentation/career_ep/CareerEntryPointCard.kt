/*
 * Draws the career entry point as a rounded card: a column whose whole area is one tap target
 * calling onClick, holding a title and an action line from string resources.
 */
package ru.hh.applicant.feature.career.presentation.career_ep

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * The card that leads to the career section: its title and its action; a tap opens it.
 */
@Composable
internal fun CareerEntryPointCard(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clip comes first, so the background and the tap ripple stay inside the 16 dp corners;
    // padding comes after clickable, so taps on the padding also count.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlrorixTheme.colors.background.token1)
            .clickable(onClick = onClick)
            .padding(16.dp)
            .testTag("career_entry_point"),
    ) {
        // The text styles and the background come from AlrorixTheme, so the card follows the
        // current theme.
        AlrorixText(stringResource(R.string.career_entry_point_title), AlrorixTheme.typography.subtitle.medium)
        AlrorixText(stringResource(R.string.career_entry_point_action), AlrorixTheme.typography.label.regular)
    }
}
