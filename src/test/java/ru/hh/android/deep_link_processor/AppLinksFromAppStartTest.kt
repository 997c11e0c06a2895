/*
 * Starts ApplicantRootActivity under Robolectric with VIEW intents for the app's link paths and
 * checks which fragment or Compose node appears. A link either launches the activity or reaches it
 * through newIntent while it runs. One ApplicantServer serves the whole class with a signed-in
 * user, two vacancies, a negotiation with its chat and two part-time dictionary entries, and its
 * host is passed through a system property. Other tests start the activity from a tapped push
 * notification or from an action card on the main screen. Each check polls through await while
 * running the main looper, and closeRootActivity tears the activity down after each test.
 */
package ru.hh.android.deep_link_processor

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import app.push.PushMessage
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import push.EXTRA_ROOT_FROM_PUSH
import ru.hh.android._mediator.action_cards.seasonalCardsSeen
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.articles_list.presentation.ArticlesListFragment
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.presentation.AutoUpdateResumeAlrorixFragment
import ru.hh.applicant.feature.elvivo.landing.presentation.TordeZoLandingFragment
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.container.ServicePaymentContainerFragment
import ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog.EvaluationListDialogFragment
import ru.hh.applicant.feature.hh_pro.info.presentation.container.BeldeLiaInfoContainerFragment
import ru.hh.applicant.feature.home.home.HomeFragment
import ru.hh.applicant.feature.phone_verification.presentation.PhoneVerifFragment
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.VacancyResultContainerFragment
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.transport.rustore.RuStorePushMessagingService
import server.ApplicantServer
import server.ServerStore

