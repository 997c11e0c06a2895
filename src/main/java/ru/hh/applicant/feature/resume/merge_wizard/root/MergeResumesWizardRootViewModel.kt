/*
 * Connects the root wizard screen to the merge feature. UI callbacks become feature wishes, and
 * each feature state passes through the converter to become UI state. Feature news drives the
 * screen: a NavigateToStep is mapped to a nav screen and handed to the router, an error shows a
 * message event, and finishing or cancelling publishes a Close event. All other news is ignored
 * here.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import mergewizardres.StringResIds
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.MergeResumesWizardStepToNavScreenConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import mergenav.MergeResumesWizardNavigator

@InjectConstructor
internal class MergeResumesWizardRootViewModel(
  override val schedulers: SchedulersProvider,
  private val feature: MergeResumesWizardFeature,
  private val uiConverter: MergeResumesWizardRootUiStateConverter,
  private val wizardFlowRouter: MergeResumesWizardNavigator,
  private val wizardStepToNavScreenConverter: MergeResumesWizardStepToNavScreenConverter,
  private val resourceSource: ResourceSource,
) : MviViewModel<MergeResumesWizardRootEvent, MergeResumesWizardRootUiState,
    MergeResumesWizardFeature.State, MergeResumesWizardFeature.News>() {

  /**
   * wrap exposes the feature's states as an Observable, which the base view model maps with
   * uiStateConverter.
   */
  override val featureStateObservable: Observable<MergeResumesWizardFeature.State> = feature.wrap()
  override val featureNewsObservable: Observable<MergeResumesWizardFeature.News> = feature.newsObservable()
  override val uiStateConverter: (MergeResumesWizardFeature.State) -> MergeResumesWizardRootUiState = uiConverter::toUiState

  /**
   * The message text is the same resource string for every ShowErrorMessage news, whatever that
   * news carries.
   */
  private fun publishErrorMessage() {
    publishEvent(MergeResumesWizardRootEvent.ShowMessage(resourceSource.getString(StringResIds.resume_fill_feature_error)))
  }

  /**
   * The step-to-screen converter picks the nav screen, and the router performs the actual fragment
   * change.
   */
  private fun navigateToStep(news: MergeResumesWizardFeature.News.NavigateToStep) {
    val nextScreen = wizardStepToNavScreenConverter.convert(news.step)
    wizardFlowRouter.navigateTo(nextScreen)
  }

  fun onBackClick() = feature.accept(MergeResumesWizardFeature.Wish.Back())

  /**
   * fromBackPress = false tells the feature this Proceed came from the next button, not from a
   * back press.
   */
  fun onNextClick() = feature.accept(MergeResumesWizardFeature.Wish.Proceed(fromBackPress = false))

  /**
   * When backPressHandled is true, the back press is sent as a Proceed with fromBackPress = true
   * instead of as Back. When it is false, the back press acts exactly like the back button.
   */
  fun handleBackPress(backPressHandled: Boolean) {
    if (backPressHandled) {
      feature.accept(MergeResumesWizardFeature.Wish.Proceed(fromBackPress = true))
    } else {
      onBackClick()
    }
  }

  /**
   * This only sends a wish. The screen closes later, when processNews receives Finished or
   * Cancelled.
   */
  fun onCloseClick() = feature.accept(MergeResumesWizardFeature.Wish.Close())

  /**
   * The explicit no-op cases and the else branch swallow every other news. A news type that this
   * screen must react to has to be added above them, or it is silently dropped.
   */
  override fun processNews(news: MergeResumesWizardFeature.News) {
    when (news) {
      is MergeResumesWizardFeature.News.NavigateToStep -> navigateToStep(news)
      is MergeResumesWizardFeature.News.ShowErrorMessage -> publishErrorMessage()
      is MergeResumesWizardFeature.News.Finished,
      is MergeResumesWizardFeature.News.Cancelled -> publishEvent(MergeResumesWizardRootEvent.Close())
      is MergeResumesWizardFeature.News.StepStateChanged,
      is MergeResumesWizardFeature.News.ShowLoading,
      is MergeResumesWizardFeature.News.HideLoading,
      is MergeResumesWizardFeature.News.ResumeDeleted,
      is MergeResumesWizardFeature.News.ResumesMerged,
      is MergeResumesWizardFeature.News.ProfileSaved,
      is MergeResumesWizardFeature.News.ValidationFailed,
      is MergeResumesWizardFeature.News.StepSkipped,
      is MergeResumesWizardFeature.News.ChangesDiscarded,
      is MergeResumesWizardFeature.News.ShowConfirmExit -> Unit // handled by the step screens
      else -> Unit // the holder's news
    }
  }
}
