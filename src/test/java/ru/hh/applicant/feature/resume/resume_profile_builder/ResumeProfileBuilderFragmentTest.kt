package ru.hh.applicant.feature.resume.resume_profile_builder

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import commonmodules.ResourcesModule
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.SchedulersProviderImpl
import server.ApplicantServer
import server.ServerStore
import suggest.contract.LocationSuggestRouter
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import unnamed.ResumeProfileBuilderApi

/**
 * The resume profile builder, opened through its API as the resume screens open it, in its
 * facade's scope under the app's.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileBuilderFragmentTest {

    private val server = ApplicantServer().start()

    @After
    fun tearDown() {
        Toothpick.reset()
        closeUserScope(APP_SCOPE, server)
    }

    @Test
    fun `the builder opened to complete a resume loads it from the server and shows its title`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val app = openUserScope(APP_SCOPE, server)
        app.installModules(ResourcesModule(), module {
            bind<SchedulersProvider>().toInstance(SchedulersProviderImpl())
            bind<LocationSuggestRouter>().toInstance(
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationSuggestRouter::class.java)) { _, method, _ ->
                    throw UnsupportedOperationException(method.name)
                } as LocationSuggestRouter
            )
        })

        val fragment = ResumeProfileBuilderApi().createResumeProfileBuilderFragment(
            ResumeProfileBuilderParams.Complete("r1", SyneVoOrigin.DeepLink)
        )
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            activityController.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).commitNow()
            var texts = emptyList<String>()
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                val owner = fragment.requireView().findCompose().getChildAt(0) as RootForTest
                owner.measureAndLayoutForTest()
                texts = owner.semanticsOwner.unmergedRootSemanticsNode.texts()
                if ("Driver" in texts) return@repeat
                Thread.sleep(20)
            }
            assertTrue(texts.toString(), "Driver" in texts)
            assertTrue(server.store.requests.contains("GET /resumes/r1"))
        } finally {
            activityController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun android.view.View.findCompose(): ComposeView = when (this) {
        is ComposeView -> this
        is android.view.ViewGroup -> (0 until childCount).asSequence().mapNotNull { runCatching { getChildAt(it).findCompose() }.getOrNull() }.first()
        else -> error("no compose view")
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
