/*
 * Renders the action buttons of a resume card in Compose, choosing the layout from the subtype of
 * ResumeActionButtons. ResumeCardButtons sends the two blocked variants to a horizontal row and
 * five other listed variants to a vertical column. Both layouts draw the same buttonUiItems list
 * in order, call the caller's callbacks with each item's type on tap and through onShown, and
 * apply the caller's modifier only to the outer container.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeListButtonType
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeActionButtons
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton

/**
 * Отрисовка кнопок действий с резюме. Есть 2 варианта: для заблокированного резюме кнопки в ряд,
 * для остальных состояний кнопки в столбик.
 *
 * @param uiModel: Модель UI.
 * @param onButtonClick: Слушатель нажатия на кнопку действий с резюме.
 * @param onButtonShown: Слушатель показа кнопки действий с резюме.
 * @param modifier: Модификатор.
 */
@Composable
internal fun ResumeCardButtons(
    uiModel: ResumeActionButtons,
    onButtonClick: (ResumeListButtonType) -> Unit,
    onButtonShown: (ResumeListButtonType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Any subtype not listed here falls to the else branch, which emits no UI, so the card shows
    // no buttons for it.
    when (uiModel) {
        is ResumeActionButtons.BlockedWithMultipleResumes,
        is ResumeActionButtons.BlockedWithSingleResume ->
            BlockedResumeButtonsContent(uiModel, onButtonClick, onButtonShown, modifier)
        is ResumeActionButtons.EditResumeOrAudit,
        is ResumeActionButtons.NotPublished,
        is ResumeActionButtons.UpdateResume,
        is ResumeActionButtons.ChangeVisibility,
        is ResumeActionButtons.DorvaDexOnly ->
            ResumeButtonsContent(uiModel, onButtonClick, onButtonShown, modifier)
        else -> Unit
    }
}

/**
 * Buttons sit 12 dp apart and are aligned to the top, so buttons of different heights line up
 * along their upper edges.
 */
@Composable
private fun BlockedResumeButtonsContent(
    uiModel: ResumeActionButtons,
    onButtonClick: (ResumeListButtonType) -> Unit,
    onButtonShown: (ResumeListButtonType) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The index is used only to find the last item; with a single item, index 0 equals
        // lastIndex 0, so that one button stretches.
        uiModel.buttonUiItems.forEachIndexed { index, uiItem ->
            val shownModifier = Modifier.onShown { onButtonShown(uiItem.type) }
            AlrorixButton(
                spec = uiItem.spec,
                onClick = { onButtonClick(uiItem.type) },
                // Последняя кнопка занимает оставшуюся ширину
                modifier = if (index == uiModel.buttonUiItems.lastIndex) {
                    shownModifier.then(Modifier.fillMaxWidth())
                } else {
                    shownModifier
                }
            )
        }
    }
}

@Composable
private fun ResumeButtonsContent(
    uiModel: ResumeActionButtons,
    onButtonClick: (ResumeListButtonType) -> Unit,
    onButtonShown: (ResumeListButtonType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Every button fills the column width, so stacked buttons share one width whatever their
        // labels, with 12 dp gaps between them.
        uiModel.buttonUiItems.forEach { uiItem ->
            AlrorixButton(
                spec = uiItem.spec,
                onClick = { onButtonClick(uiItem.type) },
                modifier = Modifier
                    .fillMaxWidth()
                    .onShown { onButtonShown(uiItem.type) }
            )
        }
    }
}
