/*
 * Draws one employer card of a lazy list, chosen by index. The card's mode and right-hand control
 * depend on the state's isMultiChoice flag. In multi-choice mode, cards show a checkbox and send
 * taps to onEmployerSelect. In single-choice mode, cards are radio cards and send taps to
 * onEmployerClick. Each card's checked mark mirrors the item's own selected flag.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.checkbox.CheckboxSpec
import ru.hh.shared.core.ui.alrorix.component.radio.RadioSpec

/**
 * items and state are passed in separately, and the index given to invoke looks up items only. The
 * lazy list's item count must therefore match items.size.
 */
internal class ChooseEmployerItemContent(
    private val items: List<EmployerListItem>,
    private val state: ChooseEmployerState.EmployersState,
    private val onEmployerSelect: (EmployerListItem) -> Unit,
    private val showItemRadioIndicators: Boolean,
    private val onEmployerClick: (EmployerListItem) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        // An index outside items throws IndexOutOfBoundsException here, before anything is drawn.
        val item = items[i]

        // Gap between neighbouring cards, none above the first one
        if (i != 0) {
            AlrorixSpacer(12.dp)
        }
        // Multiple choice uses checkboxes, single choice uses optional radio buttons
        if (state.isMultiChoice) {
            showAlrorixEmployerCheckableCard(
                pos = i,
                item = item,
                mode = CheckableCardSpec.Mode.Checkbox,
                rightAddon = CellSpec.Right.CheckBox(CheckboxSpec(checked = item.selected)),
                onEmployerSelect
            )
        } else {
            // Taps go to onEmployerClick instead of onEmployerSelect, so single choice and
            // multiple choice can be handled differently by the caller.
            showAlrorixEmployerCheckableCard(
                pos = i,
                item = item,
                mode = CheckableCardSpec.Mode.Radio,
                rightAddon = if (showItemRadioIndicators) CellSpec.Right.RadioButton(RadioSpec(checked = item.selected)) else null,
                onEmployerClick
            )
        }
    }
}
