/*
 * Checks NorleTecReducer, NorleTecNewsPublisher and two effect mappers of the vacancy screen by
 * feeding effects into states and asserting on the NorleTecState that comes out. The reduce helper
 * folds an ordered list of effects through the reducer, so each test reads as a script of what
 * happens to the screen. The mapper tests first apply a mapper to a state, take its first emitted
 * effect and then reduce that effect. All tests share one loaded result: vacancy 42 with exactly
 * one recommended vacancy, 7, and a video; tests copy it to add chats or favorites.
 */
package ru.hh.applicant.feature.vacancy_info.domain

import chat.ChatEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.AuthNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReloadingAfterAuthWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitChatNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecErrorState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ErrorEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecLoadingState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.FavoriteAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyVideoWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.IdleNorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitFromChatWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerBlockEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerCleanEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerRefreshEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerReloadEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerSetEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerWrappedEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RetryEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShowContactsAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.model.VacancyAuthReason
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.HideVideoEffectMapper
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecNewsPublisher
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecReducer
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.QuitFromChatEffectMapper
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.model.request.RequestDataModel
import app.video.VideoVacancy
import to.VacancyResult
import vacancydata.FavoriteRequestMarker
import vacancydata.ContactsMarker
import vacancydata.FavoriteRequest
import vacancydata.PendingFavoriteChange
import vacancydata.PendingVacancyHide
import vacancydata.VacancyLoadData
import vacancydata.VacancyLoadResult

class NorleTecReducerTest {

    /**
     * One reducer is shared by every test; the fold below calls its invoke as (state, effect) ->
     * new state.
     */
    private val reducer = NorleTecReducer()
    /**
     * A separate id, 7, lets tests aim at the recommended vacancy and check that the main vacancy,
     * 42, stays untouched.
     */
    private val similar = SmallVacancy.EMPTY.copy(id = "7", name = "Conductor")
    /**
     * The recommended list holds exactly one entry, which the single() calls below rely on, and
     * the video URL is the one the video test passes to HideVideoEffectMapper.
     */
    private val result = VacancyResult(
        FullVacancy.EMPTY.copy(
            smallVacancy = SmallVacancy.EMPTY.copy(id = "42", name = "Bus driver"),
            recommendedVacancies = listOf(similar),
            videoVacancy = VideoVacancy("https://video/42", null),
        )
    )

    /**
     * Effects are applied left to right, each to the previous result: reduce(Idle,
     * ReducerRefreshEffect, RetryEffect(result)) goes to the loading state and then to the success
     * state. With no effects the given state comes back unchanged.
     */
    private fun reduce(state: NorleTecState, vararg effects: NorleTecEffect) = effects.fold(state, reducer::invoke)

    /**
     * Only the id and the operation vary between tests; the source and the request data are fixed.
     */
    private fun favorite(id: String, operation: OperationType) =
        FavoriteRequest(id, operation, VacancyActionSource.VACANCY, RequestDataModel.empty())

    @Test
    fun `a load goes from loading to the loaded vacancy, or to the error`() {
        // Refresh from idle must give a loading state equal to one built with no arguments, so no
        // pending action is held yet.
        val loading = reduce(IdleNorleTecState, ReducerRefreshEffect)
        assertEquals(NorleTecLoadingState(), loading)
        assertEquals(NorleTecSuccessState(result), reduce(loading, RetryEffect(result)))

        // The same loading state is reused, so success and error are both checked as the next step
        // from one loading state.
        val error = IllegalStateException("down")
        assertEquals(NorleTecErrorState(error), reduce(loading, ErrorEffect(error)))
    }

    @Test
    fun `a favorites change asked for while loading is applied to the loaded vacancy`() {
        // The favorite request is wrapped while loading and carried through RetryEffect. The
        // assertions expect that after ReducerReloadEffect the vacancy is favorited and no action
        // is left pending.
        val state = reduce(
            IdleNorleTecState,
            ReducerRefreshEffect,
            ReducerWrappedEffect(PendingFavoriteChange(favorite("42", OperationType.ADD))),
            RetryEffect(result),
            ReducerReloadEffect,
        ) as NorleTecSuccessState

        assertTrue(state.vacancyResult.vacancy.smallVacancy.isFavorite)
        assertNull(state.pendingAction)
    }

    @Test
    fun `a hide asked for while loading hides that recommended vacancy once loaded`() {
        // The loading state is built directly with a pending hide of id 7, the recommended
        // vacancy, so the main vacancy must stay unhidden once the result is reloaded.
        val hide = PendingVacancyHide(VacancyLoadData(VacancyLoadResult.WithId("7")))
        val state = reduce(NorleTecLoadingState(hide), RetryEffect(result), ReducerReloadEffect) as NorleTecSuccessState

        assertTrue(state.vacancyResult.vacancy.recommendedVacancies!!.single().isHidden)
        assertEquals(false, state.vacancyResult.vacancy.smallVacancy.isHidden)
    }

