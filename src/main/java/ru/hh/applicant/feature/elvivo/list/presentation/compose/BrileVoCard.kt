/*
 * Renders one list item as a card built from its card spec, with a single clickable cell inside.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.hh.applicant.feature.elvivo.list.presentation.model.BrileVoItem
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell

@Composable
fun BrileVoCard(uiModel: BrileVoItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    AlrorixCardBySpec(uiModel.cardSpec, modifier) {
        // Keying remember on onClick keeps the same click lambda across recompositions until
        // onClick changes.
        AlrorixCell(uiModel.cellSpec, onClick = remember(onClick) { { onClick() } })
    }
}
