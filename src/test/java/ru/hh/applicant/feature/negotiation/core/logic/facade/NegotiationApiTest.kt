/*
 * Checks how the negotiation facade picks the cover letter draft, without starting a server. The
 * deps open no screens, and getFullVacancy never emits. The single test runs its saves and reads
 * in order, and each step relies on what the earlier steps stored in the facade.
 */
package ru.hh.applicant.feature.negotiation.core.logic.facade

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider

class NegotiationApiTest {

    private val api = NegotiationApi(
        object : NegotiationDeps {
            override fun isUserAuthorized() = true

            override fun openAuth() = Unit

            override fun openNegotiations() = Unit

            override fun showNegotiationBottomSheet(params: NegotiationBottomSheetParams) = Unit

            override fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel): Single<FullVacancy> = Single.never()
        },
        NegotiationRepository(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))),
        fake<SchedulersProvider>(),
    )

    /**
     * Blocks until the draft stream gives its first value and returns that value's text.
     */
    private fun draftText(vacancyId: String, forceFromDraft: Boolean) =
        api.getCoverLetterDraft(vacancyId, forceFromDraft).blockingFirst().text

    @Test
    fun `a vacancy's draft comes first, then the last letter unless the draft alone is asked, and an unsaved draft is dropped`() {
        // With nothing saved yet, the draft is empty text.
        assertEquals("", draftText("v1", forceFromDraft = false))

        api.saveLastCoverLetterText("Last letter")
        api.saveCoverLetterDraft("v1", "Draft for v1", saveToDraft = true)

        assertEquals("Draft for v1", draftText("v1", forceFromDraft = true))
        // v2 has no draft, so the last sent letter fills in for it.
        assertEquals("Last letter", draftText("v2", forceFromDraft = false))
        // Asking for the draft alone gives empty text when the vacancy has no draft, even though a
        // last letter is saved.
        assertEquals("", draftText("v2", forceFromDraft = true))

        api.saveCoverLetterDraft("v1", "Typed, not kept", saveToDraft = false)
        // Saving with saveToDraft false drops the kept draft instead of replacing it.
        assertEquals("", draftText("v1", forceFromDraft = true))

        api.saveCoverLetterDraft("v1", "Kept again", saveToDraft = true)
        api.clearCoverLetterDraft("v1")
        // After clearing, v1 falls back to the last letter, like any vacancy without a draft.
        assertEquals("Last letter", draftText("v1", forceFromDraft = false))
    }
}
