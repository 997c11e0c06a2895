/*
 * Declares a Modo screen for the personal info section. The full name and city appear in a
 * ProfileSectionContent, with a relocation line below. Both parts read the same profile state. The
 * name-and-city block opens the personal info edit sheet and the relocation line opens the
 * relocation edit sheet, each not full screen and through ProfileDependencies.
 */
package ru.hh.applicant.feature.profile.presentation.sections.small_personal_info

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
import ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info.EditPersonalInfoBottomSheetScreen
import ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.EditRelocationBottomSheetScreen
import ru.hh.applicant.feature.profile.presentation.sections.ProfileSectionContent
import ru.hh.applicant.feature.profile.presentation.sections.rememberProfileState
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The profile section with the applicant's name, city and relocation; a tap on the name and city
 * opens the personal info's sheet, one on the relocation its own.
 */
@Parcelize
class SmallPersonalInfoSection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val state = rememberProfileState()
        val profile = state.profile.data
        // Takes the last, first and middle names in that order, drops null and blank parts and
        // joins the rest with one space. For example, "Smith", " ", "John" gives "Smith John".
        // With nothing left the result is empty.
        val fullName = listOfNotNull(
            profile?.lastNameField?.fieldValue,
            profile?.firstNameField?.fieldValue,
            profile?.middleNameField?.fieldValue,
        ).filter { it.isNotBlank() }.joinToString(" ")
        val scope = LocalDiScope.current
        Column(modifier = modifier) {
            // Up to two lines: the full name and the area's name, each dropped when blank. When
            // both are gone the not-set text shows. The block gets a fresh Modifier, because the
            // outer modifier is already on the Column.
            ProfileSectionContent(
                title = stringResource(R.string.profile_section_personal_info),
                lines = listOfNotNull(fullName.ifBlank { null }, profile?.areaField?.fieldValue?.name?.ifBlank { null }),
                emptyText = stringResource(R.string.profile_section_not_set),
                // A tap opens the personal info's edit sheet.
                modifier = Modifier.testTag("profile_personal_info").clickable {
                    scope.getInstance(ProfileDependencies::class.java).openBottomSheet(EditPersonalInfoBottomSheetScreen(), isFullScreen = false)
                },
            )
            // The relocation: its kind and cities; a tap opens its edit sheet.
            val relocation = profile?.relocationField?.fieldValue
            // Builds "title: type", or just "title" when the type name is blank or missing. The
            // cities are then appended after one space and joined with ", ". The prefix space is
            // added even when there are no cities, and trimEnd removes it. For example, type
            // "ready" with cities A and B gives "title: ready A, B".
            AlrorixText(
                spec = MTextSpec(
                    listOfNotNull(stringResource(R.string.profile_relocation_title), relocation?.type?.name?.ifBlank { null })
                        .joinToString(": ") + relocation?.areaList.orEmpty().joinToString(", ", prefix = " ") { it.name }.trimEnd(),
                    AlrorixTextTypography.ParagraphRegular2,
                ),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("profile_relocation").clickable {
                    // The line shows, and can be tapped, even when no relocation is set.
                    scope.getInstance(ProfileDependencies::class.java).openBottomSheet(EditRelocationBottomSheetScreen(), isFullScreen = false)
                },
            )
        }
    }
}
