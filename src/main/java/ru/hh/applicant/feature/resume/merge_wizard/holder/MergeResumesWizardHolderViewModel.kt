/*
 * Bridges the resume-merge wizard's MVI features to the screen by turning their news into one-off
 * screen events and navigation exits. Each step feature's news is mapped to a wizard wish, and the
 * wizard's own news is handled in processNews. That handler shows or hides loading, shows errors,
 * clears cached resume data, and leaves fullscreen, either to a resolved next target or with no
 * target. When a merge changes resume data, forward navigation waits for an alert result observed
 * under ALERT_TAG, so that subscription is started in onFirstAttach.
 */
package ru.hh.applicant.feature.resume.merge_wizard.holder

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import com.badoo.binder.using
import io.reactivex.Observable
import logging.Logger
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardDeps
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesStepsFeaturesBinder
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature.News
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature.State
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature.Wish
import ru.hh.applicant.feature.resume.merge_wizard.feature.StepFeaturesListProvider
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.WizardStepState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.next_navigation_helper.NextNavigationHelper
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.analytics.AlertAnalyticsParams
import toothpick.InjectConstructor
import wizardstep.WizardStepNews
import screens.MergeWizardScreens
import res.StringResIds

/**
 * Toothpick builds this view model through its constructor; the state type is Unit, so the screen
 * reacts only to published events.
 */
