/*
 * Drives AutoResponseFeature from construction alone, without sending any wishes. The bootstrapper
 * checks auth through Deps, and the actor reads rules and counters through
 * AutoResponseRemoteRepository over the recording Api. The state is read right after the
 * constructor returns. All schedulers are trampoline, so the start-up chain runs on the calling
 * thread and has finished by then. Api counts rule requests and records which rule ids it was
 * asked counters for, so the tests can check which network calls start-up made.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import autoresponse.AutoResponseDeps
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import location.optional.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseFiltersAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseListAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.AutoResponseRemoteApi
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.AutoResponseRemoteRepository
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseCountersNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseCountersResponseNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseCreateParamsNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseUpdateParamsNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponsesNetwork
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseLoadType
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.rx.SchedulersProvider

class AutoResponseFeatureTest {

    /**
     * Every scheduler the feature may ask for is trampoline, so no asynchronous work is still
     * pending when the assertions run.
     */
    private val schedulers = object : SchedulersProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
        override fun mainThread() = Schedulers.trampoline()
    }

    /**
     * Serves one fixed rules response; create and update throw through error(), so a test that
     * reached them would fail.
     */
    private class Api(private val rules: Single<AutoResponsesNetwork>) : AutoResponseRemoteApi {
        val countersAskedFor = mutableListOf<String>()
        var rulesAsked = 0
        override fun createAutoResponse(params: AutoResponseCreateParamsNetwork): Single<AutoResponseNetwork> = error("not used")
        /**
         * The increment runs on each call to this method, not on each subscription to the returned
         * Single.
         */
        override fun getAutoResponseRules() = rules.also { rulesAsked++ }
        override fun updateAutoResponse(id: String, params: AutoResponseUpdateParamsNetwork): Single<AutoResponseNetwork> =
            error("not used")
        /**
         * Records the id it is asked about and answers total 7 and invitation 2 for any id.
         */
        override fun getAutoResponseCounters(autoResponseId: String): Single<AutoResponseCountersResponseNetwork> {
            countersAskedFor += autoResponseId
            return Single.just(AutoResponseCountersResponseNetwork(counters = AutoResponseCountersNetwork(total = 7, invitation = 2)))
        }
    }

    /**
     * Only isAuthorized varies between tests; every stream is never and every callback does
     * nothing, so start-up input comes only from the auth check and the Api.
     */
    private class Deps(private val authorized: Boolean) : AutoResponseDeps {
        override fun isAuthorized() = authorized
        override fun observeAuth(): Observable<Boolean> = Observable.never()
        override fun observeResumeList(): Observable<Optional<List<ResumeListItem>>> = Observable.never()
        override fun openSyneVo() = Unit
        override fun observeIndustrySuggestion(): Observable<List<Industry>> = Observable.never()
        override fun selectIndustries(industryList: List<Industry>, industry: Industry?) = Unit
        override fun selectDistricts(cityId: String, selectedDistricts: List<District>) = Unit
        override fun goBack() = Unit
        override fun observeAlrorixDistrictSuggestion(): Observable<List<District>> = Observable.never()
        override fun observeDistrictSuggestion(): Observable<List<District>> = Observable.never()
        override fun openHome() = Unit
        override fun showBottomSheet(screen: Screen) = Unit
        override fun editResumeProfile(resumeId: String, isBlocked: Boolean) = Unit
        override fun addBottomSheet(screen: Screen) = Unit
        override fun getCurrencySymbol(currencyCode: String) = currencyCode
        override fun closeDialog(screen: Screen) = Unit
        override fun enableAutoResponse() = Unit
        override fun openResumeEdit(resumeId: String, forAutoResponse: Boolean) = Unit
    }

    /**
     * The actor, reducer, post-processor and news publisher are the real ones; only the remote
     * API, the deps and the schedulers belong to the test.
     */
    private fun feature(api: Api, authorized: Boolean = true) = AutoResponseFeature(
        AutoResponseBootstrapper(Deps(authorized), schedulers),
        AutoResponseActor(AutoResponseRemoteRepository(api), schedulers, AutoResponseListAnalytics(), AutoResponseFiltersAnalytics()),
        AutoResponsePostProcessor(),
        AutoResponseReducer(),
        AutoResponseNewsPublisher(),
    )

    @Test
    fun `an authorized user's rule is loaded at start, then the counters of the enabled rule`() {
        val api = Api(Single.just(AutoResponsesNetwork(listOf(AutoResponseNetwork(id = "r1", resumeId = "cv1", isEnabled = true)))))

        val state = feature(api).state

        assertEquals("r1", state.autoResponse?.id)
        assertEquals("cv1", state.selectedResumeId)
        // NONE shows that no load is still marked in progress once start-up has handled both
        // responses.
        assertEquals(AutoResponseLoadType.NONE, state.loading)
        // Counters are asked for exactly once, for the loaded rule's id; the 7 and 2 below come
        // from Api's fixed counters answer.
        assertEquals(listOf("r1"), api.countersAskedFor)
        assertEquals(7, state.counters?.total)
        assertEquals(2, state.counters?.invitation)
    }

    @Test
    fun `a disabled rule asks for no counters, and no rule is asked for without auth`() {
        val disabled = Api(Single.just(AutoResponsesNetwork(listOf(AutoResponseNetwork(id = "r2", resumeId = "cv2", isEnabled = false)))))
        // A rule whose isEnabled is false stops start-up after the rules, so no counters request
        // follows.
        assertFalse(feature(disabled).state.autoResponse!!.isEnabled)
        assertTrue(disabled.countersAskedFor.isEmpty())

        val noAuthApi = Api(Single.just(AutoResponsesNetwork()))
        val unauthorized = feature(noAuthApi, authorized = false).state
        // Without auth getAutoResponseRules is never called, so rulesAsked stays 0 and the state
        // holds no rule.
        assertEquals(0, noAuthApi.rulesAsked)
        assertEquals(null, unauthorized.autoResponse)
    }
}
