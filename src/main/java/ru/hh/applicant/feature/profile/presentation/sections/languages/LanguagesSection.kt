package ru.hh.applicant.feature.profile.presentation.sections.languages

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

/**
 * The profile section with the languages the applicant speaks, each with its level.
 */
@Parcelize
class LanguagesSection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val state = rememberProfileState()
        ProfileSectionContent(
            title = stringResource(R.string.profile_section_languages),
            lines = state.profile.data?.languageField?.fieldValue.orEmpty().map { "${it.name} — ${it.level.name}" },
            emptyText = stringResource(R.string.profile_section_not_set),
            modifier = modifier,
        )
    }
}
