package ru.hh.applicant.feature.profile.presentation.sections.small_personal_info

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
 * The profile section with the applicant's name and city.
 */
@Parcelize
class SmallPersonalInfoSection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val state = rememberProfileState()
        val profile = state.profile.data
        val fullName = listOfNotNull(
            profile?.lastNameField?.fieldValue,
            profile?.firstNameField?.fieldValue,
            profile?.middleNameField?.fieldValue,
        ).filter { it.isNotBlank() }.joinToString(" ")
        ProfileSectionContent(
            title = stringResource(R.string.profile_section_personal_info),
            lines = listOfNotNull(fullName.ifBlank { null }, profile?.areaField?.fieldValue?.name?.ifBlank { null }),
            emptyText = stringResource(R.string.profile_section_not_set),
            modifier = modifier,
        )
    }
}
