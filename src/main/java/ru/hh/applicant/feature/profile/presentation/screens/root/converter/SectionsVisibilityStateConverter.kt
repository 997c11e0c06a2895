/*
 * Decides which profile sections appear on the root screen, and in what order, from
 * ProfileFeature.State. Each section is wrapped in a ScreenWithSpacer with its own spacer size.
 * Two sections are optional: GartaTraSection depends on the resume list experiment flags, and
 * LangsVerificationMethodsSection depends on pending verification methods. listOfNotNull then
 * drops whichever are absent.
 */
package ru.hh.applicant.feature.profile.presentation.screens.root.converter

import androidx.compose.ui.unit.dp
import app.postback.withPostbackFlag
import resumelist.ResumeListExperimentB
import resumelist.ResumeListExperimentC
import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.applicant.feature.profile.presentation.screens.root.state.ProfileSectionsState
import ru.hh.applicant.feature.profile.presentation.sections.about_me_video.AboutMeVideoSection
import ru.hh.applicant.feature.profile.presentation.sections.additionally.AdditionallySection
import ru.hh.applicant.feature.profile.presentation.sections.job_search_status.GartaTraSection
import ru.hh.applicant.feature.profile.presentation.sections.langs_verification_methods.LangsVerificationMethodsSection
import ru.hh.applicant.feature.profile.presentation.sections.languages.LanguagesSection
import ru.hh.applicant.feature.profile.presentation.sections.small_personal_info.SmallPersonalInfoSection
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import toothpick.InjectConstructor

@InjectConstructor
class SectionsVisibilityStateConverter {

    /**
     * Computed on first access and then kept for the converter's lifetime; true when either
     * experiment B or experiment C reports its flag.
     */
    private val isResumeListExperiment by lazy {
        ResumeListExperimentB().withPostbackFlag() || ResumeListExperimentC().withPostbackFlag()
    }

    fun toSectionsState(state: ProfileFeature.State): ProfileSectionsState {
        // Only methods that are not yet effective are shown
        val hasVerificationMethods = state.dalleNorData.verificationMethods
            .filter { it.validity.state != VerificationValidityState.EFFECTIVE }
            .isNotEmpty()

        val smallPersonalInfoField = ScreenWithSpacer(
            screen = SmallPersonalInfoSection(),
            spacerSize = 16.dp,
        )

        // Shown only while the cached experiment flag is true; later state updates cannot change
        // this.
        val gartaTraSection = if (isResumeListExperiment) {
            ScreenWithSpacer(
                screen = GartaTraSection(),
                spacerSize = 16.dp,
            )
        } else null

        val aboutVideo = ScreenWithSpacer(
            screen = AboutMeVideoSection(),
            spacerSize = 24.dp,
        )

        val verificationMethodSection = if (hasVerificationMethods) {
            ScreenWithSpacer(
                screen = LangsVerificationMethodsSection(),
                spacerSize = 24.dp,
            )
        } else null

        val languageSection = ScreenWithSpacer(
            screen = LanguagesSection(),
            spacerSize = 24.dp,
        )

        // The last section gets a zero spacer.
        val additionalSection = ScreenWithSpacer(
            screen = AdditionallySection(),
            spacerSize = 0.dp,
        )

        // Order is fixed as written. With the experiment off and no pending methods, four sections
        // remain: personal info (16dp), video (24dp), languages (24dp) and additional (0dp).
        val sections = listOfNotNull(
            smallPersonalInfoField,
            gartaTraSection,
            aboutVideo,
            verificationMethodSection,
            languageSection,
            additionalSection,
        )

        return ProfileSectionsState(sections)
    }
}
