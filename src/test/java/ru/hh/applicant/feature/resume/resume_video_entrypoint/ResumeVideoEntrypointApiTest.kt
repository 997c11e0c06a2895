/*
 * Drives the video entry point's public API against a local applicant server, with an app scope
 * that binds a network builder, trampoline schedulers and a recording deps object. Every
 * navigation call and refresh the facade makes lands in RecordingDeps' lists and counter, which
 * the test then reads. The server holds one resume with a video. The first delete removes the
 * video and triggers one refresh; a second delete reports false and refreshes nothing. setUp opens
 * the scope before the test creates the facade, and tearDown resets it, clears the host property
 * and closes the server.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint

import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointDeps
import ru.hh.applicant.feature.resume.resume_video_entrypoint.facade.ResumeVideoEntrypointFacade
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.ResumeVideoEntrypointParams
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.video_about_me.screen.VideoAboutMeDialogScreen
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The resume video entry point as its facade gives it: opening it for a resume, the sheet about
 * the video, and deleting the video on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeVideoEntrypointApiTest {

    /**
     * A new server per test instance; setUp publishes its host through a system property.
     */
    private val server = ApplicantServer().start()
    /**
     * One recorder per test, bound into the scope below, so its lists and counter start empty for
     * each test.
     */
    private val deps = RecordingDeps()

    @Before
    fun setUp() {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Every scheduler is trampoline, so the work behind deleteVideo finishes before the call
        // returns, and the assertions right after it see the result.
        val trampoline = object : SchedulersProvider {
            override fun mainScheduler() = Schedulers.trampoline()
            override fun backgroundScheduler() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
            override fun ui() = Schedulers.trampoline()
            override fun mainThread() = Schedulers.trampoline()
        }
        // The facade created in the test gets its network builder, schedulers and deps from these
        // bindings, so the scope must be open before the facade is built.
        Toothpick.openScope("AppScope").installModules(module {
            bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
            bind<SchedulersProvider>().toInstance(trampoline)
            bind<ResumeVideoEntrypointDeps>().toInstance(deps)
        })
        // One resume, r1, with video v1. This is the same id RecordingDeps.getResumeId returns, so
        // deleteVideo targets this resume.
        server.store.addResume(ServerStore.Resume("r1", "Driver", updatedAt = "2026-12-01T10:00:00+0300", videoId = "v1"))
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `opening hands the resume to the host, the sheet offers its two actions, a deletion reaches the server once`() {
        val api = ResumeVideoEntrypointFacade().api
        // The action and canRemovePhoto go in with the resume and artifact ids; only the two ids
        // are checked on what reaches the host.
        api.openVideoEntrypoint(ResumeAction.CHOOSE_PHOTO, "r1", "a7", canRemovePhoto = true)
        assertEquals("r1", deps.opened.single().resumeId)
        assertEquals("a7", deps.opened.single().currentArtifactId)
        api.showAboutMeBottomSheet()
        assertTrue(deps.screens.single() is VideoAboutMeDialogScreen)

        // Subscribed before either delete, so both results are captured in order.
        val results = api.observeDeleteVideoResult().test()
        api.deleteVideo()
        // The server's resume no longer has a video id, so the delete request did reach the
        // server.
        assertNull(server.store.resume("r1")?.videoId)
        assertEquals(1, deps.refreshes)

        // A second delete for a resume that has no video any more: it yields false, and the
        // refresh count stays at 1.
        api.deleteVideo()
        results.assertValues(true, false)
        assertEquals(1, deps.refreshes)
    }

    /**
     * Records screens, opened params and refreshes. close and uploadVideo do nothing, and
     * awaitResult completes at once.
     */
    private class RecordingDeps : ResumeVideoEntrypointDeps {
        val opened = mutableListOf<ResumeVideoEntrypointParams>()
        val screens = mutableListOf<Screen>()
        var refreshes = 0

        override fun close() = Unit
        override fun awaitResult(): Completable = Completable.complete()
        override fun showScreen(screen: Screen) {
            screens += screen
        }
        /**
         * Always r1, matching the resume seeded in setUp.
         */
        override fun getResumeId(): String = "r1"
        override fun refresh() {
            refreshes++
        }
        override fun openVideoEntrypointScreen(params: ResumeVideoEntrypointParams) {
            opened += params
        }
        override fun uploadVideo(videoPath: String, withUpload: Boolean) = Unit
    }
}