@InjectConstructor
class MergeResumesWizardHolderViewModel(
    stepsFeaturesBinder: MergeResumesStepsFeaturesBinder,
    override val schedulers: SchedulersProvider,
    private val wizardDeps: MergeResumesWizardDeps,
    private val feature: MergeResumesWizardFeature,
    private val resourceSource: ResourceSource,
    private val snackErrorMessageConverter: SnackErrorMessageConverter,
    private val stepFeaturesListProvider: StepFeaturesListProvider,
    private val fullResumeInfoStore: FullResumeInfoStore,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val nextNavigationHelper: NextNavigationHelper
) : MviViewModel<MergeResumesEvent, Unit, State, News>() {

    /**
     * The wizard feature's states are exposed as an Observable for the MVI base class.
     */
    override val featureStateObservable: Observable<State> = feature.wrap()
    override val featureNewsObservable: Observable<News> = feature.newsObservable()

    private companion object {
        // The same tag serves as the key for observing the alert's result and, through hashCode,
        // as the alert's numeric id, so both must stay derived from this one constant.
        private const val ALERT_TAG = "info_updated_after_merge_alert_tag"
    }

    /**
     * No UI state is derived, because everything the screen shows arrives as events.
     */
    override val uiStateConverter: (State) -> Unit = { }

    init {
        // News of every step feature is turned into a wish of the wizard feature
        stepFeaturesListProvider.getStepFeatures().forEach { stepFeature ->
            binder.bind((stepFeature.news to feature) using ::wizardStepNewsToRootWish)
        }
        // The steps binder adds its own connections to the same binder used for the step-news
        // mappings above.
        stepsFeaturesBinder.bind(binder)
    }

    /**
     * Only WizardStepNews becomes a wish; any other news maps to null and produces no wish.
     */
    private fun wizardStepNewsToRootWish(news: Any): Wish? = when (news) {
        is WizardStepNews -> when (news.state) {
            is WizardStepState.Next -> Wish.NextStep()
            is WizardStepState.Back -> Wish.PreviousStep()
            is WizardStepState.Exit -> Wish.Close()
        }

        else -> null
    }

    /**
     * Confirming the post-merge alert is the only path that moves forward after a merge that
     * changed resume data.
     */
    fun onInfoUpdateAlertConfirmed() {
        routeWizardStep(navigateNext = true)
    }

    /**
     * StepOpened, StepBack, StepSkipped, ResumesLoaded, ResumesChanged and any unlisted news are
     * ignored here.
     */
    override fun processNews(news: News) = when (news) {
        is News.StepsCompleted -> {
            publishEvent(
                MergeResumesEvent.Loading(false),
                MergeResumesEvent.ShowStepsCompleted()
            )
        }

        is News.Closed -> {
            // Closing always exits without a target, whether or not data changed.
            handleMergeStepNews(news)
        }

        is News.Merged -> {
            handleStepCompleted(news)
        }

        is News.MergeStarted -> {
            publishEvent(MergeResumesEvent.Loading(true))
        }

        is News.ResumeDataUpdateFailed -> {
            // A data-update failure shows a fixed message and logs, but does not navigate.
            handleMergeError(news.error)
        }

        is News.MergeFailed -> {
            // A failed merge shows the converted error and then exits without a target.
            showStepError(news)
        }

        is News.StepError -> {
            publishEvent(MergeResumesEvent.ShowError(convertErrorToMessage(news.error)))
        }

        is News.LoadingFinished,
        is News.MergeCancelled -> {
            publishEvent(MergeResumesEvent.Loading(false))
        }

        is News.StepOpened,
        is News.StepBack,
        is News.StepSkipped,
        is News.ResumesLoaded,
        is News.ResumesChanged -> Unit

        else -> Unit // the root's news
    }

    /**
     * Cached resume data is cleared before the event is published, so the screen sees the update
     * only after the stores are reset.
     */
    private fun handleMergeStepNews(news: News.Closed) {
        publishEvent(MergeResumesEvent.Loading(false))
        if (news.isResumeDataChanged) {
            clearStoredResumeData()
            publishEvent(MergeResumesEvent.ResumeDataUpdatedOnClose())
        }
        routeWizardStep(navigateNext = false)
    }

    /**
     * When data changed, routing is deferred: the screen gets ResumeDataUpdatedOnMerge and the
     * wizard moves on only after onInfoUpdateAlertConfirmed. Otherwise it exits at once toward the
     * next target.
     */
    private fun handleStepCompleted(news: News.Merged) {
        publishEvent(MergeResumesEvent.Loading(false))
        if (news.isResumeDataChanged) {
            clearStoredResumeData()
            publishEvent(MergeResumesEvent.ResumeDataUpdatedOnMerge())
        } else {
            routeWizardStep(navigateNext = true)
        }
    }

    private fun showStepError(news: News.MergeFailed) {
        publishEvent(
            MergeResumesEvent.Loading(false),
            MergeResumesEvent.ShowError(
                convertErrorToMessage(news.error)
            )
        )
        routeWizardStep(navigateNext = false)
    }

    private fun handleMergeError(error: Throwable) {
        publishEvent(
            MergeResumesEvent.Loading(false),
            MergeResumesEvent.ShowError(resourceSource.getString(StringResIds.mergeUpdateErrorMessage))
        )
        Logger.error(error, "Визард мержа резюме. Ошибка обновления данных в резюме.")
    }

    /**
     * Results are delivered on the main thread before navigating, and the subscription is released
     * when the view model is cleared.
     */
    private fun observeAlertResult() {
        wizardDeps
            .observeAlertResult(ALERT_TAG)
            .observeOn(schedulers.mainThread())
            .subscribe { onInfoUpdateAlertConfirmed() }
            .let(::disposeOnCleared)
    }

    /**
     * Resets both the paginated resume list and the full-resume store so later screens reload
     * merged data.
     */
    private fun clearStoredResumeData() {
        resumeListPaginationFeature.reset()
        fullResumeInfoStore.clear()
    }

    /**
     * Builds the alert parameters lazily on first call; the confirmation returns through
     * observeAlertResult.
     */
    fun showInfoUpdateAlert() {
        wizardDeps.showAlert(infoUpdateAfterMergeParams)
    }

    /**
     * Going forward resolves the target stored under MergeWizardScreens.Navigation. Otherwise exitFullscreen()
     * is called with no argument.
     */
    private fun routeWizardStep(navigateNext: Boolean) = if (navigateNext) {
        wizardDeps.exitFullscreen(nextNavigationHelper.resolveNext(MergeWizardScreens.Navigation))
    } else {
        wizardDeps.exitFullscreen()
    }

    /**
     * Built once on first use, with a success icon, a single button, ALERT_TAG's hash as id and
     * MERGE_RESUME_SUCCESS analytics context.
     */
    private val infoUpdateAfterMergeParams: AlertParams by lazy {
        AlertParams(
            AlertSpec(
                title = TextRes.fromRes(StringResIds.infoUpdatedAfterMergeTitle),
                alertIcon = AlertSpec.AlertIcon(
                    AlrorixTheme.icons.success,
                    AlertSpec.AlertIcon.AlertIconStyle.POSITIVE
                ),
                buttons = AlertSpec.AlertButtonSpec(
                    ButtonSpec.State(
                        TextRes.fromRes(StringResIds.infoUpdatedAfterMergeButton)
                    )
                )
            ),
            ALERT_TAG.hashCode(),
            AlertAnalyticsParams.Default(HhtmContext.MERGE_RESUME_SUCCESS)
        )
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // The subscription starts on the first attach only, so alert results are observed a single
        // time per view model.
        observeAlertResult()
    }

    override fun onCleared() {
        super.onCleared()
        // The step features and the wizard feature are disposed after the base cleanup.
        stepFeaturesListProvider.getStepFeatures().forEach { it.dispose() }
        feature.dispose()
    }

    /**
     * Turns any Throwable into a snackbar message text for ShowError events.
     */
    private fun convertErrorToMessage(error: Throwable) = snackErrorMessageConverter.convert(error)
}
