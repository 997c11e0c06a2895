/*
 * Draws the job search status as a card. The card's look, title and tag all come ready-made from a
 * GartaTraUiState, so this composable does no formatting of its own. The card spans the full width
 * with 16dp of side padding and passes its taps to the caller's callback.
 */
package ru.hh.applicant.feature.profile.presentation.sections.job_search_status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.jobsearch.GartaTraUiState
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.tag.AlrorixTag
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The job search status card: its title over the status tag; a tap on it goes to [onGartaTraClick].
 */
@Composable
internal fun GartaTraDataContent(
    gartaTra: GartaTraUiState,
    onGartaTraClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlrorixCardBySpecV1(
        spec = gartaTra.cardSpec,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        onClick = onGartaTraClick,
    ) {
        // 8dp gap between the title and the tag.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // statusTitle is shown as given, so any choice of wording is made where the state is
            // built.
            AlrorixText(spec = MTextSpec(gartaTra.statusTitle, AlrorixTextTypography.SubtitleSemibold1))
            AlrorixTag(spec = gartaTra.statusTagSpec)
        }
    }
}
