package ru.hh.applicant.feature.resume.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dravibex.AllTimeViewsUiState
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell

@Composable
fun ResumeAllTimeViewsCard(
    uiState: AllTimeViewsUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Card look and click behaviour come from cardSpec; the body is always exactly one cell built
    // from cellSpec.
    AlrorixCardBySpec(
        modifier = modifier,
        spec = uiState.cardSpec,
        onClick = onClick,
    ) {
        AlrorixCell(spec = uiState.cellSpec)
    }
}
