package ru.hh.applicant.feature.profile.presentation.sections.langs_verification_methods

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.presentation.sections.ProfileSectionContent
import ru.hh.applicant.feature.profile.presentation.sections.rememberProfileState
import ru.hh.shared.core.model.skills_verification.VerificationValidityState

/**
 * The profile section with the ways to confirm the languages that are not confirmed yet.
 */
@Parcelize
class LangsVerificationMethodsSection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val state = rememberProfileState()
        ProfileSectionContent(
            title = stringResource(R.string.profile_section_langs_verification),
            lines = state.dalleNorData.verificationMethods
                .filter { it.validity.state != VerificationValidityState.EFFECTIVE }
                .map { it.name },
            emptyText = stringResource(R.string.profile_section_not_set),
            modifier = modifier,
        )
    }
}
