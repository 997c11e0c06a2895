/*
 * Runs the root activity under Robolectric with a local ApplicantServer and a root app scope
 * assembled in openApp. It then drives the evaluation cards through EvaluationListFacade and
 * checks the review wizard bottom sheet, the saved drafts and the phone verification a guest
 * passes first. setUp seeds the server before each test with area 1 Moscow, a signed-in user u1
 * and an evaluation of employer e1 in area 1. openApp must run before cards(), since it starts the
 * activity and loads the evaluations.
 */
package ru.hh.android._mediator.feedback

import ru.hh.android.feature.root.bindEmptySearchTab
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import androidx.recyclerview.widget.RecyclerView
import ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog.EvaluationListDialogFragment
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.authcode.PhoneVerifSuccess
import di.modules.SharedCoreModule
import io.reactivex.Completable
import java.time.Duration
import kotlin.reflect.KClass
import location.optional.OptionalSome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import outer.ResultRouter
import repository.EmployerFeedbackDraftRepository
import requestcodes.RequestCodeIds
import ru.hh.android._mediator.bottomsheet.BottomSheetDepsImpl
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.core.user.ApplicantUserComponent
import ru.hh.applicant.core.user.di.UserComponentDependencies
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.facade.EvaluationListFacade
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationListUiComposeModel
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifDeps
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import user.status.UserRepository
import userdeps.ApiProvider
import userdeps.CryptedHhuidHandler
import usermodel.AuthorizedUser

