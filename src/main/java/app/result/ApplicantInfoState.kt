/*
 * Closed set of four applicant data payloads, so a when over ApplicantInfoState must cover every
 * variant or have an else branch.
 */
package app.result

import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.relocation.Relocation

sealed interface ApplicantInfoState {
    data class Languages(
        val languages: List<LanguageItem>
    ) : ApplicantInfoState

    /**
     * Unlike Languages and FullProfile, this variant and DriverExperience also carry a snackbar
     * flag next to their data.
     */
    data class RelocationInfo(
        val relocation: Relocation,
        val shouldShowRootSnackbar: Boolean,
    ) : ApplicantInfoState

    data class DriverExperience(
        val hasVehicle: Boolean,
        val driverLicenses: List<String>,
        val shouldShowRootSnackbar: Boolean,
    ) : ApplicantInfoState

    data class FullProfile(
        val profile: ApplicantProfile,
    ) : ApplicantInfoState
}
