package ru.hh.applicant.feature.profile

import app.apiconfig.ServerAppScope
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import homescreens.TabScreens
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The profile tab, opened as home opens it (through the profile facade), shows the applicant's
 * profile from the server in its sections.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    // A signed-in applicant with no skills data, videos or job search status to report
    private val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDependencies::class.java)) { _, method, _ ->
        when (method.name) {
            "isAuthorized" -> true
            "observeAuthorization" -> Observable.just(true)
            "observeProfileVideos" -> Observable.just(emptyList<Any>())
            "observeDalleNor", "observeGartaTra", "observeVideoAvailability" -> Observable.never<Any>()
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ProfileDependencies

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    @Config(qualifiers = "ru")
    fun `the profile tab opens through the facade and shows the applicant's name`() {
        server.store.updateProfile(
            JsonObject(mapOf("first_name" to JsonPrimitive("Anna"), "last_name" to JsonPrimitive("Petrova")))
        )
        Toothpick.openScope("AppScope").installModules(module {
            bind<ApiConstants>().toInstance(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<ProfileDependencies>().toInstance(deps)
        })

        val fragment = TabScreens.Profile.createFragment()
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            activityController.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).commitNow()
            var texts = emptyList<String>()
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                val owner = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
                owner.measureAndLayoutForTest()
                texts = owner.semanticsOwner.unmergedRootSemanticsNode.texts()
                if ("Petrova Anna" in texts) return@repeat
                Thread.sleep(10)
            }
            assertTrue(texts.toString(), "Petrova Anna" in texts)
            assertTrue(texts.toString(), texts.containsAll(listOf("Личные данные", "Языки", "Дополнительно")))
        } finally {
            activityController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}
