/*
 * Renders the NeedAuth state's placeholder as a centred column: an optional image, the title, an
 * optional description and up to two full-width buttons. Only fields present in the spec are
 * drawn, and each button only forwards its click to the given actions.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resumelist.state.ResumeListState
import dravibex.ResumeListActions
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The list of a guest: the sign-in prompt of the state's placeholder, whose first button signs in
 * and second creates a resume.
 */
@Composable
fun ResumeListAnonymousContent(
    uiState: ResumeListState.NeedAuth,
    callbacks: ResumeListActions,
) {
    val spec = uiState.placeholderSpec
    // Fills the screen with 24 dp padding; spacedBy with CenterVertically keeps 12 dp gaps and
    // centres the whole group when it is shorter than the screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A spec without an image draws nothing here; the picture is fixed at 120 dp and has no
        // content description, so accessibility services skip it.
        spec.image?.let { image -> Image(painterResource(image.resId), contentDescription = null, modifier = Modifier.size(120.dp)) }
        AlrorixText(
            spec = MTextSpec(spec.title.title.text, AlrorixTextTypography.TitleSemibold5),
            textAlign = TextAlign.Center,
        )
        // Shown only when present, in the secondary paragraph style under the semibold title.
        spec.title.description?.let { description ->
            AlrorixText(
                spec = MTextSpec(description.text, AlrorixTextTypography.ParagraphRegular2, MTextSpec.Style.Secondary),
                textAlign = TextAlign.Center,
            )
        }
        // Drawn only when the spec has one; its click goes to onRefresh.
        spec.primaryButton?.let { button ->
            AlrorixButton(
                spec = button.toButtonSpec(ButtonSpec.Mode.Primary),
                onClick = callbacks::onRefresh,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Drawn only when present; its click goes to onCreateResume.
        spec.secondaryButton?.let { button ->
            AlrorixButton(
                spec = button.toButtonSpec(ButtonSpec.Mode.Secondary),
                onClick = callbacks::onCreateResume,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
