/*
 * Draws the description item's text in LabelRegular3 as a single text element. The caller's
 * modifier goes straight to it, so the list sets its spacing.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText

/**
 * The list's explanation above the resumes to choose from.
 */
@Composable
fun AutoResponseListItemDescription(
    item: AutoResponseListItem.Description,
    modifier: Modifier = Modifier,
) {
    AlrorixText(
        text = item.text,
        style = AlrorixTextTypography.LabelRegular3.toTextStyle(),
        modifier = modifier,
    )
}
