/*
 * Maps the resume list feature state to the screen state. Empty and Loading become Loading, a
 * forbidden request becomes NeedAuth, other failures become Error, and success becomes either a
 * no-resumes screen or the Content screen. createLoadedState builds the pieces both success
 * screens share: the profile entry point card, the optional job search card and the menu action
 * with a notification badge. It then hands them to ResumeListNoResumesUiConverter or
 * ResumeListDataUiConverter, choosing only by whether the resume list is empty. ResourceSource is
 * used only for the job search fallback text.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import resumelist.ResumeListExperimentA
import app.postback.withPostbackFlag
import resource.Resource
import app.resumelist.state.GartaTraCardUiModel
import app.resumelist.state.ResumeListState
import app.resume.list.ResumeListState as ResumeListDataState
import app.resume.list.ResumeListWithReloadingInfoState
import ru.hh.applicant.core.model.profile.ProfileStatus
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.applicant.feature.resume.list.presentation.compose.ResumeListColorTextRes
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeSpec
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import textres.toTextRes
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeListMainUiConverter(
  private val dataUiConverter: ResumeListDataUiConverter,
  private val noResumesUiConverter: ResumeListNoResumesUiConverter,
  private val resourceSource: ResourceSource,
  private val profileEntryPointUiConverter: ProfileEntryPointUiConverter
) {
  fun convert(
    featureState: ResumeListWithReloadingInfoState,
  ): ResumeListState =
    when (val resumesListState = featureState.state) {
      is Resource.Empty, is Resource.Loading -> ResumeListState.Loading()
      is Resource.Success -> createLoadedState(resumesListState, featureState.showReloadingIndicator)
      is Resource.Failure -> if (resumesListState.exception is RequestForbiddenException) {
        ResumeListState.NeedAuth()
      } else {
        // The failure carries no notification count, so the default menu action without a badge is
        // used.
        ResumeListState.Error(
          placeholderNetworkError = PlaceholderMapper.fromError(resumesListState.exception),
          isRefreshing = featureState.showReloadingIndicator,
          advancedMenuActionSpec = ResumeListState.defaultAdvancedMenuActionSpec,
        )
      }
    }

  private fun createLoadedState(
    resumeListState: Resource.Success<ResumeListDataState>,
    showReloadingIndicator: Boolean
  ): ResumeListState {
    // An empty list selects the no-resumes screen, but the profile and job search cards are built
    // either way.
    val isEmpty = resumeListState.value.resumes.isEmpty()
    // A blocked profile disables the job search card and moves its text off the default color.
    val isProfileBlocked = resumeListState.value.profile.status == ProfileStatus.BLOCKED
    val notificationsBadge = createBadgeSpec(resumeListState.value.notificationsCount)
    // Copies only id and name from the state's status into a GartaTra, which the profile
    // entry point and the job search cell both use.
    val gartaTra = GartaTra(resumeListState.value.gartaTra.id, resumeListState.value.gartaTra.name)
    val profileEntryPointCardUiModel = profileEntryPointUiConverter.convert(
      profile = resumeListState.value.profile,
      gartaTra = gartaTra
    )
    // The job search status card is built only when the experiment is enabled
    val gartaTraCardUiModel = if (ResumeListExperimentA().withPostbackFlag()) {
      GartaTraCardUiModel(
        cellSpec = createJobSearchCell(gartaTra.name, isProfileBlocked),
        cardSpec = createProfileCardSpec(isProfileBlocked)
      )
    } else {
      null
    }

    // Both branches get the same badge spec as advancedMenuActionSpec and the same reload flag.
    return if (isEmpty) {
      noResumesUiConverter(
        gartaTraCardUiModel = gartaTraCardUiModel,
        profileEntryPointCardUiModel = profileEntryPointCardUiModel,
        advancedMenuActionSpec = notificationsBadge,
        isRefreshing = showReloadingIndicator
      )
    } else {
      dataUiConverter.convert(
        state = resumeListState.value,
        profileEntryPointCardUiModel = profileEntryPointCardUiModel,
        gartaTraCardUiModel = gartaTraCardUiModel,
        advancedMenuActionSpec = notificationsBadge,
        isRefreshing = showReloadingIndicator
      )
    }
  }

  /**
   * Returns the default menu action when the count is zero or negative; otherwise it adds a small
   * badge. A count of 5 shows "5", while 150 falls outside 1..99 and shows the overflow string
   * formatted with "99".
   */
  private fun createBadgeSpec(badgeCount: Int): ActionSpec =
    if (badgeCount > 0) ResumeListState.defaultAdvancedMenuActionSpec.copy(
      badgeSpec = BadgeSpec.Small(
        text = if (badgeCount in 1..99) {
          badgeCount.toString().toTextRes()
        } else {
          TextRes.fromRes(ResumeListStrings.badgeCountOverflow, "99")
        },
      )
    ) else ResumeListState.defaultAdvancedMenuActionSpec

  /**
   * The card is disabled for a blocked profile; the padding and corner size are the same in both
   * cases.
   */
  private fun createProfileCardSpec(isProfileBlocked: Boolean) = CardSpecV1(
    appearance = CardSpecV1.Appearance.Blank(
      shadow = CardSpecV1.Shadow.NoShadow
    ),
    enabled = !isProfileBlocked,
    contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space6X),
    borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600),
  )

  private fun createJobSearchCell(gartaTraName: String, isProfileBlocked: Boolean) : CellSpec {
    // An empty status name falls back to a resource string, so an empty name is not shown as blank
    // text.
    val text = gartaTraName.ifEmpty { resourceSource.getString(ResumeListStrings.gartaTraFallback) }
    return CellSpec(
      content = CellSpec.Content.SubtitleTitle(
        title = CellSpec.Content.TextSpec(
          text = ResumeListColorTextRes(
            text = text,
            style = MTextSpec.Style.Primary,
            isDefaultColor = !isProfileBlocked
          )
        )
      ),
      right = CellSpec.Right.Icon(
        icon = IconSpec(iconRes = AlrorixTheme.icons.chevronRight, tint = ComponentIconStyle.Secondary)
      )
    )
  }

  private companion object
}
