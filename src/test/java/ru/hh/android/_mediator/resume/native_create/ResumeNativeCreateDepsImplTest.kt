/*
 * Checks that each wizard request on the resume-creation deps becomes one navigation event on the
 * root dispatcher, with the screen action and its params read back in call order. The deps get a
 * real dispatcher, a currency repository and a pagination feature over a network builder. Only the
 * dispatcher's events are checked.
 */
package ru.hh.android._mediator.resume.native_create

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher.Companion.NAVIGATE
import ru.hh.android.navigation.RootNavigationDispatcher.Companion.OPEN_SCREEN
import ru.hh.android.navigation.RootNavigationDispatcher.Companion.REPLACE_SCREEN
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder

class ResumeNativeCreateDepsImplTest {

    private val dispatcher = RootNavigationDispatcher()
    private val deps = ResumeNativeCreateDepsImpl(
        dispatcher,
        CurrencyRepositoryImpl(),
        ResumeListPaginationFeature(
            NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
        ),
    )

    @Test
    fun `the wizard opens for the resume by its type, in place of the caller when asked, and is dismissed by going back`() {
        // Subscribed before the first call, so all four events are recorded in the order they were
        // sent.
        val events = dispatcher.observeNavigationEvents().test()
        val source = SyneVoOrigin.ResumeList

        deps.openWizard(source)
        // Completion maps to the Complete params and closeCurrentScreen = false to OPEN_SCREEN.
        // The next call's Dublication maps to Duplicate, and true switches the action to
        // REPLACE_SCREEN.
        deps.openWizardForResume("7", source, SyneVoType.Completion, closeCurrentScreen = false)
        deps.openWizardForResume("7", source, SyneVoType.Dublication, closeCurrentScreen = true)
        // Dismissing sends RootNavigation.Back under NAVIGATE rather than a screen action.
        deps.dismissWizard(source)

        assertEquals(
            listOf(
                OPEN_SCREEN to ResumeProfileBuilderParams.Create(source),
                OPEN_SCREEN to ResumeProfileBuilderParams.Complete("7", source),
                REPLACE_SCREEN to ResumeProfileBuilderParams.Duplicate("7", source),
                NAVIGATE to RootNavigation.Back,
            ),
            events.values(),
        )
    }
}
