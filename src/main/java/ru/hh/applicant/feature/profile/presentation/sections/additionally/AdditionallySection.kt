/*
 * Declares a Modo screen for the profile's "additionally" section: the driver licence categories
 * and whether the applicant has a vehicle, both read from the shared profile state. The whole
 * section is clickable and opens the driving experience edit sheet through ProfileDependencies,
 * whatever it currently shows.
 */
package ru.hh.applicant.feature.profile.presentation.sections.additionally

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience.EditDriverExperienceBottomSheetScreen
import ru.hh.applicant.feature.profile.presentation.sections.ProfileSectionContent
import ru.hh.applicant.feature.profile.presentation.sections.rememberProfileState
import ru.hh.shared.core.modo.LocalDiScope

/**
 * The profile section with the rest of the profile: the driver licence categories and a vehicle.
 */
@Parcelize
class AdditionallySection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val state = rememberProfileState()
        // data is null while no profile is present. Both lines then drop out and the not-set text
        // shows.
        val profile = state.profile.data
        // orEmpty makes a missing profile or field behave as no categories.
        val driverLicenses = profile?.driverLicenseTypeField?.fieldValue.orEmpty()
        val scope = LocalDiScope.current
        // Builds up to two lines. The first is the categories joined with ", " into the licences
        // string, so [B, C] fills it with "B, C". The second is the vehicle line, shown only when
        // the field is exactly true, so false and null both hide it.
        ProfileSectionContent(
            title = stringResource(R.string.profile_section_additionally),
            lines = listOfNotNull(
                driverLicenses.takeIf { it.isNotEmpty() }
                    ?.let { stringResource(R.string.profile_section_driver_licenses, it.joinToString(", ")) },
                stringResource(R.string.profile_section_has_vehicle).takeIf { profile?.hasVehicleField?.fieldValue == true },
            ),
            emptyText = stringResource(R.string.profile_section_not_set),
            // A tap opens the driving experience's edit sheet.
            modifier = modifier.testTag("profile_additionally").clickable {
                // Opened as a sheet that is not full screen. The tap also works while the section
                // shows the not-set text.
                scope.getInstance(ProfileDependencies::class.java).openBottomSheet(EditDriverExperienceBottomSheetScreen(), isFullScreen = false)
            },
        )
    }
}
