/*
 * Implements ActionCardsDeps by forwarding each call either to an injected collaborator or to a
 * facade built on that call, then reshaping the result with RxJava operators. Stream methods drop
 * repeated or unwanted emissions, so subscribers mostly see changes rather than every upstream
 * event. Actions such as opening a link or sending feedback resolve their handler from the app DI
 * scope when invoked. The class keeps no mutable fields of its own, so its methods can be called
 * in any order.
 */
package ru.hh.android._mediator.action_cards

import app.applicant2.ActionCardsDeps
import autosearch.AutosearchResult
import appconfig.AppFeatureConfig
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import poll_model.KakDelaPollResult
import requestcodes.RequestCodeIds
import resource.Resource
import ru.hh.android._mediator.setka.SetkaPromotionServiceImpl
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.storage.RootUiStateStorage
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.android.source.ApplicantRoleTypeSource
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.model.applicant_service.ApplicantProfRoleGroup
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resposne.NegotiationCounter
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.foreground.RootUiState
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultFacade
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.kak_dela_poll.outer.KakDelaPollFacade
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetFacade
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.push.facade.PushFacade
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.profile.ResumeProfileFacade
import ru.hh.applicant.feature.search_history.facade.SearchHistoryFacade
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import toothpick.InjectConstructor
import usermodel.AuthorizedUser

/**
 * Adapts app-wide sources to the ActionCardsDeps contract used by action cards; each
 * facade is created on the call that needs it.
 */