    @Test
    fun `favorites and hides of a recommended vacancy change only that one`() {
        // The favorite targets 7 and the block targets 8, an id that is in neither list, so 7 ends
        // up favorited, nothing is hidden and 42 is unchanged.
        val state = reduce(
            NorleTecSuccessState(result),
            ReducerSetEffect(favorite("7", OperationType.ADD)),
            ReducerBlockEffect(VacancyLoadData(VacancyLoadResult.WithId("8"))),
        ) as NorleTecSuccessState

        val recommended = state.vacancyResult.vacancy.recommendedVacancies!!.single()
        assertTrue(recommended.isFavorite)
        assertEquals(false, recommended.isHidden)
        assertEquals(false, state.vacancyResult.vacancy.smallVacancy.isFavorite)
    }

    @Test
    fun `sign-in effects keep what to do after it, and the kept action is cleaned once done`() {
        val request = favorite("42", OperationType.ADD)
        // FavoriteAuth keeps the request as a FavoriteRequestMarker. ShowContactsAuth replaces it
        // with ContactsMarker, ReducerCleanEffect clears it, and in the idle state the very same
        // instance is returned (assertSame).
        val waiting = reduce(NorleTecSuccessState(result), FavoriteAuth(request))
        assertEquals(FavoriteRequestMarker(request), (waiting as NorleTecSuccessState).pendingAction)
        assertEquals(ContactsMarker, (reduce(waiting, ShowContactsAuth) as NorleTecSuccessState).pendingAction)
        assertNull((reduce(waiting, ReducerCleanEffect) as NorleTecSuccessState).pendingAction)
        assertSame(IdleNorleTecState, reduce(IdleNorleTecState, FavoriteAuth(request)))
    }

    @Test
    fun `the news tells which sign-in is needed and nothing for a state-only effect`() {
        // The publisher is called as (wish, effect, state) and returns the news, or null when an
        // effect only changes the state.
        val publisher = NorleTecNewsPublisher()
        val state = NorleTecSuccessState(result)

        assertEquals(AuthNews(VacancyAuthReason.SHOW_CONTACTS), publisher(ReloadingAfterAuthWish, ShowContactsAuth, state))
        assertEquals(AuthNews(VacancyAuthReason.FAVORITE), publisher(ReloadingAfterAuthWish, FavoriteAuth(favorite("42", OperationType.ADD)), state))
        assertNull(publisher(ReloadingAfterAuthWish, ReducerCleanEffect, state))
    }

    @Test
    fun `the video is hidden once, and only for the vacancy's own video`() {
        val state = NorleTecSuccessState(result)
        // Applying the mapper to the state gives an Observable of effects; blockingFirst takes the
        // single hide effect, which is then reduced.
        val hide = HideVideoEffectMapper(HideVacancyVideoWish("https://video/42"))(state).blockingFirst()
        val hidden = reduce(state, hide) as NorleTecSuccessState

        assertTrue(hidden.isVideoHidden)
        // A count of zero means no effect is emitted: here because the video is already hidden,
        // and below because the URL is not the vacancy's own video.
        assertEquals(0L, HideVideoEffectMapper(HideVacancyVideoWish("https://video/42"))(hidden).count().blockingGet())
        assertEquals(0L, HideVideoEffectMapper(HideVacancyVideoWish("https://video/1"))(state).count().blockingGet())
    }

    @Test
    fun `leaving the vacancy's chat drops it and closes the chat, a recommended one's drops it there`() {
        // The same chat c1 is put on both the main and the recommended vacancy, so each case can
        // show which of them loses it.
        val chat = ChatInfo("c1")
        val withChats = NorleTecSuccessState(
            VacancyResult(
                result.vacancy.copy(
                    smallVacancy = result.vacancy.smallVacancy.copy(chats = listOf(chat)),
                    recommendedVacancies = listOf(similar.copy(chats = listOf(chat))),
                )
            )
        )

        // The event carries chat c1 for vacancy 42. Only the main vacancy's chats are emptied, and
        // the news built from the same effect carries the chat id.
        val own = QuitFromChatEffectMapper(QuitFromChatWish(ChatEvent("c1", "42")))(withChats).blockingFirst()
        val left = reduce(withChats, own) as NorleTecSuccessState
        assertEquals(emptyList<Any>(), left.vacancyResult.vacancy.smallVacancy.chats)
        assertEquals(listOf(chat), left.vacancyResult.vacancy.recommendedVacancies!!.single().chats)
        assertEquals("c1", (NorleTecNewsPublisher()(ReloadingAfterAuthWish, own, left) as QuitChatNews).value)

        // The same chat id for vacancy 7 empties only the recommended vacancy's chats.
        val other = QuitFromChatEffectMapper(QuitFromChatWish(ChatEvent("c1", "7")))(withChats).blockingFirst()
        val otherLeft = reduce(withChats, other) as NorleTecSuccessState
        assertEquals(emptyList<Any>(), otherLeft.vacancyResult.vacancy.recommendedVacancies!!.single().chats)
    }
}
