/*
 * Starts the root activity once the class-wide server holds a signed-in user u1 with review r7,
 * plus review r8 of another user. It then feeds review links straight into the app's deep-link
 * resolver taken from DI. The single test checks, in order, the list link, a link to the user's
 * own review and a link to a review of another user, and waits on compose nodes through the
 * imported screen helpers. The server and the host property live for the whole class, while
 * tearDown closes each test's activity.
 */
package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.presentation.screens.awaitShown
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.closeRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.launchRootActivity
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.applicant.feature.profile.presentation.screens.texts
import ru.hh.shared.core.deeplinks.DeepLinkSource
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore

/** The links of the user's company reviews in the started app: without a review, their list; with one, that review. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class EmployerLeftReviewDeeplinkTest {

    /**
     * Kept so tearDown can close the activity.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() = closeRootActivity(controller)

    @Test
    fun `the reviews link opens the user's reviews, and with a review's id that review, or that it can't be loaded`() {
        val activity = launchRootActivity().also { controller = it }.get()
        // Waits for the profile tab on the home screen, so the app is ready before links are
        // processed.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        val resolver = DI.getAppScope().getInstance(ApplicantDeepLinkResolver::class.java)

        // processDeepLink returns true for the list link; the list then shows r7 as a tagged item.
        assertTrue(resolver.processDeepLink("https://jobsite.example/employer_review/mine", DeepLinkSource.DEEPLINK))
        awaitNode(activity) { it.tag() == "my_company_review_r7" }

        // The same link with the id of u1's own review: its screen must show the heading, the
        // company and the position.
        resolver.processDeepLink("https://jobsite.example/employer_review/mine?reviewId=r7", DeepLinkSource.DEEPLINK)
        // Waits over all shown nodes and flattens their texts; on failure the assertion message
        // prints them.
        val review = awaitShown(activity) { nodes -> nodes.any { "Bus driver" in it.texts() } }.flatMap { it.texts() }
        assertTrue(review.toString(), review.containsAll(listOf("Мой отзыв о компании", "City transport", "Bus driver")))

        // r8 belongs to u2, not to the signed-in u1; its link ends on the load-failure text.
        resolver.processDeepLink("https://jobsite.example/employer_review/mine?reviewId=r8", DeepLinkSource.DEEPLINK)
        awaitNode(activity) { "Не удалось загрузить отзыв" in it.texts() }
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The host is published before any activity in the class starts.
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            server.store.apply {
                addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
                signIn("me", "pw")
                addReview(ServerStore.Review("u1", "r7", "City transport", "Bus driver"))
                // Owned by u2, so it is not among the signed-in user's reviews.
                addReview(ServerStore.Review("u2", "r8", "Acme", "Cook"))
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