@InjectConstructor
class ActionCardsDepsImpl(
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val rootUiStateStorage: RootUiStateStorage,
    private val applicantAuthInteractor: ApplicantAuthInteractor,
    private val userInteractor: UserInteractor,
    private val countryCodeSource: CountryCodeRepository,
    private val evaluationListStore: EvaluationListStore,
    private val applicantRoleTypeSource: ApplicantRoleTypeSource,
    private val appFeatureConfig: AppFeatureConfig,
    private val setkaPromotionService: SetkaPromotionServiceImpl
) : ActionCardsDeps {

    /**
     * Emits once with only the group of the current role type; any error from the role source
     * passes through unchanged.
     */
    override fun getApplicantProfRoleGroup(): Single<ApplicantProfRoleGroup> {
        return applicantRoleTypeSource.getRoleType()
            .map { it.group }
    }

    override fun observeUser(): Observable<String> {
        return userInteractor.observeUser()
            .distinctUntilChanged { user1, user2 ->
                if (user1 is AuthorizedUser && user2 is AuthorizedUser) {
                    // Two authorized users count as equal when their value() matches, even if the
                    // objects differ in other ways. Any other pair falls back to equals(). Only
                    // users that differ under this rule reach the userKey() mapping.
                    user1.value() == user2.value()
                } else user1 == user2
            }
            .map { it.userKey() }
    }

    override fun observeAuthState(): Observable<Boolean> {
        return applicantAuthInteractor.observeAuthState()
            .map { authState ->
                authState.isAuthorized
            }
    }

    /**
     * The answer comes from the authorization flag alone; no resume list is read here.
     */
    override fun hasResume(): Boolean {
        return applicantAuthInteractor.isAuthorized()
    }

    override fun getResumes(): Single<List<ResumeListItem>> {
        // withForceLoad = true asks for a fresh load rather than a cached list on every call.
        return resumeListPaginationFeature.loadResumes(withForceLoad = true)
    }

    override fun getResumeList(): Observable<List<ResumeListItem>> {
        return resumeListPaginationFeature.observeResumes()
    }

    override fun getProfile(): ApplicantProfile? {
        return ProfileFacade().getApi().currentProfile
    }

    override fun isProfileComplete(): Boolean {
        // Returns the feature-config flag; no profile data is inspected.
        return appFeatureConfig.isProfileCompletionEnabled()
    }

    override fun getResume(resumeId: String): Single<FullResumeInfo> {
        return ResumeProfileFacade().getApi().getFullResume(resumeId)
    }

    override fun refreshProfile(): Completable {
        // Completes or fails with the resume refresh, which runs with isOnline = true.
        return resumeListPaginationFeature.refreshResumes(isOnline = true)
    }

    override fun getSearch(): Single<Search> {
        return SearchHistoryFacade().getApi().getLastSearch()
    }

    override fun getEvents(): Observable<AutosearchResult> {
        return AutosearchResultFacade().getApi().observeAutosearchResult()
    }

    override fun getNegotiationCount(): Single<NegotiationCounter> {
        // Renames the statistics fields: goal becomes total and count becomes new, so a goal of 10
        // with a count of 3 yields total 10, new 3.
        return NegotiationResultBottomSheetFacade().getApi()
            .getStatistics()
            .map { counter ->
                NegotiationCounter(total = counter.goal, new = counter.count)
            }
    }

    override fun isLoading(): Boolean {
        return BeldeLiaInfoFeatureFacade().getApi().hasActiveBeldeLia()
    }

    override fun observeCountryChanged(): Observable<Unit> {
        // Repeated identical country codes are dropped before the value is erased to Unit. For
        // example, the codes RU, RU, KZ produce two emissions.
        return countryCodeSource.observeCountryCode()
            .distinctUntilChanged()
            .map {}
    }

    override fun getActionCards(): Maybe<KakDelaPollResult> {
        return KakDelaPollFacade().getApi().observeResult()
    }

    override fun checkPermission(): Single<Boolean> {
        return setkaPromotionService.isUserFitForSetkaPromotion()
    }

    override fun sendFeedback(): Completable {
        // fromCallable defers navigation until subscription, so nothing happens unless the
        // Completable is subscribed, and each subscription navigates again.
        return Completable.fromCallable {
            dispatchRootNavigation()
        }
    }

    override fun isOnline(): Boolean {
        return appFeatureConfig.isOnlineEnabled()
    }

    override fun observeResponseCreated(): Observable<Boolean> {
        // Every negotiation event yields a value: true for NegotiationCreated and false for any
        // other kind, since nothing is filtered out.
        return NegotiationFacade().getApi().observeNegotiationEvents()
            .map { event ->
                event is NegotiationCreated
            }
    }

    override fun isSearchEnabled(): Boolean {
        // All three checks must pass and are evaluated left to right with short-circuiting. A null
        // evaluation list makes the comparison with true fail, so the result is false.
        return appFeatureConfig.isEmployerEvaluationEnabled() &&
            userInteractor.hasNonEmptyValue() &&
            evaluationListStore.currentState().evaluations()?.isNotEmpty() == true
    }

    override fun clearSearch() {
        KakDelaPollFacade().getApi().clear()
    }

    override fun deleteResume(): Completable {
        // ignoreElement discards the refreshed result and keeps only completion or error.
        return AutosearchResultFacade().getApi()
            .refreshAutosearchResult(subscribeResult = true)
            .ignoreElement()
    }

    override fun getSearchResults(): Observable<Search> {
        // Consecutive equal searches are suppressed so a re-saved identical search does not
        // re-emit.
        return SearchHistoryFacade().getApi()
            .observeLastSearch()
            .distinctUntilChanged()
    }

    override fun getNewAutosearchCount(): Single<Int> {
        // Counts searches with at least one new item, not the total number of new items. Searches
        // with new counts 0, 2 and 5 give 2.
        return AutosearchResultFacade().getApi().loadAutosearchResult()
            .map { autosearches ->
                autosearches.searches().count { search -> search.info.itemNewCount > 0 }
            }
    }

    override fun openLink(linkUrl: String, linkMode: String?) {
        // When the builder returns null, no deep link is processed and the call does nothing.
        val link = PushFacade().getApi().buildDeepLink(linkUrl, linkMode, true)
        link?.let { deepLink ->
            DI.getAppScope()
                .getInstance(ApplicantDeepLinkResolver::class.java)
                .processDeepLink(deepLink)
        }
    }

    override fun observeProfileBirthdayChanged(): Observable<String> {
        // Only successful profile states contribute, and a missing profile or field becomes an
        // empty string. After de-duplication, skip(1) drops the first known value, so only later
        // changes are emitted. For example, the values A, A, B emit just B.
        return ProfileFacade().getApi().observeProfileState()
            .filter { it is Resource.Success<*> }
            .map { it.data?.birthDateField?.fieldValue.orEmpty() }
            .distinctUntilChanged()
            .skip(1)
    }

    override fun observeRootUiState(): Observable<RootUiState> {
        // De-duplication compares raw storage states before mapping. Mapped states that are not
        // the root page are then filtered out.
        return rootUiStateStorage.observeState()
            .distinctUntilChanged()
            .map { it.toRootUiState() }
            .filter { it.isRootPage }
    }

    /**
     * The dispatcher is looked up from the app scope on each call and sent to the FEEDBACK request
     * code.
     */
    private fun dispatchRootNavigation() {
        DI.getAppScope().getInstance(RootNavigationDispatcher::class.java)
            .navigateTo(RequestCodeIds.FEEDBACK)
    }
}
