/*
 * Checks when the rate-the-app dialog is offered and how the app's trigger list reacts to the
 * remote flag and to dialog events. The first test drives RateAppApiImpl with a hand-made
 * RateAppDeps whose auth stream and triggers the test controls. The second test fills AppScope
 * through bindRateAppDeps with values built by fake, then reads triggers from QuadeVikFacade.
 * Toothpick is reset after each test, and also between the two scopes the second test opens.
 */
package ru.hh.shared.feature.dialog.rate_app

import android.content.Context
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android._mediator.analytics.UxFeedbackDepsImpl
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android._mediator.rate_app.bindRateAppDeps
import ru.hh.android.feature.root.fake
import appconfig.AppFeatureConfig
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.rate_app_trigger.facade.QuadeVikFacade
import ru.hh.applicant.feature.rate_app_trigger.interactor.exception.QuadeVikException
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.model.rate_app.RateAppEvent
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppApi
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppApiImpl
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppDeps
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppFacade
import ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet.RateAppFragment
import ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet.RateAppParams
import toothpick.Toothpick
import ru.hh.android.navigation.RootNavigationDispatcher
import support.SupportInfo
import ui.context.ContextProvider
import app.device.DeviceInfo
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The rate-the-app dialog as the app joins it (bindRateAppDeps): offered on sign-in only when
 * rating is on and every trigger completes; its "not now" puts it off.
 */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    /**
     * Starts anonymous; the first test pushes Authorized through it to sign in.
     */
    private val authState = BehaviorSubject.createDefault<AuthState>(AuthState.Anonymous)

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    /**
     * Only the remote rating flag varies between calls. bindRateAppDeps() adds the app's own
     * rate-app bindings on top of these.
     */
    private fun openAppScope(rateAppOnServer: Boolean) = Toothpick.openScope("AppScope").apply {
        installModules(module {
            bind<Context>().toInstance(RuntimeEnvironment.getApplication())
            // Schedulers.trampoline() runs work on the calling thread, so results are ready as
            // soon as a call returns.
            bind<SchedulersProvider>().toInstance(fake<SchedulersProvider>("mainScheduler" to Schedulers.trampoline()))
            bind<ApplicantAuthInteractor>().toInstance(fake<ApplicantAuthInteractor>("observeAuthState" to authState))
            bind<AppFeatureConfig>().toInstance(fake<AppFeatureConfig>("isRateAppFeatureEnabled" to true))
            bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>("isAppRateAppEnabled" to rateAppOnServer))
            bind<TechSupportDispatcher>().toInstance(
                TechSupportDispatcher(
                    RootNavigationDispatcher(), fake<AppFeatureConfig>(), fake<ContextProvider>(),
                    SupportInfo(ApplicationInfoService(RuntimeEnvironment.getApplication())), fake<DeviceInfo>(),
                )
            )
            bindRateAppDeps()
        })
    }

    @Test
    fun `signing in offers the dialog when the triggers complete, and nothing when one fails`() {
        val passing = RateAppApiImpl(deps(triggers = listOf(Completable.complete(), Completable.complete())))
        val screens = passing.observeShowRateApp().test()
        // Nothing is offered while the user is anonymous.
        assertEquals(0, screens.valueCount())
        authState.onNext(AuthState.Authorized)
        // After sign-in, with both triggers completing, exactly one RateAppFragment.Screen is
        // emitted.
        assertTrue(screens.values().single() is RateAppFragment.Screen)

        // With one trigger erroring there is no offer, and the error does not reach the
        // subscriber.
        val failing = RateAppApiImpl(deps(triggers = listOf(Completable.complete(), Completable.error(QuadeVikException()))))
        val none = failing.observeShowRateApp().test()
        none.assertNoValues().assertNoErrors()
    }

    @Test
    fun `the triggers fail while rating is off on the server, and after the dialog is put off, and UX feedback reads when it was last shown`() {
        openAppScope(rateAppOnServer = false)
        // With the server flag off, the trigger at index 2 errors with QuadeVikException.
        QuadeVikFacade().api().triggers()[2].test().assertError(QuadeVikException::class.java)
        // The reset lets the next openAppScope install a fresh scope with the flag on.
        Toothpick.reset()

        openAppScope(rateAppOnServer = true)
        // Each call builds a new facade and trigger list, so every check reads the state stored at
        // that moment.
        val putOff = { QuadeVikFacade().api().triggers()[1] }
        putOff().test().assertComplete()

        // After NOT_NOW_CLICKED the index-1 trigger fails, while the last-shown time read by
        // UxFeedbackDepsImpl is still 0.
        RateAppFacade().api().onRateAppEvent(RateAppEvent.NOT_NOW_CLICKED)
        putOff().test().assertError(QuadeVikException::class.java)
        val uxFeedback = UxFeedbackDepsImpl()
        assertEquals(0L, uxFeedback.getRateAppLastShownTime())

        // DIALOG_SHOWN makes the same trigger complete again and records a last-shown time above
        // 0.
        RateAppFacade().api().onRateAppEvent(RateAppEvent.DIALOG_SHOWN)
        putOff().test().assertComplete()
        assertTrue(uxFeedback.getRateAppLastShownTime() > 0L)
    }

    /**
     * The auth stream maps authState to isAuthorized, the triggers are the list passed in, and
     * rating is always reported as enabled.
     */
    private fun deps(triggers: List<Completable>): RateAppDeps = object : RateAppDeps {
        override fun observeAuthState() = authState.map { it.isAuthorized }
        override fun createRateAppParams(hhtmLabel: ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel) = RateAppParams(hhtmLabel)
        override val rateAppTriggers: List<Completable> get() = triggers
        override fun openTechSupport() = Unit
        override fun isRateAppEnabled() = true
    }
}
