/*
 * Tests the facade's respond path against a local fake server with a signed-in user. respond asks
 * the deps for the response sheet, and sendResponse posts the response with the selected resume
 * and the letter. The deps record every sheet asked for. getFullVacancy answers with a vacancy
 * already marked as responded, and the success event must carry that vacancy. The io scheduler is
 * trampoline, so sends run at once on the test thread and the store can be checked right after
 * them.
 */
package ru.hh.applicant.feature.negotiation.core.logic.facade

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.common.model.negotiation.NegotiationEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.core.model.negotiation.NegotiationData
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class NegotiationRespondTest {

    /**
     * Started for each test instance, and its host set as the API host property before the
     * facade's repository below is built.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    /**
     * Every params object the facade asks to show, in the order asked.
     */
    private val sheets = mutableListOf<NegotiationBottomSheetParams>()

    private val api = NegotiationApi(
        object : NegotiationDeps {
            override fun isUserAuthorized() = true

            override fun openAuth() = Unit

            override fun openNegotiations() = Unit

            override fun showNegotiationBottomSheet(params: NegotiationBottomSheetParams) {
                sheets += params
            }

            // Marks the vacancy as already responded, so the created event below can be matched by
            // equality.
            override fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel): Single<FullVacancy> =
                Single.just(FullVacancy(SmallVacancy.EMPTY.copy(id = vacancyId, gotResponse = true)))
        },
        NegotiationRepository(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))),
        fake<SchedulersProvider>("io" to Schedulers.trampoline()),
    )

    @After
    fun tearDown() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a response opens its sheet, then reaches the server with the chosen resume and letter and tells of the vacancy, and one the server refuses tells nothing and keeps the draft`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        server.store.addVacancy(ServerStore.Vacancy("v1", "Android developer", "1", "Moscow", "e1", "Employer", "2026-12-01T10:00:00+0300"))
        // Subscribed before any send, so every event is recorded.
        val events = api.observeNegotiationEvents().test()
        api.selectResume("r1")
        api.saveCoverLetterDraft("v1", "Hello", saveToDraft = true)
        // v404 is not in the store, so the server refuses its response; its draft is saved only to
        // show that it survives.
        api.saveCoverLetterDraft("v404", "Kept", saveToDraft = true)

        api.respond(respondData("v1"))
        // respond only asks for the sheet for v1; the next check confirms that nothing has been
        // posted yet.
        assertEquals(listOf(NegotiationBottomSheetParams(NegotiationBottomSheetParams.Type.RESPONSE, "v1", "")), sheets)
        assertEquals(emptyList<Any>(), server.store.vacancyNegotiations("v1"))
        api.sendResponse("v1", "Hello")
        api.sendResponse("v404", "Kept")

        // After both sends, v1 has exactly one response.
        val negotiation = server.store.vacancyNegotiations("v1").single()
        assertEquals("r1" to "Hello", negotiation.resumeId to negotiation.message)
        // Exactly one event: the refused v404 send emits none, and the v1 event pairs the vacancy
        // from getFullVacancy with the new negotiation's id and resume.
        assertEquals(
            listOf<NegotiationEvent>(
                NegotiationCreated(FullVacancy(SmallVacancy.EMPTY.copy(id = "v1", gotResponse = true)), NegotiationData(negotiation.id, "v1", "r1"))
            ),
            events.values(),
        )
        // A sent response clears its vacancy's draft, while the refused one keeps its draft.
        assertEquals("", api.getCoverLetterDraft("v1", forceFromDraft = true).blockingFirst().text)
        assertEquals("Kept", api.getCoverLetterDraft("v404", forceFromDraft = true).blockingFirst().text)
    }

    /**
     * Builds respond data in which only the vacancy id, the label and the request data are set;
     * every other field is null, false or empty.
     */
    private fun respondData(vacancyId: String) = VacancyDataForRespond(
        vacancyId = vacancyId,
        vacancyType = null,
        responseUrl = null,
        advContext = null,
        hhtmLabel = HhtmLabel(HhtmContext.MAIN),
        canShowConfetti = false,
        vacancyUrl = "",
        vacancyName = null,
        immediateRedirectVacancyId = null,
        immediateRedirectUrl = null,
        requestDataModel = RequestDataModel("r"),
    )
}