/**
 * The employer evaluation cards with the app's actions (the feedback mediator): rating an employer
 * starts its review in the employer review wizard, at once for a signed-in applicant, after the
 * phone verification asked for otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluationListDepsImplTest {

    /**
     * Each test instance gets a fresh server. setUp points the API host at it, and tearDown closes
     * it.
     */
    private val server = ApplicantServer().start()
    /**
     * Holds the employer ids passed to saveDraft, in call order. A review that starts shows up
     * here.
     */
    private val drafts = mutableListOf<String>()
    private var rootController: ActivityController<ApplicantRootActivity>? = null

    @Before
    fun setUp() {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        server.store.addArea(ServerStore.Area("1", "Moscow"))
        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        server.store.signIn("anna", "secret")
        // The evaluation's areaId matches area 1 added above. The first test expects the wizard to
        // show that area as Moscow.
        server.store.addEvaluation(ServerStore.Evaluation("u1", "e1", "Bakery", position = "Baker", areaId = 1))
    }

    @After
    fun tearDown() {
        // The activity is taken down and the looper drained before the scopes are reset, the host
        // cleared and the server closed.
        rootController?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    private fun openApp(signedIn: Boolean, link: Intent? = null) {
        // Both isAuthorized and the user bound below follow signedIn, so a guest gets null from
        // getUser.
        val scope = openRootAppScope(isAuthorized = signedIn)
        scope.installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
        // The root scope's own stand-ins come first; these take their place.
        scope.installTestModules(module {
            bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
        })
        scope.installModules(
            SharedCoreModule(),
            module {
                // The scope builds BoottomSheetDepsImpl itself when ResultRouter is asked for,
                // rather than taking a ready instance.
                bind<ResultRouter>().toClass<BottomSheetDepsImpl>()
                bind<UserInteractor>().toInstance(
                    UserInteractor(fake<UserRepository>("getUser" to if (signedIn) AuthorizedUser("u1") else null))
                )
                val apiProvider = object : ApiProvider {
                    // Each create call builds the API through the scope's NetworkApiBuilder at
                    // call time, not when the module is installed.
                    override fun <T : Any> create(clazz: KClass<T>): T = scope.getInstance(NetworkApiBuilder::class.java).createApi(clazz)
                }
                bind<ApplicantUserComponent>().toInstance(
                    ApplicantUserComponent(
                        fake<UserComponentDependencies>("apiProvider" to apiProvider, "cryptedHhuidHandler" to fake<CryptedHhuidHandler>())
                    )
                )
                bind<PhoneVerifDeps>().toInstance(fake<PhoneVerifDeps>())
                bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                    override fun isEvaluationAvailable() = true
                })
                // The store is bound as a singleton, so the instance loaded at the end of openApp
                // is the same one the scope gives everywhere else.
                bind<EvaluationListStore>().singleton()
                bind<EmployerFeedbackDraftRepository>().toInstance(object : EmployerFeedbackDraftRepository {
                    override fun saveDraft(itemModel: EvaluationItemModel, recommendationToFriendsId: String?) =
                        Completable.fromAction { drafts += itemModel.employerId }
                })
                bindEmptySearchTab()
                bindFeedbackDeps()
            },
        )
        // link is null for a plain start. The fourth test passes the evaluation list deep link.
        rootController = Robolectric.buildActivity(ApplicantRootActivity::class.java, link).setup()
        settle()
        // The evaluations are loaded only after the activity has settled.
        scope.getInstance(EvaluationListStore::class.java).loadEvaluations()
    }

    private fun cards(): EvaluationListUiComposeModel =
        (EvaluationListFacade().api.observeEvaluations(2, false).blockingFirst() as OptionalSome).value as EvaluationListUiComposeModel

    /**
     * Finds the single open bottom sheet and lays out its composition. It walks the unmerged
     * semantics tree depth-first so texts inside merged nodes are still found, and joins each
     * node's texts into one string.
     */
    private fun wizardTexts(): List<String> {
        val sheet = rootController!!.get().supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().single()
        val owner = (sheet.requireView() as ComposeView).getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(owner.semanticsOwner.unmergedRootSemanticsNode)
        return all.mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
    }

    @Test
    fun `a signed-in applicant's rating opens the employer review wizard on that employer, position and area`() {
        openApp(signedIn = true)

        // Calls the card listener for employer e1 with the answer yes. settle then lets the draft
        // save and the sheet open.
        cards().recommendationCardListener("e1", 0, "yes")
        settle()

        assertEquals(listOf("e1"), drafts)
        // The wizard must show its title "Отзыв о компании" with the employer name, the area name
        // and the position taken from the evaluation.
        assertTrue(wizardTexts().containsAll(listOf("Отзыв о компании", "Bakery", "Moscow", "Baker")))
    }

    @Test
    fun `a guest's rating waits for the phone verified for it, other results leave it waiting`() {
        openApp(signedIn = false)
        val dispatcher = Toothpick.openScope("AppScope").getInstance(RootNavigationDispatcher::class.java)

        cards().recommendationCardListener("e1", 0, "yes")
        // A guest's rating opens phone verification instead. Its params must be there at once,
        // without settling.
        val verification = PhoneVerifFacade().api.params!!
        assertTrue(verification.canEditPhone)
        // The edit message must be the review_or_registration_on_footer string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(db.StringResIds.review_or_registration_on_footer), verification.editMessage)

        // A success with the right payload but the CHANGE_PHONE request code is ignored, so no
        // draft is saved.
        dispatcher.sendResult(RequestCodeIds.CHANGE_PHONE, PhoneVerifSuccess("+70000000000", verification.payload))
        assertEquals(emptyList<String>(), drafts)

        // Only the same success under PHONE_VERIFICATION_REQUEST_CODE resumes the rating. It saves
        // the draft and opens the wizard.
        dispatcher.sendResult(RequestCodeIds.PHONE_VERIFICATION_REQUEST_CODE, PhoneVerifSuccess("+70000000000", verification.payload))
        settle()
        assertEquals(listOf("e1"), drafts)
        assertTrue("Bakery" in wizardTexts())
    }

    @Test
    fun `a phone verified for another request ends the guest's rating without a review`() {
        openApp(signedIn = false)
        val dispatcher = Toothpick.openScope("AppScope").getInstance(RootNavigationDispatcher::class.java)

        cards().recommendationCardListener("e1", 0, "yes")
        // A success without the payload ends the pending rating. The next success, though it
        // carries the right payload, then finds nothing waiting.
        dispatcher.sendResult(RequestCodeIds.PHONE_VERIFICATION_REQUEST_CODE, PhoneVerifSuccess("+70000000000", null))
        dispatcher.sendResult(RequestCodeIds.PHONE_VERIFICATION_REQUEST_CODE, PhoneVerifSuccess("+70000000000", PhoneVerifFacade().api.params!!.payload))
        settle()

        assertEquals(emptyList<String>(), drafts)
        // No wizard sheet may be open.
        assertTrue(rootController!!.get().supportFragmentManager.fragments.none { it is BottomSheetFragment })
    }

    @Test
    fun `the evaluation list link opens the dialog with a card of each employer to rate`() {
        // The deep link comes in with the launch intent.
        openApp(signedIn = true, link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/employer_review/evaluation_list")))
        // The stand-in home tells nothing; the home is ready once it is shown.
        Toothpick.openScope("AppScope").getInstance(ApplicantDeepLinkResolver::class.java).processDeepLinks()
        settle()

        val dialog = rootController!!.get().supportFragmentManager.fragments.filterIsInstance<EvaluationListDialogFragment>().single()
        // The RecyclerView is the second child of the dialog's root. A single
        // RecommendationCardCell matches the one evaluation added in setUp.
        val list = (dialog.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        assertEquals(listOf("RecommendationCardCell"), (list.adapter as DelegationAdapter<*>).items.map { it.javaClass.simpleName })
    }

    private fun settle() {
        // Advances the main looper five times by 500 ms of looper time each. It never sleeps, so
        // only the main looper's clock and queue move forward.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }
}
