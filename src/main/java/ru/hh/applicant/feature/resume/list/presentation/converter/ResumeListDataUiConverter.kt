/*
 * Builds the Content screen state for a list that has resumes. It combines values computed by the
 * caller with the state's own UI models and the cards from ResumeListCardsUiConverter. Each
 * optional section comes from the first element of its list, so an empty list leaves that section
 * null. The merge banner and the help action are included only when their conditions hold;
 * otherwise those fields are null.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import resumelist.ResumeListExperimentA
import resumelist.ResumeListExperimentB
import app.postback.withPostbackFlag
import app.resumelist.state.GartaTraCardUiModel
import app.resumelist.state.ResumeListState
import app.resumelist.state.StatusCardUiModel
import app.resume.list.ResumeListState as ResumeListDataState
import ru.hh.android.R
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeListDataUiConverter(
  private val resumeListCardsUiConverter: ResumeListCardsUiConverter,
) {
  fun convert(
    state: ResumeListDataState,
    profileEntryPointCardUiModel: StatusCardUiModel,
    gartaTraCardUiModel: GartaTraCardUiModel?,
    advancedMenuActionSpec: ActionSpec,
    isRefreshing: Boolean
  ) = with(state.uiModels) {
    ResumeListState.Content(
      isRefreshing = isRefreshing,
      needMergeResumes = state.needMergeResumes,
      profileEntryPointCardUiModel = profileEntryPointCardUiModel,
      gartaTraCardUiModel = gartaTraCardUiModel,
      mergeBannerSpec = createMergeBanner(state.needMergeResumes && isResumeExpWithMergeBanner),
      skillsVerificationsUiComposeModel = skillsVerificationsUiComposeModel.value.firstOrNull(),
      careerUiComposeModel = careerUiComposeModel.value.firstOrNull(),
      careerEntryPointUiComposeModel = careerEntryPointUiComposeModel.value.firstOrNull(),
      evaluationEmployersUiComposeModel = evaluationEmployersCells.value.firstOrNull(),
      veldeRaUiComposeModel = veldeRaCell.value.firstOrNull(),
      resumeListCards = resumeListCardsUiConverter.convertResumes(state.resumes, state.profile),
      setkaEntryPointActionSpec = if (state.isSetkaAvailable) {
        ActionSpec(
          src = IconRes(R.drawable.alrorix_icon_question_circle)
        )
      } else null,
      advancedMenuActionSpec = advancedMenuActionSpec,
    )
  }

  // Checked once per converter instance: either experiment group enables the merge banner
  private val isResumeExpWithMergeBanner by lazy {
    // The || stops at the first true, so group B is checked only when group A returns false.
    ResumeListExperimentA().withPostbackFlag() || ResumeListExperimentB().withPostbackFlag()
  }

  /**
   * Produces a banner with a title, a message and a single primary accent button, or null when the
   * flag is false.
   */
  private fun createMergeBanner(shouldShowMergeBanner: Boolean) = shouldShowMergeBanner.let {
    if (it) {
      BannerSpec(
        descriptionTextSpec = BannerSpec.BannerTextSpec(text = TextRes.fromRes(ResumeListStrings.mergeBannerMessage)),
        headerTextSpec = BannerSpec.BannerTextSpec(text = TextRes.fromRes(ResumeListStrings.mergeBannerTitle)),
        firstButtonSpec = BannerSpec.BannerButtonSpec(
          mode = ButtonSpec.Mode.Primary,
          label = TextRes.fromRes(ResumeListStrings.mergeBannerButton),
          style = ButtonSpec.Style.Accent,
        ),
        borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400, AlrorixCornerSize.Static600),
      )
    } else null
  }
}
