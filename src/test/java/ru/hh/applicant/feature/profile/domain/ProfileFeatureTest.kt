/*
 * Runs ProfileFeature from a Toothpick scope built from RxModule, ProfileModule and a test module,
 * against a live ApplicantServer with a signed-in user. ProfileDependencies is a reflective proxy
 * that answers only the calls listed; any other call throws, naming the method. Each test gets its
 * own server and scope, and tearDown closes both. The feature's asynchronous work is driven by
 * idling the main looper and polling its state. The tests check that the profile loads, that a
 * save sends only the changed field, and that a failed save emits error news and keeps the state
 * it had.
 */
package ru.hh.applicant.feature.profile.domain

import android.os.Looper
import app.result.ApplicantInfoState
import di.ProfileModule
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Resource
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.rx.RxModule
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ProfileFeatureTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own server with its own
     * signed-in user.
     */
    private val server = ApplicantServer().start().apply {
        store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        store.signIn("me", "pw")
    }

    // A signed-in applicant with no skills data, videos or job search status to report
    private val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDependencies::class.java)) { _, method, _ ->
        when (method.name) {
            "isAuthorized" -> true
            "observeAuthorization" -> Observable.just(true)
            "observeProfileVideos" -> Observable.just(emptyList<Any>())
            "observeDalleNor", "observeGartaTra" -> Observable.empty<Any>()
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ProfileDependencies

    /**
     * The host property is set inside the scope's setup, so it is in place before the modules are
     * installed.
     */
    private val scope = Toothpick.openScope("ProfileScope").apply {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(
            RxModule(),
            module {
                bind<ApiConstants>().toInstance(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                bind<ProfileDependencies>().toInstance(deps)
            },
            ProfileModule(),
        )
    }

    @After
    fun tearDown() {
        // The name matches the scope opened above; closing it drops the feature, so the next test
        // builds a new one.
        Toothpick.closeScope("ProfileScope")
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the profile loads once signed in, and a save sends only the changed field`() {
        // The profile is seeded through the store, then the recorded updates are cleared, so only
        // the feature's own save is counted.
        server.store.updateProfile(JsonObject(mapOf("first_name" to JsonPrimitive("Anna"))))
        server.store.profileUpdates.clear()
        val feature = scope.getInstance(ProfileFeature::class.java)
        val loaded = feature.awaitProfile { it is Resource.Success }
        assertEquals("Anna", loaded.data?.firstNameField?.fieldValue)

        val english = LanguageItem("eng", "English", LanguageLevel("b2", "B2"))
        feature.accept(ProfileFeature.Wish.UpdateProfile(ApplicantInfoState.Languages(listOf(english))))

        // The predicate also checks the languages, because the success from the load already
        // matches Resource.Success.
        val saved = feature.awaitProfile { it is Resource.Success && it.value.languageField.fieldValue.isNotEmpty() }
        assertEquals(listOf(english), saved.data?.languageField?.fieldValue)
        assertEquals("Anna", saved.data?.firstNameField?.fieldValue)
        // One update was sent, and its only key is "language"; the unchanged first name is not
        // sent.
        assertEquals(listOf(setOf("language")), server.store.profileUpdates.map { it.keys })
    }

    @Test
    fun `a failed save keeps the profile shown before it`() {
        val feature = scope.getInstance(ProfileFeature::class.java)
        val loaded = feature.awaitProfile { it is Resource.Success }
        val news = mutableListOf<ProfileFeature.News>()
        // Observable.wrap turns the feature's news source into an Observable, so its emissions can
        // be collected.
        Observable.wrap(feature.news).subscribe { news.add(it) }
        // Closing the server after the load makes the save's request fail.
        server.close()

        feature.accept(ProfileFeature.Wish.UpdateProfile(ApplicantInfoState.FullProfile(loaded.data!!.copy(profilePhoto = "new"))))

        // Polls for the news for up to 300 rounds of looper idling plus 10 ms of sleep.
        for (attempt in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (news.isNotEmpty()) break
            Thread.sleep(10)
        }
        // single() also fails if more than one news item came.
        assertTrue(news.single() is ProfileFeature.News.UpdateProfileError)
        // The state still holds the loaded profile, so the failed save did not replace it.
        assertEquals(loaded, feature.state.profile)
    }

    /**
     * Idles the main looper so posted work runs, then checks the state. After 300 tries it returns
     * the last state anyway, and the caller's assertion reports the failure.
     */
    private fun ProfileFeature.awaitProfile(done: (Resource<ApplicantProfile>) -> Boolean): Resource<ApplicantProfile> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.profile)) return state.profile
            Thread.sleep(10)
        }
        return state.profile
    }
}
