/*
 * Builds the old resume profile aggregator from Toothpick the way the app does. First a signed-in
 * user scope under APP_SCOPE gets core, API and config modules, and the resume list is loaded.
 * Then a child PROFILE_SCOPE gets the resume url and the app-side dependencies the profile needs.
 * Tests send Wish values to the aggregator and wait on its state or effect stream with await,
 * which drains the main looper between 10 ms sleeps, and then check what the ApplicantServer store
 * holds. Other tests take converters from the same profile scope and turn the loaded state into
 * cells. recorder builds interface proxies that log each method name.
 */
package ru.hh.applicant.feature.resume.profile

import android.os.Looper
import app.apiconfig.ApiModulesFactory
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import app.beldelia.model.BeldeLiaState
import appmodules.CoreModule
import commonmodules.ResourcesModule
import config.ConfigModule
import deps.ApplicantServicesDeps
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import cells.base.BaseCell
import location.optional.Optional
import location.optional.OptionalNone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.Resource
import resume.profile.deps.ProfileEmployersProvider
import resume.screen2.ResumeEventSource
import resume.screen2.ResumeRouter
import resume.screen32.ResumeInteractorEffect
import resume.screen32.ResumeScreenState
import resumedeps.CompanyReviewsSource
import resumelist.CareerDeps
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.android._mediator.shared_core.RemoteConfigDepsImpl
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStoreDeps
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.core.logic.model.ResourceWizardStepCheckDeps
import ru.hh.applicant.feature.resume.core.logic.model.WizardStepCheckDeps
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.header.NewProfileHeaderCell
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.StateConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.PositionUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.WorkExperienceUiConverter
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.experience.ExperienceItem
import ru.hh.applicant.core.model.resume.experience.ResumeExperience
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item.ProfileProgressContainerCell
import ru.hh.applicant.feature.resume.profile.presentation.profile.view.cell.ProfileInfoCell
import resume.profile.deps.ProfileCredsProvider
import resume.profile.deps.ProfileExperienceProvider
import resume.profile.deps.ProfileHeaderProvider
import resume.screen2.LinkBuilder
import ru.hh.applicant.core.user.domain.model.UserStatuses
import resume.ui.ResumeContent
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeViewedUiConverter
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApiProvider
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.profile.interactor.aggregator.ResumeProfileAggregator
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.remote_config.RemoteConfigDeps
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The old resume profile's aggregator, built by its factories in the profile's scope as the resume
 * list opens a resume by its url: it loads the resume from the server, and publishes and deletes it
 * there.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileAggregatorTest {

    /**
     * Started for each test instance; openUserScope and closeUserScope are both handed this same
     * server.
     */
    private val server = ApplicantServer().start()
    /**
     * Names of every method called on recorder proxies, which back the router and the employers
     * provider.
     */
    private val routed = mutableListOf<String>()

    /**
     * Toothpick.reset drops all scopes first, then closeUserScope gets the same scope name and
     * server that openUserScope was given.
     */
    @After
    fun tearDown() {
        Toothpick.reset()
        closeUserScope(APP_SCOPE, server)
    }

    @Test
    fun `the profile opened by the resume's url loads it, and its publication reaches the server`() {
        // The store holds one resume, r1, which the url below names in its path after /resume/.
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val aggregator = openProfile("https://jobsite.example/resume/r1?from=list")
        // Subscribing before any wish means every effect from here on is captured in values().
        val news = aggregator.observeEffects().test()

        // awaitState returns once LoadSuccess holds, so the cast matches the type the predicate
        // just checked.
        val loaded = awaitState(aggregator) { it is ResumeScreenState.LoadSuccess } as ResumeScreenState.LoadSuccess
        assertEquals("Driver", loaded.resumeScreenInfo.fullResumeInfo.title)

        // Publish completes in the background; the store is read only after the Updated effect has
        // arrived.
        aggregator.accept(ResumeProfileAggregator.Wish.Publish)
        await { news.values().any { it is ResumeInteractorEffect.Updated } }

        // published is the status the server recorded for r1 after the publish request.
        assertEquals("published", server.store.resume("r1")?.status)
    }

    @Test
    fun `a changed photo is saved on the server, and with the renewal after an edit on the resume is published again`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val aggregator = openProfile("https://jobsite.example/resume/r1")
        val news = aggregator.observeEffects().test()
        awaitState(aggregator) { it is ResumeScreenState.LoadSuccess }

        // ChangePhoto is followed by Save, and the photo id is checked only after the Updated
        // effect that the save produces.
        aggregator.accept(ResumeProfileAggregator.Wish.ChangePhoto(PhotoInfo("p7", "https://img.example/p7.png")))
        aggregator.accept(ResumeProfileAggregator.Wish.Save)
        await { news.values().any { it is ResumeInteractorEffect.Updated } }
        assertEquals("p7", server.store.resume("r1")?.photoId)
        // After a photo-only save the resume stays not_published; the round below adds Activate
        // before Save, and the status then turns published.
        assertEquals("not_published", server.store.resume("r1")?.status)

        aggregator.accept(ResumeProfileAggregator.Wish.Activate)
        aggregator.accept(ResumeProfileAggregator.Wish.Save)
        // Counting two Updated effects tells the second save apart from the first, whose effect is
        // already in values().
        await { news.values().count { it is ResumeInteractorEffect.Updated } == 2 }
        assertEquals("published", server.store.resume("r1")?.status)
    }

    @Test
    fun `deleting the only resume tells it was the last one, and hiding asks the job search status first`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val aggregator = openProfile("https://jobsite.example/resume/r1")
        val news = aggregator.observeEffects().test()
        awaitState(aggregator) { it is ResumeScreenState.LoadSuccess }

        // HideResume goes first, and its effect is expected to be the first one received, ahead of
        // anything from the delete.
        aggregator.accept(ResumeProfileAggregator.Wish.HideResume("r1"))
        // A null id is passed, yet r1, the resume the profile holds, is the one removed from the
        // store.
        aggregator.accept(ResumeProfileAggregator.Wish.DeleteResume(null))
        await { news.values().any { it is ResumeInteractorEffect.DeletingDone } }

        assertEquals(ResumeInteractorEffect.HideNewsRequested, news.values().first())
        // isLastResume is true because r1 was the only resume the store held.
        assertEquals(ResumeInteractorEffect.DeletingDone(isLastResume = true), news.values().last())
        assertEquals(null, server.store.resume("r1"))
    }

    @Test
    fun `a resume the server doesn't hold ends in the load error`() {
        // missing is an id absent from the store, so the load has to fail.
        val aggregator = openProfile("https://jobsite.example/resume/missing")
        val news = aggregator.observeEffects().test()

        val failed = awaitState(aggregator) { it is ResumeScreenState.LoadError } as ResumeScreenState.LoadError

        // The error state keeps the id taken from the url's last path segment, here missing.
        assertEquals("missing", failed.resumeId)
        // A LoadError effect is expected alongside the LoadError state.
        await { news.values().any { it is ResumeInteractorEffect.LoadError } }
    }

    @Test
    fun `the loaded resume's sections show its position with the salary and its views, and a tap hands on the section's action`() {
        server.store.addResume(
            ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300", salary = 90000 to "RUR", totalViews = 7, newViews = 2)
        )
        val loaded = awaitState(openProfile("https://jobsite.example/resume/r1")) { it is ResumeScreenState.LoadSuccess }
        val info = (loaded as ResumeScreenState.LoadSuccess).resumeScreenInfo
        val clicked = mutableListOf<ResumeAction>()
        // Every listener appends the action it receives, so clicked shows which action each cell's
        // tap hands on.
        val listeners = DraviBexListenersModel(
            addButtonCellClickListener = { clicked += it },
            headerSubtitleDescriptionImageCellClickListener = { clicked += it },
            titleLoadableDetailCellClickListener = { clicked += it },
            titleChevronClickListener = { clicked += it },
            headerSubtitleDescriptionChevronCellListener = { clicked += it },
            titleSubtitleChevronCellClickListener = { clicked += it },
            titleDetailChevronCellClickListener = { clicked += it },
            titleBadgeChevronCellClickListener = { clicked += it },
        )
        // openScope on a name that is already open returns that scope, so the converters come from
        // the profile scope built in openProfile.
        val profile = Toothpick.openScope(PROFILE_SCOPE)
        @Suppress("UNCHECKED_CAST")
        val position = profile.getInstance(PositionUiConverter::class.java).convert(info, listeners).last() as CompoundCell<ResumeAction>
        @Suppress("UNCHECKED_CAST")
        val views = profile.getInstance(ResumeViewedUiConverter::class.java).convert(info, listeners).single() as CompoundCell<ResumeAction>

        assertEquals("Driver", position.title.text)
        // The salary subtitle may carry separators or a currency sign, so only its digits are
        // compared and they must begin with 90000; the failure message shows the full subtitle.
        assertTrue(position.subtitle.orEmpty(), position.subtitle.orEmpty().filter(Char::isDigit).startsWith("90000"))
        assertEquals(null, position.description)
        assertEquals("7 просмотров, новых: 2", views.subtitle)
        // Each cell's onClick is invoked with its own action, which gives the order
        // EDIT_POSITION_INFO and then SHOW_VIEWS_INFO.
        position.onClick?.invoke(position.action)
        views.onClick?.invoke(views.action)
        assertEquals(listOf(ResumeAction.EDIT_POSITION_INFO, ResumeAction.SHOW_VIEWS_INFO), clicked)

        // A resume holding as many work places as its conditions allow shows its last one, without the add button.
        val full = info.copy(
            fullResumeInfo = info.fullResumeInfo.copy(experience = ResumeExperience(12, true, listOf(ExperienceItem.empty.copy(position = "Courier")))),
            conditions = ResumeConditions(mapOf("experience" to FieldConditions(required = false, maxCount = 1))),
        )
        // The title and separator are compared as one pair, so a failure shows both values at
        // once.
        val lastJob = profile.getInstance(WorkExperienceUiConverter::class.java).convert(full, listeners).last() as CompoundCell<*>
        assertEquals("Courier" to SeparatorType.NONE, lastJob.title.text to lastJob.separatorType)
    }

    @Test
    fun `the loaded resume's state shows its header, its position and the steps left to fill it`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        val aggregator = openProfile("https://jobsite.example/resume/r1")
        awaitState(aggregator) { it is ResumeScreenState.LoadSuccess }
        // Listeners that do nothing; only the cells produced are inspected.
        val listeners = DraviBexListenersModel(
            addButtonCellClickListener = {},
            headerSubtitleDescriptionImageCellClickListener = {},
            titleLoadableDetailCellClickListener = {},
            titleChevronClickListener = {},
            headerSubtitleDescriptionChevronCellListener = {},
            titleSubtitleChevronCellClickListener = {},
            titleDetailChevronCellClickListener = {},
            titleBadgeChevronCellClickListener = {},
        )

        // toState takes the aggregator's current state, 0 and the listeners, and its result is
        // cast to ResumeContent to reach the items.
        val items = (Toothpick.openScope(PROFILE_SCOPE).getInstance(StateConverter::class.java)
            .toState(aggregator.getState(), 0, listeners) as ResumeContent).items

        assertEquals("r1", items.filterIsInstance<NewProfileHeaderCell>().single().resumeId)
        assertEquals("Driver", items.filterIsInstance<ProfileInfoCell>().single().title)
        val progress = items.filterIsInstance<ProfileProgressContainerCell>().single()
        val steps = progress.emptyItems.map { (it as CompoundCell<*>).title.text }
        // The list of remaining steps must contain the first two named sections and must not
        // contain the third.
        assertTrue(steps.toString(), "Ключевые навыки" in steps && "Обо мне" in steps && "Желаемая должность и зарплата" !in steps)
        // progress must equal 6 minus the number of remaining steps; with 4 steps left it would be
        // 2.
        assertEquals(6 - steps.size, progress.progress)
        assertTrue(items.any { it is CompoundCell<*> && it.title.text == "Driver" })
    }

    private fun openProfile(resumeUrl: String): ResumeProfileAggregator {
        // A user is added to the server and signed in before the user scope is opened against that
        // server.
        server.store.run { addUser(ServerStore.User("u1", "me", "pw")); signIn("me", "pw") }
        val app = openUserScope(APP_SCOPE, server)
        // ResumeListPaginationFeature is bound as a singleton, so the instance loaded just below
        // is the one shared by the whole scope.
        app.installModules(ResourcesModule(), CoreModule(), *ApiModulesFactory.createModules(TestApiConstantsProvider::class), ConfigModule(), module {
            bind<RemoteConfigDeps>().toClass<RemoteConfigDepsImpl>()
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<BaseHhtmContext>().toInstance(HhtmContext.RESUME_PROFILE)
            bind<ResumeNetworkApi>().toProvider(ResumeNetworkApiProvider::class)
            bind<ResumeListPaginationFeature>().singleton()
            bind<di.TordeZoDeps>().toInstance(object : di.TordeZoDeps {
                override val isVeldeRaEnabled = false
                override val isKnowledgeDayEnabled = false
                override val beldeLiaInfo: BeldeLiaState.Available? = null
            })
            bind<EvaluationListStoreDeps>().toInstance(object : EvaluationListStoreDeps {
                override fun isEvaluationAvailable() = false
            })
        })
        // The list the profile is opened from has loaded the applicant's resumes.
        app.getInstance(ResumeListPaginationFeature::class.java).loadResumes().blockingGet()
        // openScopes opens PROFILE_SCOPE as a child of APP_SCOPE, so anything not bound here is
        // looked up in the app scope.
        val profile = Toothpick.openScopes(APP_SCOPE, PROFILE_SCOPE)
        profile.installModules(module {
            // fromResumeList is true, which matches the list loaded above.
            bind<ResumeProfileParams>().toInstance(ResumeProfileParams(resumeUrl = resumeUrl, fromResumeList = true))
            // The app's side of the profile: screens it opens are recorded; no services, career or
            // skills are on offer, and the employer reviews take no ratings.
            bind<ResumeRouter>().toInstance(recorder(ResumeRouter::class.java))
            bind<ProfileCredsProvider>().toInstance(object : ProfileCredsProvider {
                override fun hasUserVideo() = false
            })
            // WizardStepCheckDeps is bound to a class, so Toothpick constructs
            // ResourceWizardStepCheckDeps itself within this scope.
            bind<WizardStepCheckDeps>().toClass<ResourceWizardStepCheckDeps>()
            bind<ProfileHeaderProvider>().toInstance(object : ProfileHeaderProvider {
                override fun getUserStatuses(): UserStatuses? = null
                override fun getGartaTraAvailability() = 0
            })
            bind<ProfileExperienceProvider>().toInstance(object : ProfileExperienceProvider {
                override fun getStatusColor(statusId: String?): Int? = null
                override fun getDefaultStatusName() = ""
            })
            bind<LinkBuilder>().toInstance(object : LinkBuilder {
                // buildLink returns the url unchanged.
                override fun buildLink(url: String) = url
                override val baseUrl = "https://jobsite.example"
            })
            // Calls to the employers provider are recorded in routed, the same way as calls to the
            // router.
            bind<ProfileEmployersProvider>().toInstance(recorder(ProfileEmployersProvider::class.java))
            bind<ResumeEventSource>().toInstance(object : ResumeEventSource {
                // The never() streams stay open and silent for the whole test, so these sources
                // emit nothing.
                override fun observeCompletion() = Completable.never()
                override fun observeProgress() = Observable.never<Int?>()
                override fun observeBadgeCount() = Observable.never<Int>()
                override fun observeAuthState() = Observable.never<Boolean>()
            })
            bind<CompanyReviewsSource>().toInstance(object : CompanyReviewsSource {
                override fun isEnabled() = false
                override fun hasReviews() = false
                override fun isEvaluationEnabled() = false
            })
            bind<ApplicantServicesDeps>().toInstance(object : ApplicantServicesDeps {
                // No services are offered and the BeldeLia state is Unavailable.
                override fun observeTordeZo(forceRemoteLoading: Boolean) = Observable.just(emptyList<ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem>())
                override fun observeBeldeLiaInfo() = Observable.just<BeldeLiaState>(BeldeLiaState.Unavailable)
            })
            bind<CareerDeps>().toInstance(object : CareerDeps {
                override fun loadCareerCell(resumeId: String, hhtmContext: HhtmContext) = Single.just<Optional<BaseCell>>(OptionalNone)
                override fun observeCareer(hhtmContext: HhtmContext) = Observable.just<Optional<BaseCell>>(OptionalNone)
            })
            bind<SkillsVerificationsDeps>().toInstance(object : SkillsVerificationsDeps {
                override fun observeSkills(params: dallenor.DalleNorParams) =
                    Observable.just<Resource<DalleNorData>>(Resource.Success(DalleNorData.empty()))
                override fun refreshVerifications() = Unit
            })
        })
        // The aggregator is requested only after every binding is installed, since it is built
        // from both scopes.
        return profile.getInstance(ResumeProfileAggregator::class.java)
    }

    /**
     * Waits with await, then reads the state again, so the value returned is the one that passed
     * the check or a later one.
     */
    private fun awaitState(aggregator: ResumeProfileAggregator, done: (ResumeScreenState) -> Boolean): ResumeScreenState {
        await { done(aggregator.getState().resumeInteractorState) }
        return aggregator.getState().resumeInteractorState
    }

    private fun await(done: () -> Boolean) {
        // At most 200 rounds of 10 ms, about two seconds. Each round drains the main looper before
        // testing done, so results posted to it are seen.
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // One last drain and check; assertTrue fails with "not reached in time" if done still does
        // not hold.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("not reached in time", done())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> recorder(type: Class<T>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            routed += method.name
            when (method.returnType) {
                Observable::class.java -> Observable.never<Any>()
                Completable::class.java -> Completable.complete()
                else -> null
            }
        } as T

    private companion object {
        /**
         * APP_SCOPE is the name given to both openUserScope and closeUserScope; PROFILE_SCOPE is
         * the child opened for each profile.
         */
        const val APP_SCOPE = "AppScope"
        const val PROFILE_SCOPE = "ResumeProfileScope"
    }
}
