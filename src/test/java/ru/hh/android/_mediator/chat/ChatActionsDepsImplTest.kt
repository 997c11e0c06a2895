/*
 * Checks that ChatActionsDepsImpl.openNorleTec turns a vacancy opened from a chat into one
 * navigation event on RootNavigationDispatcher. The event's screen must build a
 * NorleTecAlrorixFragment whose arguments hold the matching VacancyParams.
 */
package ru.hh.android._mediator.chat

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixFragment
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class ChatActionsDepsImplTest {

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `a vacancy opened from a chat goes to the root as the vacancy screen, labelled with the chat`() {
        Toothpick.openScope("AppScope").installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
        val dispatcher = RootNavigationDispatcher()
        // The observer subscribes before the call, so the event the call emits is captured.
        val events = dispatcher.observeNavigationEvents().test()

        ChatActionsDepsImpl(dispatcher).openNorleTec("42", "https://hh.test/vacancy/42", false, HhtmContext.CHAT_LIST, RequestDataModel("r1"))

        // single() fails unless exactly one event came. The event pairs the kind with its target.
        val (kind, target) = events.values().single()
        assertEquals(RootNavigationDispatcher.NAVIGATE, kind)
        val fragment = (target as Screen).createFragment() as NorleTecAlrorixFragment
        // The context passed in, CHAT_LIST, becomes only the from-label, while the screen's own
        // label is CHAT in both parts. The id, the URL and the request data pass through
        // unchanged.
        assertEquals(
            VacancyParams(
                vacancyId = "42",
                vacancyUrl = "https://hh.test/vacancy/42",
                hhtmLabel = HhtmLabel(HhtmContext.CHAT, HhtmContext.CHAT),
                hhtmFromLabel = HhtmContext.CHAT_LIST.hhLabel,
                requestDataModel = RequestDataModel("r1"),
            ),
            fragment.requireArguments().getSerializable("arg_params"),
        )
    }
}
