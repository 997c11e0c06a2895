package ru.hh.applicant.feature.resume.core.logic.model

import resumestrings.R
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import javax.inject.Inject

/**
 * The step checks' texts from the app's resources: the about-me hint and its filled-in placeholder.
 */
class ResourceWizardStepCheckDeps @Inject constructor(
    private val resourceSource: ResourceSource,
) : WizardStepCheckDeps {

    override fun emptyAboutMeTexts(): List<String> =
        listOf(resourceSource.getString(R.string.about_me_done), resourceSource.getString(R.string.hint_about_me))
}
