/*
 * Draws one employer of the choose employer list as a checkable card holding a title-subtitle
 * cell. The card keeps no state of its own: its checked look comes from item.selected, so it
 * changes only when the caller passes an updated item. The caller also chooses the card mode and
 * the right addon.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import employers.serp.EmployersSERPTestTags
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.employerSubtitle
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.AlrorixCheckableCard
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.create
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import textres.toTextRes

/**
 * One employer's card of the Alrorix employer list, checked while the employer is picked: its
 * name, the vacancy the offer came through and [rightAddon]; a tap hands the item on.
 */
@Composable
internal fun showAlrorixEmployerCheckableCard(
    pos: Int,
    item: EmployerListItem,
    mode: CheckableCardSpec.Mode,
    rightAddon: CellSpec.Right?,
    onClick: (EmployerListItem) -> Unit,
) {
    // The card is keyed by the employer card's id, and its click callback ignores both of its
    // arguments and reports the whole item. The test tag is built from pos, so tests can find a
    // card by its position in the list.
    AlrorixCheckableCard(
        create(item.card.id, mode, item.selected, borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static300)),
        { _, _ -> onClick(item) },
        Modifier
            .fillMaxWidth()
            .testTag(EmployersSERPTestTags.indexedCardTag(pos)),
    ) {
        // The subtitle is empty when the employer card has no vacancy.
        AlrorixCell(
            spec = CellSpec(
                content = CellSpec.Content.TitleSubtitle(
                    CellSpec.Content.TextSpec(item.card.name.toTextRes()),
                    CellSpec.Content.TextSpec(employerSubtitle(item.card).toTextRes()),
                ),
                right = rightAddon,
            ),
        )
    }
}
