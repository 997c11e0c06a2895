/*
 * Runs ApplicantRootActivity under Robolectric against a local ApplicantServer and opens service
 * orders through ResumeListRouterSourceImpl. It checks which fragment lands in the root container
 * and the Compose text it shows. openRoot must run first: it signs a user in, points the API host
 * property at the server, builds the root Toothpick scope the router is taken from, and then
 * starts the activity. Requests run on real io threads and post their results to the main looper.
 * Every check therefore waits in settle, which alternates short sleeps with idling the looper
 * until a condition holds or ten seconds pass.
 */
package ru.hh.applicant.feature.elvivo.order

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import compose.composeNodes
import compose.text
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.hh.android.R
import ru.hh.android._mediator.elvivo.bindTordeZoDeps
import ru.hh.android._mediator.resume.list.deps.ResumeListRouterSourceImpl
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.bindEmptySearchTab
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.order.presentation.container.ApplicantServiceOrderContainerFragment
import ru.hh.applicant.feature.elvivo.order.presentation.info.ApplicantServiceOrderInfoFragment
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.ResumeAuditOrderInfoFragment
import ru.hh.applicant.feature.elvivo.order.presentation.loading.ApplicantServiceOrderLoadingFragment
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ui.context.AppContextProvider
import ui.context.ContextProvider

