/*
 * Stacks the rule's two counters as tappable detail cells. Both taps go through the one
 * onResumeChecked callback, with false for sent responses and true for invitations, so the caller
 * tells them apart by that flag alone.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The responses the rule sent and the invitations they brought; a tap on either opens them
 * (`true` for the invitations).
 */
@Composable
fun AutoResponseListItemNegotiations(
    negotiationsItem: AutoResponseListItem.Negotiations,
    onResumeChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        CounterCell(R.string.auto_response_list_negotiations, negotiationsItem.total) { onResumeChecked(false) }
        CounterCell(R.string.auto_response_list_invitations, negotiationsItem.invites) { onResumeChecked(true) }
    }
}

/**
 * The count is shown as plain decimal text, so 0 shows as "0". These cells take no modifier; only
 * the surrounding Column does.
 */
@Composable
private fun CounterCell(title: Int, count: Int, onClick: () -> Unit) {
    AlrorixCell(
        spec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = CellSpec.Content.TextSpec(TextRes.fromRes(title)),
                subtitle = CellSpec.Content.TextSpec(TextRes.fromString(count.toString())),
            ),
            right = CellSpec.Right.Detail(),
        ),
        onClick = { onClick() },
    )
}
