/*
 * Exposes the skills verification feature to the rest of the app. It builds the feature's screens
 * and quiz fragment, sends reload and clear wishes to the aggregator, and saves verification
 * levels through the repository. It also turns aggregator state into data or card models for
 * callers. Both observing methods map each aggregator state through uiConverter with the caller's
 * params and drop equal consecutive results, so subscribers only see changes. Navigation is done
 * by DalleNorDeps: the card click and open() go to the methods list, and the validity click opens
 * a non-fullscreen bottom sheet.
 */
package ru.hh.applicant.feature.skills_verification.facade

import cells.CellModel
import spanned.FragmentInfo
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.toOptional
import resource.Resource
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.ui.skills_verification_card.analytics.DalleNorCardAnalytics
import ru.hh.applicant.core.ui.skills_verification_card.converter.DalleNorCardUiConverter
import ru.hh.applicant.core.ui.skills_verification_card.ui.DalleNorValidityBottomSheetScreen
import ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorAggregator
import ru.hh.applicant.feature.skills_verification.facade.validity.DalleNorValidityApi
import ru.hh.applicant.feature.skills_verification.presentation.DalleNorCardUiComposeModel
import ru.hh.applicant.feature.skills_verification.presentation.DalleNorDataConverter
import ru.hh.applicant.feature.skills_verification.presentation.methods.DalleNorMethodsListScreen
import ru.hh.applicant.feature.skills_verification.presentation.quiz.DalleNorQuizNoUiFragment
import ru.hh.applicant.feature.skills_verification.presentation.validity.hint_bottomsheet.DalleNorValidityHintScreen
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor
import cardparams.SkillsVerificationParams
import dallenor.DalleNorParams

@InjectConstructor
class DalleNorApi(
  private val deps: DalleNorDeps,
  private val uiConverter: DalleNorDataConverter,
  private val dalleNorAggregator: DalleNorAggregator,
  private val dalleNorRepository: DalleNorRepository,
  private val dalleNorValidityApi: DalleNorValidityApi,
  private val dalleNorCardUiConverter: DalleNorCardUiConverter,
  private val dalleNorCardAnalytics: DalleNorCardAnalytics,
) {
  /**
   * Each call creates a new fragment instance, paired with a fixed tag string.
   */
  fun createQuizNoUiFragment(): FragmentInfo =
    FragmentInfo(DalleNorQuizNoUiFragment.newInstance(), "DalleNorQuizNoUiFragment")

  fun createMethodsListScreen(params: DalleNorMethodsListParams): Screen2 =
    DalleNorMethodsListScreen(params = params)

  fun createValidityHintScreen(): DalleNorValidityHintScreen = DalleNorValidityHintScreen()

  /**
   * Whether a screen is emitted, or the Maybe completes empty, is decided by dalleNorValidityApi.
   */
  fun observeValidityScreen(): Maybe<Screen2> = dalleNorValidityApi.findValidityScreen()

  /**
   * Opens the verification methods, for no resume in particular, as the verification card does.
   */
  fun open() {
    deps.openMethodsList(DalleNorMethodsListParams(resumeId = null))
  }

  /**
   * When deps reports skills disabled this does nothing, and the aggregator keeps its current
   * state.
   */
  fun resetIfAllowed() {
    if (deps.isSkillsEnabled()) {
      dalleNorAggregator.accept(DalleNorAggregator.Wish.ReloadVerifications())
    }
  }

  /**
   * Unlike resetIfAllowed, Clear is sent without checking isSkillsEnabled.
   */
  fun resetAggregator() {
    dalleNorAggregator.accept(DalleNorAggregator.Wish.Clear)
  }

  fun saveVerificationLevels(items: List<Pair<String, VerificationLevel>>): Completable =
    dalleNorRepository.updateVerificationLevels(items)

  /**
   * This is a one-off snapshot: it converts the aggregator's current combined state once. Use the
   * observe methods for later updates.
   */
  fun loadSkillsVerifications(params: DalleNorParams): Resource<DalleNorData> {
    return uiConverter.convert(dalleNorAggregator.getCombinedState(), params)
  }

  /**
   * distinctUntilChanged compares converted Resources with equals, so a state change that converts
   * to an equal Resource emits nothing.
   */
  fun observeSkillsVerifications(params: DalleNorParams): Observable<Resource<DalleNorData>> {
    return dalleNorAggregator.stateObservable
      .map { uiConverter.convert(it, params) }
      .distinctUntilChanged()
  }

  /**
   * Same conversion and deduplication as observeSkillsVerifications, then each Resource becomes a
   * card model. A Resource with null data becomes OptionalNone, so the stream keeps emitting
   * without a card.
   */
  fun observeSkillsVerificationsUiModel(params: DalleNorParams, cardParams: SkillsVerificationParams): Observable<Optional<CellModel>> {
    return dalleNorAggregator.stateObservable
      .map { uiConverter.convert(it, params) }
      .distinctUntilChanged()
      .map { resource ->
        val data = resource.data ?: return@map OptionalNone

        val cardSpec = dalleNorCardUiConverter.createSpec(data, cardParams)
        val cardModel = DalleNorCardUiComposeModel(
          spec = cardSpec,
          onValidityClick = ::openDalleNorValidityBottomSheetScreen,
          onCardClick = { onVerificationCardClick(data, params) }
        )

        cardModel.toOptional()
      }
  }

  /**
   * Logs the offer under the fixed RESUME_LIST context before navigating. The analytics call comes
   * first, so it runs even if navigation moves away.
   */
  private fun onVerificationCardClick(data: DalleNorData, params: DalleNorParams) {
    dalleNorCardAnalytics.trackSkillOffer(
      hhtmContext = HhtmContext.RESUME_LIST,
      verificationMethods = data.verificationMethods,
      dalleNorDataParams = params,
    )

    // Always opened with a null resumeId from this card.
    deps.openMethodsList(DalleNorMethodsListParams(resumeId = null))
  }

  /**
   * Runs for onValidityClick of every card model built above. fullscreen = false lets deps present
   * the screen as a sheet rather than a full screen.
   */
  private fun openDalleNorValidityBottomSheetScreen() {
    deps.openScreen(
      screen = DalleNorValidityBottomSheetScreen(),
      fullscreen = false,
    )
  }
}
