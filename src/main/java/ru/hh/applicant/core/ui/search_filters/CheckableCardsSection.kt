package ru.hh.applicant.core.ui.search_filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.checkable_card.AlrorixCheckableCard
import ru.hh.shared.core.ui.alrorix.component.form_label.AlrorixFormLabel

/**
 * The title label over one checkable card per spec, each showing its cell; a card's tap sends its
 * place in the section and the checked value it asks for.
 */
@Composable
fun CheckableCardsSection(
    spec: CheckableCardsSectionSpec,
    callback: (index: Int, checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AlrorixFormLabel(spec = spec.title)
        spec.cardSpecs.forEachIndexed { index, card ->
            AlrorixCheckableCard(card, { _, checked -> callback(index, checked) }, Modifier.fillMaxWidth()) {
                AlrorixCell(spec = card.id)
            }
        }
    }
}
