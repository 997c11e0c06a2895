/*
 * Draws the builder's loading step from a load state that may be null. On success it hands the
 * loaded params to a wizard screen and draws that in place. Otherwise it draws a full-size,
 * padded, centred box that holds either an error title or a loader.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.loading.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import resource.Resource
import resources.ErrorStrings
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.ResumeProfileWizardScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * The builder's first step: a loader while the resume, its conditions and the wizard's steps
 * load, then the wizard on them, or why they could not be loaded.
 */
@Composable
internal fun ResumeProfileLoadingContent(state: Resource<ResumeProfileWizardParams>?) {
    // Success returns early, so the wizard fills the whole step without the padded box below.
    if (state is Resource.Success) {
        // Keyed on the loaded params, so recompositions keep the same wizard screen object, and
        // only a new value builds a new one.
        val wizard = remember(state.value) { ResumeProfileWizardScreen(state.value) }
        wizard.Content(Modifier)
        return
    }
    // Null and Loading both reach the loader branch, because only Failure is checked inside the
    // box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AlrorixTheme.colors.background.token0)
            .padding(16.dp)
            .testTag("resume_profile_loading"),
        contentAlignment = Alignment.Center,
    ) {
        if (state is Resource.Failure) {
            // A missing connection gets its own message; every other exception shows the generic
            // service error.
            val text = if (state.exception is NoInternetConnectionException) ErrorStrings.noInternetError else ErrorStrings.serviceError
            AlrorixTitle(TitleSpec(TitleSpec.TitleText(TextRes.fromRes(text)), alignment = TitleSpec.TitleAlignment.Center))
        } else {
            AlrorixLoader(LoaderSpec.Size48)
        }
    }
}
