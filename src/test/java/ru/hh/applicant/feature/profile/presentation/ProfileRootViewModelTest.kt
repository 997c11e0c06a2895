/*
 * Checks the single events ProfileRootViewModel emits, taking the view model and ProfileFeature
 * from one Toothpick scope built from a test module and ProfileModule. The test module binds
 * ApiConstants, ServerAppScope.Trampoline as the SchedulersProvider, and a reflective
 * ProfileDependencies proxy that throws on any call it doesn't list. Video availability is a
 * PublishSubject the test pushes values into. The events are read right after the calls, with no
 * polling or looper idling.
 */
package ru.hh.applicant.feature.profile.presentation

import app.apiconfig.ServerAppScope
import app.result.ApplicantInfoState
import di.ProfileModule
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile_strings.StringRes
import root_messages.RootMessage
import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.presentation.screens.root.ProfileRootViewModel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The profile root's messages: whether the video about me is available, and a saved profile.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRootViewModelTest {

    /**
     * Property initializers run in order, so the host is set before the scope below is built.
     */
    private val server = ApplicantServer().start().also {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host)
        it.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        it.store.signIn("me", "pw")
    }
    /**
     * A PublishSubject emits only to current subscribers, so values are pushed only after
     * onAttach.
     */
    private val videoAvailability = PublishSubject.create<Boolean>()

    /**
     * Here "observeDalleNor" and "observeGartaTra" neither emit nor complete.
     */
    private val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDependencies::class.java)) { _, method, _ ->
        when (method.name) {
            "isAuthorized" -> true
            "observeAuthorization" -> Observable.just(true)
            "observeProfileVideos" -> Observable.just(emptyList<Any>())
            "observeDalleNor", "observeGartaTra" -> Observable.never<Any>()
            "observeVideoAvailability" -> videoAvailability
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ProfileDependencies

    private val scope = Toothpick.openScope("ProfileScope").apply {
        installModules(
            module {
                bind<ApiConstants>().toInstance(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                // Bound in the test module, which is installed ahead of ProfileModule.
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ProfileDependencies>().toInstance(deps)
            },
            ProfileModule(),
        )
    }

    @After
    fun tearDown() {
        Toothpick.closeScope("ProfileScope")
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the root tells whether the video is available, and a saved profile says it is updated`() {
        val viewModel = scope.getInstance(ProfileRootViewModel::class.java)
        // Subscribed before onAttach, so no event is missed.
        val messages = viewModel.singleEventsObservable.test()
        viewModel.onAttach()

        // false, then true: the expected list pairs them with the negative-tinted error snackbar
        // and the neutral success snackbar, in that order.
        videoAvailability.onNext(false)
        videoAvailability.onNext(true)
        val english = LanguageItem("eng", "English", LanguageLevel("b2", "B2"))
        // The save goes to the ProfileFeature from the same scope; the third expected event, the
        // positive profile-updated snackbar, is the view model's answer to it.
        scope.getInstance(ProfileFeature::class.java)
            .accept(ProfileFeature.Wish.UpdateProfile(ApplicantInfoState.Languages(listOf(english))))

        // The whole list is compared in order, so any extra, missing or reordered event fails the
        // test.
        assertEquals(
            listOf(
                RootMessage.Snackbar(StringRes.ERROR_MESSAGE, SnackbarIconAddonTint.Negative),
                RootMessage.Snackbar(StringRes.SUCCESS_MESSAGE, SnackbarIconAddonTint.Neutral),
                RootMessage.Snackbar(StringRes.PROFILE_UPDATED_MESSAGE, SnackbarIconAddonTint.Positive),
            ),
            messages.values(),
        )
    }
}
