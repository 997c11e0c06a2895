/*
 * Draws a profile status card from a StatusCardUiModel, with a layout chosen by its variant. The
 * Standard variant shows a single cell, and a click anywhere on the card calls onProfileCardClick.
 * The Blocked variant stacks a cell, a nested card with its own cell and a full-width button. In
 * that variant the card itself does not respond to clicks, so onCorrectButtonClick through the
 * button is the only action.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.resumelist.state.StatusCardUiModel

import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell

@Composable
internal fun ProfileEntryPointCard(
    uiModel: StatusCardUiModel,
    onCorrectButtonClick: () -> Unit,
    onProfileCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // takeUnless gives null for Blocked, so the outer card gets no click handler and only the
    // button below can be tapped. Standard passes onProfileCardClick through unchanged.
    AlrorixCardBySpecV1(
        spec = uiModel.cardSpec,
        modifier = modifier,
        onClick = onProfileCardClick.takeUnless { uiModel is StatusCardUiModel.Blocked }
    ) {
        when (uiModel) {
            is StatusCardUiModel.Blocked -> {
                // The spacers of 12, 16 and 24 dp set the vertical rhythm from top to bottom. The
                // first cell's start padding of 12 dp applies only to that cell, not to the nested
                // card or the button.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AlrorixSpacer(12.dp)

                    AlrorixCell(
                        spec = uiModel.cellSpec,
                        modifier = Modifier.padding(start = 12.dp)
                    )

                    AlrorixSpacer(16.dp)

                    AlrorixCardBySpecV1(uiModel.blockedCardSpec) {
                        AlrorixCell(uiModel.blockedCellSpec)
                    }

                    AlrorixSpacer(24.dp)

                    // Modifier.fillMaxWidth stretches the button across the column.
                    AlrorixButton(uiModel.buttonSpec, onCorrectButtonClick, Modifier.fillMaxWidth())
                }
            }

            is StatusCardUiModel.Standard -> {
                AlrorixCell(spec = uiModel.cellSpec)
            }
        }
    }
}