/**
 * The links of each kind the app counts as its own, as the launcher Activity gets them (at the start, later, from a
 * tapped push, from an action card), open their screens through the app's deep link resolver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class AppLinksFromAppStartTest {

    /**
     * Set by start() and read by open(), home(), top(), await and tearDown. open() needs an
     * activity already launched.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `the favorites' links open the favorites tab, the autosearch list's on its autosearches page`() {
        // The plain link lands on the tab's vacancies page. The autosearch link below switches the
        // same tab to its autosearches page.
        launch("/favorite")
        val favorites = await { home()?.childFragmentManager?.findFragmentByTag("home__tab_favorites")?.takeIf { it.isVisible } }
        await { favorites.childFragmentManager.findFragmentByTag("favorite_vacancies")?.takeIf { it.isVisible } }

        open("/auto_search_list?autosearch_id=42")
        await { favorites.childFragmentManager.findFragmentByTag("favorite_autosearches")?.takeIf { it.isVisible } }
    }

    @Test
    fun `the phone links open the phone verification over the profile tab`() {
        val activity = launch("/applicant/verify_phone")

        // The phone field's tag shows that the verification screen is up. The profile tab stays
        // visible beneath it.
        awaitNode(activity) { it.tag() == PhoneVerifFragment.PHONE_TAG }
        assertTrue(home()!!.childFragmentManager.findFragmentByTag("home__tab_profile")!!.isVisible)
    }

    @Test
    fun `the articles and career links open the articles list and the career`() {
        // Only this article's title is checked in the list.
        server.store.addArticle(ServerStore.Article("a1", "", "How to pass an interview", "Advice", ""))
        val activity = launch("/applicant/articles")
        // The list fragment first reaches the root container. Its content then arrives from the
        // server.
        await { top() as? ArticlesListFragment }
        awaitNode(activity) { "How to pass an interview" in it.texts() }

        // Sent to the running activity. The career screen is recognised by its top bar's tag.
        open("/career")
        awaitNode(activity) { it.tag() == "career_screen_top_bar" }
    }

    @Test
    fun `the evaluation list and resume auto-update links open their dialogs`() {
        launch("/applicant/evaluation_list")
        // The dialog is searched for among the activity's fragments, not in the root container
        // that top() reads.
        await { controller!!.get().supportFragmentManager.fragments.firstOrNull { it is EvaluationListDialogFragment } }

        open("/resume_auto_update_dialog")
        await { top() as? AutoUpdateResumeAlrorixFragment }
    }

    @Test
    fun `a search link opens its query's results, the side jobs' choice the search of the kinds chosen`() {
        // "Bus" matches only Bus driver of the two vacancies.
        val activity = launch("/search/vacancy?text=Bus")
        await { top() as? VacancyResultContainerFragment }
        awaitNode(activity) { "Bus driver" in it.texts() }
        // Records events from here on, so only the search opened by the side job choice is seen.
        val opened = DI.getAppScope().getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents()
            .map { it.second }.ofType(VacancySection.VacancyActions.SearchResultsAction::class.java).test()

        open("/applicant/side_job/select")
        val dialog = await { ShadowAlertDialog.getLatestAlertDialog() as? AlertDialog }
        // Position 1 is the item that yields start_after_sixteen, as asserted below. The positive
        // button confirms the choice.
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The chosen part-time id arrives in the search state of the navigation event.
        assertEquals(listOf("start_after_sixteen"), await { opened.values().firstOrNull() }.params.search.state.partTimes)
        // The results screen must also come up resumed in the root container.
        await { (top() as? VacancyResultContainerFragment)?.takeIf { it.isResumed } }
    }

    @Test
    fun `the paid services' pages open a service's landing, its payment and HH PRO`() {
        // The chosen country is stored as ru in the app's preferences before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("HH_APP_PREFS", Context.MODE_PRIVATE)
            .edit().putString("CHOSEN_COUNTRY", "ru").commit()
        launch("/expert_resume")
        await { top() as? TordeZoLandingFragment }

        // Payment for career_consult opens its container screen.
        open("/applicant/services/payment/career_consult")
        await { top() as? ServicePaymentContainerFragment }

        open("/applicant-service/pro")
        await { top() as? BeldeLiaInfoContainerFragment }
    }

    @Test
    fun `a response's push, tapped, opens the response's chat`() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
        val service = Robolectric.buildService(RuStorePushMessagingService::class.java).create().get()
        // resumeId and responseId match the class's negotiation n1, whose chat holds the message
        // awaited below.
        val push = mapOf("elteTec" to "hash-r", "message" to "The employer answered", "resumeId" to "r1", "responseId" to "n1")
        // Delivered on its own thread and joined before the notification is read.
        Thread { service.onMessageReceived(PushMessage("m", 0, 0, "rustore", null, push, null, null)) }.apply { start() }.join()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification's content intent is what a tap would fire. savedIntent is the Intent
        // inside it.
        val tapped = shadowOf(await { notifications.allNotifications.firstOrNull() }.contentIntent).savedIntent
        // The tapped intent is marked as coming from a push.
        assertTrue(tapped.getBooleanExtra(EXTRA_ROOT_FROM_PUSH, false))

        val activity = start(tapped)
        // The chat's message appears once the response's chat opens.
        awaitNode(activity) { "Hello there" in it.texts() }
    }

    @Test
    fun `an action card's link opens its screen`() {
        seasonalCardsSeen()
        val activity = start(Intent(Intent.ACTION_MAIN))
        // The title text node is not clickable itself. The loop climbs to the nearest ancestor
        // with an OnClick action, and parent!! throws if none has one.
        var card = awaitNode(activity) { it.tag() == "action_card__title_text" && "Вакансии рядом с вами" in it.texts() }
        while (SemanticsActions.OnClick !in card.config) card = card.parent!!
        card.config[SemanticsActions.OnClick].action!!.invoke()

        await { top() as? VacancyResultContainerFragment }
    }

    /**
     * Each link is an https VIEW intent on the app's link host, with the given path appended.
     */
    private fun launch(path: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example$path")))

    /**
     * launched_before is written before every start, as on a returning launch.
     */
    private fun start(intent: Intent): ApplicantRootActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** A link that reaches the running app, as the launcher Activity gets it. */
    private fun open(path: String) {
        // newIntent hands the link to the activity that is already running.
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example$path")))
    }

    /**
     * The first HomeFragment among the root fragments, or null until one is added.
     */
    private fun home() = controller!!.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    /**
     * The fragment currently in the root container.
     */
    private fun top(): Fragment? = controller!!.get().supportFragmentManager.findFragmentById(R.id.root_container)

    /**
     * Makes up to 600 tries, each advancing the main looper by 50 ms and then sleeping 20 ms. A
     * final failure names the fragment on top, to show where navigation stopped.
     */
    private fun <T : Any> await(found: () -> T?): T {
        repeat(600) {
            found()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return found() ?: throw AssertionError("not shown; on top: ${top()}")
    }

    companion object {
        /**
         * Shared by all tests and set in startServer before any of them runs.
         */
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host property is set as the server starts, before any activity is built.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            server.store.apply {
                addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
                // Signed in for the whole class, so every test runs as an authorized user.
                signIn("me", "pw")
                addVacancy(ServerStore.Vacancy("1", "Android developer", "1", "Moscow", "e1", "Transit app studio", "2026-12-10T10:00:00+0300"))
                addVacancy(ServerStore.Vacancy("2", "Bus driver", "1", "Moscow", "e2", "City transport", "2026-12-11T10:00:00+0300"))
                // Negotiation n1 ties vacancy 1 and resume r1 to chat c1, which the push test
                // opens.
                addNegotiation(ServerStore.Negotiation("n1", "1", "r1", "c1"))
                addChat("c1", "Transit app studio", "Hello there")
                // Two part-time entries, including start_after_sixteen, the one the side job test
                // picks.
                addDictionaryEntry("part_time", "employment_part", "Part-time")
                addDictionaryEntry("part_time", "start_after_sixteen", "Evenings")
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared before the server closes, so later test classes don't read this host.
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
