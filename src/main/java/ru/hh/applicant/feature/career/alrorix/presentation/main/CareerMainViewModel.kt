/*
 * Turns the career aggregator's combined state into the screen's state and acts on the screen's
 * taps. State and news subscriptions start when the view model is made and end when it is cleared,
 * which also disposes the career feature. The goal card sends a wish to the feature and the sheet
 * opens only when the feature answers with its news; the other cards log analytics and hand a link
 * or screen to the career dependencies.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main

import androidx.compose.runtime.Stable
import career.courses.preview.CareerCoursePreviewAnalyticsInfo
import careerres.CareerStrings
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.career.alrorix.domain.main.CareerMainAggregator
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.CareerGoalBottomSheet
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.CareerGoalBottomSheetParams
import ru.hh.applicant.feature.career.alrorix.presentation.main.model.CareerMainState
import ru.hh.applicant.feature.career.alrorix.presentation.main.model.CareerMainUiConverter
import ru.hh.applicant.feature.career.analytics.CareerEpAnalytics
import ru.hh.applicant.feature.career.analytics.CareerMainScreenAnalytics
import ru.hh.applicant.feature.career.analytics.toParams
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The career main screen: its state is the aggregator's, converted for the screen, from the moment
 * the view model is made. The goal card opens the goal sheet (through the career feature, which
 * knows the goal chosen); the other cards hand their links and screens to the app.
 */
@InjectConstructor
@Stable
internal class CareerMainViewModel(
    private val schedulers: SchedulersProvider,
    private val aggregator: CareerMainAggregator,
    private val converter: CareerMainUiConverter,
    private val deps: CareerDeps,
    private val navContainer: StackNavContainer,
    private val resourceSource: ResourceSource,
    private val careerEpAnalytics: CareerEpAnalytics,
    private val analytics: CareerMainScreenAnalytics,
) : ManualStateViewModel<Unit, CareerMainState>(CareerMainState.Initial) {

    /**
     * Subscribing in init means the state flows even before the screen collects it;
     * disposeOnCleared ends both streams when the view model is cleared.
     */
    init {
        // The aggregator already moves state to the main thread; the map is typed to
        // CareerMainState so setState takes whatever the converter gives.
        aggregator.observeState()
            .map<CareerMainState> { converter.convert(it) }
            .subscribe(::setState)
            .disposeOnCleared()
        // News come from the feature with no scheduler, so they are moved to the main thread
        // before navigating.
        aggregator.observeNews()
            .observeOn(schedulers.mainScheduler())
            .subscribe(::onNews)
            .disposeOnCleared()
    }

    fun onCareerGoalClick() {
        analytics.trackGoalClick()
        // The sheet is not opened here: the feature answers with OpenChooseGoal, carrying the
        // chosen goal, and onNews opens it.
        aggregator.accept(CareerFeature.Wish.OpenChooseGoal)
    }

    fun onCareerRuBannerShown() {
        bannerAnalyticsParams()?.let(careerEpAnalytics::logBannerShown)
    }

    fun onCareerRuBannerClick(url: String) {
        bannerAnalyticsParams()?.let(careerEpAnalytics::logBannerTapped)
        // The browser opens even when no analytics event can be made.
        deps.openBrowser(url)
    }

    fun onCareerCoursesCardClick() {
        analytics.trackCoursesCardClick()
        deps.openCourses()
    }

    fun onCourseShown(analyticsInfo: CareerCoursePreviewAnalyticsInfo) {
        analytics.trackCourseShown(analyticsInfo)
    }

    fun onCourseClick(url: String, analyticsInfo: CareerCoursePreviewAnalyticsInfo) {
        // The same analytics info is converted for both the click event and the browser call.
        deps.trackCourseClicked(analyticsInfo.toParams())
        deps.openCoursesBrowser(url, analyticsInfo.toParams())
    }

    /**
     * The experts are the marketplace's mentors: the app opens their list.
     */
    fun onFindExpertClick() {
        analytics.trackFindExpertClick()
        deps.openCareerUrl("")
    }

    fun onAllArticlesClick() {
        analytics.trackAllArticlesClick()
        // The topic is the aggregator's, so the full list has the same topic as the preview.
        deps.openArticlesList(resourceSource.getString(CareerStrings.career_articles_title), CareerMainAggregator.ARTICLES_TOPIC)
    }

    override fun onCleared() {
        // Disposes the career feature the aggregator wraps, before the base class's own clearing.
        aggregator.dispose()
        super.onCleared()
    }

    private fun onNews(news: CareerFeature.News) {
        // Only OpenChooseGoal is acted on and any other news is ignored; the sheet is pushed onto
        // the career stack with the goal chosen so far.
        when (news) {
            is CareerFeature.News.OpenChooseGoal ->
                navContainer.forward(CareerGoalBottomSheet(CareerGoalBottomSheetParams(news.selectedGoal)))
            else -> Unit
        }
    }

    /**
     * The banner leads to the career track of a new profession, or to the salary calculator of the
     * current one; none without the chosen resume's links.
     */
    private fun bannerAnalyticsParams(): CareerLinksAnalyticsParams? {
        // Reads the feature's current state at the time of the call, not the converted screen
        // state.
        val state = aggregator.state
        val resumeState = state.careerResumeState ?: return null
        // For example, with a chosen resume and the goal FIND_GROWING_POINT the event goes to
        // CALC; with no resume state or any other goal, nothing is logged.
        val destination = when (state.careerGoals) {
            CareerGoal.START_NEW_PROFESSION -> CareerLinksAnalyticsParams.Destination.CAREER_TRACK
            CareerGoal.FIND_GROWING_POINT -> CareerLinksAnalyticsParams.Destination.CALC
            else -> return null
        }
        // The career name is empty when the resume has no career links.
        return CareerLinksAnalyticsParams(
            source = HhtmContext.CAREER_MAIN,
            resumeHash = resumeState.chosenResumeId,
            careerName = resumeState.careerLinks?.professionName.orEmpty(),
            destination = destination,
        )
    }
}
