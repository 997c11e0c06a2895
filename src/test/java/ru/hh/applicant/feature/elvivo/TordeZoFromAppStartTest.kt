/*
 * Starts the app's root activity from a view link to the services path and waits until the list
 * shows a service that the fake server holds for the host the app's scope reports. The fake server
 * starts when the test object is built. Its host goes into the API host system property before any
 * activity exists, so the app's requests reach it. tearDown then undoes each piece of shared state
 * in turn: the activity, queued main-thread work, DI scopes, experiments, the property and the
 * server.
 */
package ru.hh.applicant.feature.elvivo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The paid services' link opens the services list from the app's start, with the services the server offers on
 * the app's site.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class TordeZoFromAppStartTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // controller is still null when the test ends before the activity is built, and the chain
        // then does nothing.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the services link opens the site's services`() {
        // Reads the host from the same AppScope the app uses, so the service below is stored under
        // the host the app asks for.
        val host = Toothpick.openScope("AppScope").getInstance(CountryHostSource::class.java).getHost()
        server.store.addApplicantService(ServerStore.ApplicantService("resume_audit", "Resume audit", "https://$host/audit", host))
        // commit writes synchronously, so the flag is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/applicant/services"))
        // The controller is kept before setup() runs, so tearDown can still destroy it if setup
        // throws.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, link).also { controller = it }.setup().get()

        var titles = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 s. Each pass idles the main looper so queued UI work and
        // loaded results get delivered, and it reads only the rows the RecyclerView has attached.
        while ("Resume audit" !in titles && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.supportFragmentManager.findFragmentById(R.id.root_container)?.view
                ?.findViewById<RecyclerView>(R.id.applicant_services_recycler)
            titles = list?.let { (0 until it.childCount).mapNotNull { i -> it.getChildAt(i).findViewById<TextView>(R.id.cell_applicant_service_title)?.text?.toString() } }.orEmpty()
        }
        assertEquals("Resume audit", titles.last())
    }
}
