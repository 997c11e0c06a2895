/*
 * Declares a Modo screen that lists the applicant's languages from the shared profile state. Each
 * language is a "name — level" line, and an "add language" line always follows them. Each language
 * line opens the additional-language edit sheet through ProfileDependencies with EDIT and that
 * language's id; the add line opens it with ADD. With no languages, ProfileSectionContent draws
 * the title and the not-set text. Otherwise the title is drawn directly, so that each language
 * line can carry its own click handler and test tag.
 */
package ru.hh.applicant.feature.profile.presentation.sections.languages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetParams
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetScreen
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetType
import ru.hh.applicant.feature.profile.presentation.sections.ProfileSectionContent
import ru.hh.applicant.feature.profile.presentation.sections.rememberProfileState
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The profile section with the languages the applicant speaks, each with its level: a tap on one
 * opens its edit sheet, the line under them the sheet that adds one.
 */
@Parcelize
class LanguagesSection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val state = rememberProfileState()
        // A missing profile or field gives an empty list, which takes the empty branch below.
        val languages = state.profile.data?.languageField?.fieldValue.orEmpty()
        val scope = LocalDiScope.current
        // Shared by the edit and add taps. Both open the same sheet, not full screen, and differ
        // only in their params.
        val open = { params: EditAdditionalLanguageBottomSheetParams ->
            scope.getInstance(ProfileDependencies::class.java).openBottomSheet(EditAdditionalLanguageBottomSheetScreen(params), isFullScreen = false)
        }
        Column(modifier = modifier) {
            // Exactly one of the two branches draws the title, so it appears once either way.
            if (languages.isEmpty()) {
                ProfileSectionContent(
                    title = stringResource(R.string.profile_section_languages),
                    lines = emptyList(),
                    emptyText = stringResource(R.string.profile_section_not_set),
                )
            } else {
                // Drawn with the same typography and side padding as ProfileSectionContent's
                // title, so both branches look alike.
                AlrorixText(
                    spec = MTextSpec(stringResource(R.string.profile_section_languages), AlrorixTextTypography.SubtitleSemibold1),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            // Runs zero times when the list is empty. A language named English at level B2 reads
            // "English — B2". Its test tag is built from the id, for example
            // "profile_language_42".
            languages.forEach { language ->
                AlrorixText(
                    spec = MTextSpec("${language.name} — ${language.level.name}", AlrorixTextTypography.ParagraphRegular2),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("profile_language_${language.id}").clickable {
                        // The id tells the sheet which language to edit.
                        open(EditAdditionalLanguageBottomSheetParams(EditAdditionalLanguageBottomSheetType.EDIT, language.id))
                    },
                )
            }
            // Shown in both branches, so a language can be added whether or not any exist yet.
            AlrorixText(
                spec = MTextSpec(stringResource(R.string.profile_edit_language_add), AlrorixTextTypography.ParagraphRegular2, MTextSpec.Style.Accent),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("profile_language_add").clickable {
                    // ADD carries no id, since the language does not exist yet.
                    open(EditAdditionalLanguageBottomSheetParams(EditAdditionalLanguageBottomSheetType.ADD))
                },
            )
        }
    }
}
