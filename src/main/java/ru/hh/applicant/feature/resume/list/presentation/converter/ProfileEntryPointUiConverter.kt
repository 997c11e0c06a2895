/*
 * Turns an applicant profile and its job-search status into the status card shown at the profile
 * entry point of the resume list. convert picks a Blocked or a Standard card from the profile
 * status. Both card builders share contentSpec and avatarSpec and pass a blocked flag down to
 * them; they differ in that flag, the disabled cell and the missing right-hand detail. The cell
 * text depends on two experiment flags that are read lazily, once per converter instance. The
 * status subtitle takes its colour from styleFor and its text from the status name or a fallback
 * string.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import app.postback.withPostbackFlag
import resumelist.ResumeListExperimentA
import resumelist.ResumeListExperimentB
import resumelist.ResumeListExperimentC
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.profile.ProfileStatus
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.applicant.feature.resume.list.presentation.compose.ResumeListColorTextRes
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import app.resumelist.state.StatusCardUiModel
import textres.toTextRes
import toothpick.InjectConstructor

@InjectConstructor
class ProfileEntryPointUiConverter(
    private val resourceSource: ResourceSource,
) {
    /**
     * Computed on first access and then cached for the life of this converter, so a flag change
     * after that is not seen here.
     */
    private val isResumeExpWithoutJobStatusInProfile: Boolean by lazy {
        ResumeListExperimentA().withPostbackFlag()
    }

    /**
     * True when either experiment flag is set; because || short-circuits, the C flag is only read
     * when the B flag is false.
     */
    private val isResumeExpWithJobStatusInProfile: Boolean by lazy {
        ResumeListExperimentB().withPostbackFlag() || ResumeListExperimentC().withPostbackFlag()
    }

    fun convert(profile: ApplicantProfile, gartaTra: GartaTra): StatusCardUiModel {
        // Missing name parts become empty strings and trim removes the stray space, so a first
        // name "Anna" with no last name gives "Anna", and two missing parts give an empty title.
        val firstName = profile.firstNameField.fieldValue.orEmpty()
        val lastName = profile.lastNameField.fieldValue.orEmpty()
        val profileName = "$firstName $lastName".trim()
        // A profile without a gender value falls back to Gender.unknown(), which toAvatarGender
        // then maps to Undefined unless its id is "male" or "female".
        val gender = profile.genderField.fieldValue ?: Gender.unknown()
        // Only BLOCKED gets the disabled card; every other status value gets the standard one.
        return when (profile.status) {
            ProfileStatus.BLOCKED -> blockedStatusCard(profileName, gartaTra, profile.profilePhoto, gender)
            else -> standardStatusCard(profileName, gartaTra, profile.profilePhoto, gender)
        }
    }

    /**
     * Enabled cell with a detail element on the right, built with the blocked flag false.
     */
    private fun standardStatusCard(
        profileName: String,
        gartaTra: GartaTra,
        profilePhotoUrl: String,
        gender: Gender,
    ) = StatusCardUiModel.Standard(
        profileCellSpec = CellSpec(
            content = contentSpec(profileName, gartaTra, false),
            left = CellSpec.Left.Avatar(avatarSpec(false, profilePhotoUrl, gender)),
            right = CellSpec.Right.Detail(),
        )
    )

    /**
     * Passing true down disables the avatar and turns off the default subtitle colour; the cell
     * itself is disabled and has no right-hand element.
     */
    private fun blockedStatusCard(
        profileName: String,
        gartaTra: GartaTra,
        profilePhotoUrl: String,
        gender: Gender,
    ) =
        StatusCardUiModel.Blocked(
            profileCellSpec = CellSpec(
                content = contentSpec(profileName, gartaTra, true),
                left = CellSpec.Left.Avatar(avatarSpec(true, profilePhotoUrl, gender)),
                isEnabled = false,
            )
        )

    private fun contentSpec(
        profileName: String,
        gartaTra: GartaTra,
        isProfileBlocked: Boolean,
    ): CellSpec.Content = when {
        // The first experiment takes priority when both flags are set: the content then shows the
        // name and a fixed profile subtitle string, and gartaTra and the blocked flag are not
        // used.
        isResumeExpWithoutJobStatusInProfile -> CellSpec.Content.SubtitleTitle(
            title = CellSpec.Content.TextSpec(profileName.toTextRes()),
            subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(ResumeListStrings.profileSubtitle)),
        )
        // The second experiment and the default case build the same TitleSubtitle content.
        isResumeExpWithJobStatusInProfile -> titleSubtitle(profileName, gartaTra, isProfileBlocked)
        else -> titleSubtitle(profileName, gartaTra, isProfileBlocked)
    }

    /**
     * The title is the profile name, and the subtitle is the status name coloured by the status
     * id.
     */
    private fun titleSubtitle(
        profileName: String,
        gartaTra: GartaTra,
        isProfileBlocked: Boolean,
    ) = CellSpec.Content.TitleSubtitle(
        title = CellSpec.Content.TextSpec(profileName.toTextRes()),
        subtitle = CellSpec.Content.TextSpec(
            ResumeListColorTextRes(
                gartaTra.name.ifEmpty {
                    // An empty status name shows the gartaTraEmpty string instead. The
                    // colour still comes from the status id.
                    resourceSource.getString(ResumeListStrings.gartaTraEmpty)
                },
                style = styleFor(gartaTra.id),
                isDefaultColor = isProfileBlocked.not(),
            )
        ),
    )

    /**
     * An empty photo URL gives a square placeholder chosen by gender, and any other value gives a
     * round remote image.
     */
    private fun avatarSpec(isProfileBlocked: Boolean, profilePhotoUrl: String, gender: Gender): AvatarSpec = AvatarSpec(
        mode = when {
            profilePhotoUrl.isEmpty() -> AvatarMode.Square.Placeholder(gender.toAvatarGender())
            else -> AvatarMode.Circle.Image(source = ImageSource.Remote(profilePhotoUrl))
        },
        size = AvatarStyle.Size.Size40,
        isEnabled = !isProfileBlocked,
        false,
    )

    /**
     * Four search-status ids give Positive, two give Warning, and anything else, including an
     * unknown or empty id, gives Secondary; for example, the id of SearchStatus.OTHER gives
     * Warning.
     */
    private fun styleFor(id: String): MTextSpec.Style = when (id) {
        SearchStatus.ACTIVE_SEARCH.id,
        SearchStatus.LOOKING_FOR_OFFERS.id,
        SearchStatus.HAS_JOB_OFFER.id,
        SearchStatus.ACCEPTED_JOB_OFFER.id -> MTextSpec.Style.Positive

        SearchStatus.NOT_LOOKING_FOR_JOB.id,
        SearchStatus.OTHER.id -> MTextSpec.Style.Warning

        else -> MTextSpec.Style.Secondary
    }

    /**
     * Only the exact lowercase ids "male" and "female" are matched; any other id maps to
     * Undefined.
     */
    private fun Gender.toAvatarGender(): AvatarStyle.Gender = when (id) {
        "male" -> AvatarStyle.Gender.Male
        "female" -> AvatarStyle.Gender.Female
        else -> AvatarStyle.Gender.Undefined
    }
}
