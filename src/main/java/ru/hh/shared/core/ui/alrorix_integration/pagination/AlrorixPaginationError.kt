/*
 * Draws the failed-page row of a paged list from a PaginationPlaceholder. The row shows an
 * optional title, the message in the secondary style, and an accent-styled text that acts as the
 * retry button. That text carries PAGINATION_ERROR_BUTTON_TAG, so tests can find and tap it.
 */
package ru.hh.shared.core.ui.alrorix_integration.pagination

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The item at the end of a list whose page failed to load: the placeholder's message and a button
 * that runs [onButtonClick].
 */
@Composable
fun AlrorixPaginationError(
    placeholder: PaginationPlaceholder,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title draws nothing, and the column then starts at the message. The 8 dp spacing
        // falls only between children that are drawn.
        placeholder.title?.let { AlrorixText(MTextSpec(it, AlrorixTextTypography.LabelRegular3)) }
        AlrorixText(MTextSpec(placeholder.message, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary))
        // Tapping this text calls onButtonClick. The test tag sits on the same node as the click
        // handler, so a test that taps the tagged node runs the retry.
        AlrorixText(
            MTextSpec(placeholder.buttonText, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Accent),
            modifier = Modifier
                .testTag(PAGINATION_ERROR_BUTTON_TAG)
                .clickable(onClick = onButtonClick),
        )
    }
}

/**
 * Tests look the retry text up by this value, so it must match the testTag set above.
 */
const val PAGINATION_ERROR_BUTTON_TAG = "pagination_error__button"
