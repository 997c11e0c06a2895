package ru.hh.applicant.feature.vacancy_info

import di.NorleTecDependencies
import outer.FavoriteSource
import outer.HiddenSource
import outer.ResumeDeps
import outer.SystemBarsStateSource
import ru.hh.android._mediator.vacancy_info.NorleTecDepsImpl
import ru.hh.android.di.module.mediator.ShareTextSource
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import toothpick.config.Module
import toothpick.ktp.binding.bind
import vacancy.api.ApplicantStateProvider
import vacancy.api.EmployerVacancyChecker
import vacancy.api.FlagObservableSource
import vacancy.api.ObservableItemsSource
import vacancy.api.RespondHandler
import vacancy.api.SuggestionsSource
import vacancy.api.VacancyScreenNavigator

/**
 * The app's sources the vacancy screen follows, as a test's app scope hands them in: a guest, with nothing changing
 * in them, [favoriteSource] for the favorites, [hiddenSource] for the vacancies and employers hidden and
 * [respondHandler] for the responses sent; a vacancy is shared through the app's mediator with its link as it is and
 * [SHARE_LINE] under it.
 */
internal fun Module.bindVacancyScreenSources(
    hiddenSource: HiddenSource = fake(),
    respondHandler: RespondHandler = fake(),
    favoriteSource: FavoriteSource = fake(),
) {
    bind<AuthInteractor>().toInstance(fake<AuthInteractor>())
    bind<EvaluationListStoreDeps>().toInstance(fake<EvaluationListStoreDeps>())
    bind<SystemBarsStateSource>().toInstance(fake<SystemBarsStateSource>())
    bind<FavoriteSource>().toInstance(favoriteSource)
    bind<HiddenSource>().toInstance(hiddenSource)
    bind<ResumeDeps>().toInstance(fake<ResumeDeps>())
    bind<EmployerVacancyChecker>().toInstance(fake<EmployerVacancyChecker>())
    bind<FlagObservableSource>().toInstance(fake<FlagObservableSource>())
    bind<ObservableItemsSource>().toInstance(fake<ObservableItemsSource>())
    bind<RespondHandler>().toInstance(respondHandler)
    bind<ApplicantStateProvider>().toInstance(fake<ApplicantStateProvider>())
    bind<SuggestionsSource>().toInstance(fake<SuggestionsSource>())
    bind<VacancyScreenNavigator>().toInstance(fake<VacancyScreenNavigator>())
    bind<NorleTecDependencies>().toInstance(
        NorleTecDepsImpl(object : ShareTextSource {
            override fun getShareMessage(): String = SHARE_LINE

            override fun buildShareUrl(url: String): String = url
        })
    )
}

/** The line the test app puts under a shared link. */
internal const val SHARE_LINE = "Sent from the app"