/**
 * A service's order as the resume list opens it through the root: a resume audit's on its own
 * screen, another service's in the order's container, both loaded from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicantServiceOrderScreenTest {

    /**
     * Started per test instance; openRoot writes its host into the API host property.
     */
    private val server = ApplicantServer().start()
    /**
     * Stays null until openRoot runs, so tearDown skips the lifecycle calls when no root was
     * opened.
     */
    private var rootController: ActivityController<ApplicantRootActivity>? = null
    /**
     * Assigned by openRoot; the tests take the router from it, so openRoot must come first.
     */
    private lateinit var scope: Scope

    @After
    fun tearDown() {
        // Runs the activity's lifecycle down in order before its scopes are reset.
        rootController?.pause()?.stop()?.destroy()
        // Drains main-looper work posted while the activity was torn down.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // The app installed its interactor over the scope just closed: later tests read every experiment as off.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        // Cleared so that no later test sends requests to the server closed on the next line.
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a done audit's order shows the expert's comment, which its button copies, and its back closes it`() {
        // The order is paid and finished before the root opens, so the first load already returns
        // the comment.
        val code = paidOrder().also { server.store.finishServiceOrder(it, "<p>Good <b>resume</b></p>") }
        val activity = openRoot()

        scope.getInstance(ResumeListRouterSourceImpl::class.java).openOrder(ApplicantServiceId.RESUME_AUDIT, code)
        val screen = activity.shown<ResumeAuditOrderInfoFragment>()
        // The text appears only after the background request completes and its result reaches the
        // main looper.
        settle { "Good resume" in screen.texts() }

        // The comment's HTML is shown as text: "<p>Good <b>resume</b></p>" appears as "Good
        // resume".
        assertEquals(listOf("Проверка резюме", "Good resume", "Скопировать отзыв"), screen.texts())
        // hasText also searches children, so a clickable node whose label sits in a child node
        // still matches.
        screen.tap { it.hasText("Скопировать отзыв") }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The trim allows for whitespace around the copied text.
        assertEquals("Good resume", clipboard.primaryClip!!.getItemAt(0).text.toString().trim())

        // The first clickable node that carries a content description is taken as the back button.
        screen.tap { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
        assertTrue(activity.supportFragmentManager.fragments.none { it is ResumeAuditOrderInfoFragment })
    }

    @Test
    fun `another service's order shows in the container while under way, an unknown one shows the failure and its sheet`() {
        // Scheduling gives the order a due date, which the info screen prints in its second text.
        val code = paidOrder().also { server.store.scheduleServiceOrder(it, "2026-12-20") }
        val activity = openRoot()
        val router = scope.getInstance(ResumeListRouterSourceImpl::class.java)

        router.openOrder(ApplicantServiceId.INTERVIEW_PRACTICE, code)
        val container = activity.shown<ApplicantServiceOrderContainerFragment>()
        // single() fails the test if the container holds no info fragment or more than one.
        val info = container.childFragmentManager.fragments.filterIsInstance<ApplicantServiceOrderInfoFragment>().single()
        // Waits until both the title and the in-progress line are present.
        settle { info.texts().size == 2 }
        assertEquals("Заказ услуги", info.texts()[0])
        assertTrue(info.texts()[1], info.texts()[1].startsWith("Заказ выполняется, срок — 20 "))

        // order-9 was never issued by the store, so this load fails; the check below expects a 404
        // in the shown text.
        router.openOrder(ApplicantServiceId.INTERVIEW_PRACTICE, "order-9")
        // The comparison is by identity: the wait ends once root_container holds a different
        // fragment from the first container.
        settle { activity.supportFragmentManager.findFragmentById(R.id.root_container) !== container }
        val failed = activity.shown<ApplicantServiceOrderContainerFragment>()
        // The failure also opens an action bottom sheet inside the container; its arrival marks
        // the error handling as done.
        settle { failed.childFragmentManager.fragments.any { it is ActionBottomSheetDialogFragment } }
        val loading = failed.childFragmentManager.fragments.filterIsInstance<ApplicantServiceOrderLoadingFragment>().single()
        // The loading fragment must show exactly one text, and that text must contain 404; on
        // failure the message lists all of its texts.
        assertTrue(loading.texts().toString(), loading.texts().single().contains("404"))
    }

    /**
     * Starts an order at 990.0, pays it at once and returns its code.
     */
    private fun paidOrder(): String = server.store.startServiceOrder(990.0).also { server.store.payServiceOrder(it) }

    private fun openRoot(): ApplicantRootActivity {
        server.store.addUser(ServerStore.User(id = "u1", login = "user", password = "secret"))
        server.store.signIn("user", "secret")
        // Set before the scopes and the activity are built, so that requests made from them go to
        // this server.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        scope = openRootAppScope(isAuthorized = true)
        // Besides the API modules, the scope gets the root helpers' bindings, a fake market router
        // and the application context.
        scope.installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bindEmptySearchTab()
                bindTordeZoDeps()
                bind<PlayMarketApplicationsRouter>().toInstance(fake<PlayMarketApplicationsRouter>())
                bind<ContextProvider>().toInstance(AppContextProvider(RuntimeEnvironment.getApplication()))
            },
        )
        // Test modules take precedence over the regular bindings, so these ResourceSource and
        // SchedulersProvider bindings are the ones injected.
        scope.installTestModules(module {
            bind<ResourceSource>().toClass<ResourceSourceImpl>()
            bind<SchedulersProvider>().toInstance(Background)
        })
        // setup() runs create, start, resume and visible; the controller is kept so that tearDown
        // can end the lifecycle.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { rootController = it }.setup().get()
        // The root fills its container after setup returns, so openRoot waits until a fragment is
        // there.
        settle { activity.supportFragmentManager.findFragmentById(R.id.root_container) != null }
        return activity
    }

    /**
     * Waits until the root container holds an F and returns it; if ten seconds pass first, the
     * cast throws.
     */
    private inline fun <reified F : Fragment> ApplicantRootActivity.shown(): F {
        settle { supportFragmentManager.findFragmentById(R.id.root_container) is F }
        return supportFragmentManager.findFragmentById(R.id.root_container) as F
    }

    /**
     * Nodes without text are dropped, so the list holds only the strings shown.
     */
    private fun Fragment.texts(): List<String> = composeNodes().mapNotNull { it.text() }

    /**
     * Invokes OnClick on the first clickable node matching the predicate, then gives the looper
     * one settle round to process the click.
     */
    private fun Fragment.tap(node: (SemanticsNode) -> Boolean) {
        // first() throws NoSuchElementException when no clickable node matches.
        composeNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && node(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { true }
    }

    /**
     * Recursive: a node matches if its own text, or the text of any descendant, equals the label.
     */
    private fun SemanticsNode.hasText(label: String): Boolean = text() == label || children.any { it.hasText(label) }

    /**
     * Each round sleeps 20 ms of real time so background threads can progress, then advances the
     * main looper by 100 ms. The loop runs at least once and stops when done() holds or after 10
     * 000 ms. It never fails on timeout; the assertion that follows reports it.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    /** The app's schedulers: the requests on a background thread, their results on the main one. */
    private object Background : SchedulersProvider {
        /**
         * The main-thread schedulers post to the main looper, which settle idles, while io and
         * computation run on real threads.
         */
        override fun mainScheduler() = AndroidSchedulers.mainThread()
        override fun backgroundScheduler() = Schedulers.io()
        override fun io() = Schedulers.io()
        override fun computation() = Schedulers.computation()
        override fun ui() = AndroidSchedulers.mainThread()
        override fun mainThread() = AndroidSchedulers.mainThread()
    }
}
