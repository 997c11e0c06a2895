package ru.hh.applicant.feature.elvivo.order.presentation.container

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import java.io.IOException
import model.ApplicantServiceOrderContainerUiEvent
import resources.ErrorStrings
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.News
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.State
import ru.hh.applicant.feature.elvivo.order.presentation.navigation.ApplicantServiceOrderScreenProvider
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import toothpick.InjectConstructor
import wizard.WizardState

/**
 * The order's container: once the order turns out closed or failed, the container shows the
 * loading screen in place of the order's info, and once it waits for the applicant's request, the
 * request wizard (the screen provider resolves which); a failure to load also shows a sheet that tells why.
 */
@InjectConstructor
internal class ApplicantServiceOrderContainerViewModel(
    private val feature: ApplicantServiceOrderFeature,
    private val router: AppRouter,
    override val schedulers: SchedulersProvider,
    private val screenProvider: ApplicantServiceOrderScreenProvider,
) : MviViewModel<ApplicantServiceOrderContainerUiEvent, Unit, State, News>() {

    override val uiStateConverter: (state: State) -> Unit = { }

    override val featureStateObservable: Observable<State> get() = feature.wrap()

    override val featureNewsObservable: Observable<News> get() = feature.newsObservable()

    override fun onFirstAttach() {
        super.onFirstAttach()
        feature.wrap()
            .map { it is State.Completed || it is State.Failure || it is WizardState }
            .distinctUntilChanged()
            .filter { it }
            .observeOn(schedulers.mainScheduler())
            .subscribe { router.replace(screenProvider.resolveScreen()) }
            .disposeOnCleared()
    }

    override fun processNews(news: News) {
        when (news) {
            is News.Error -> publishEvent(
                ApplicantServiceOrderContainerUiEvent.ShowSubtitleSheet(
                    if (news.error is IOException) ErrorStrings.noInternetError else ErrorStrings.serviceError
                )
            )
        }
    }
}
