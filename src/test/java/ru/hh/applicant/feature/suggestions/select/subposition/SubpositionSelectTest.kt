/*
 * Tests the subposition select logic without UI, using positions stored on the test server. The
 * facade builds a select screen whose SelectParams carry the position text to search for. A child
 * scope under the facade's scope binds those params and SubpositionSelectDelegate as the
 * SelectDelegate. The delegate's search and apply calls are awaited with blocking calls, and the
 * result stream is checked per request code.
 */
package ru.hh.applicant.feature.suggestions.select.subposition

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.subposition.SubpositionSelectResultItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.feature.suggestions.select.subposition.facade.SubpositionSelectFacade
import ru.hh.applicant.feature.suggestions.select.subposition.model.SubpositionExtraData
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class SubpositionSelectTest {

    private val server = ApplicantServer().start()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Only the API modules go into the app scope; the host property must already be set when
        // they are installed.
        Toothpick.openScope(APP_SCOPE).installModules(*ApiModulesFactory.createModules(TestApiConstantsProvider::class))
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the select offers the server's positions for the position typed and hands the applied one on under its request code`() {
        server.store.addPosition(ServerStore.Position("p1", "Head baker", listOf("41" to "Cook")))
        server.store.addPosition(ServerStore.Position("p2", "Baker", listOf("41" to "Cook", "52" to "Confectioner")))
        // "Driver" has no roles and does not match "baker", so it must not appear in the results.
        server.store.addPosition(ServerStore.Position("p3", "Driver", emptyList()))
        val api = SubpositionSelectFacade().api
        // Radio selects a single item; the text searched for comes from positionToSearch in
        // extraData, not from the query typed later.
        val screen = api.createSelectScreen(
            SelectParams(
                requestCode = REQUEST_CODE,
                selectType = SelectParams.SelectType.Radio(),
                searchInputSpec = null,
                extraData = SubpositionExtraData(positionToSearch = "baker"),
            )
        )
        // The select screen's own scope: its params and the delegate class it was made with.
        val delegate = Toothpick.openScopes(SubpositionSelectFacade().scope.name, "SubpositionSelectTest")
            .installModules(module {
                // The params bound here are the ones the screen was created with, so the delegate
                // sees the same extraData.
                bind<SelectParams>().toInstance(screen.selectParams)
                bind<SelectDelegate>().toClass<SubpositionSelectDelegate>()
            })
            .getInstance(SelectDelegate::class.java)
        val results = api.observeSingleResult(REQUEST_CODE).test()
        // Observes the neighbouring code, 4405, to show that results reach only the observer of
        // the matching request code.
        val otherResults = api.observeSingleResult(REQUEST_CODE + 1).test()

        // The typed query is empty, so the matches come from the extra data alone; the cast fails
        // the test if the list holds anything but items.
        val items = delegate.searchSingle("", null).blockingGet().map { (it as ShortSelectItem.Item).model }
        // Applies the first item, which the assertion below expects to be "Baker" even though
        // "Head baker" was added first.
        delegate.applySelected(REQUEST_CODE, listOf(items.first())).blockingAwait()

        assertEquals(listOf("Baker", "Head baker"), items.map { it.value })
        val cook = ResumeProfessionalRoleItem("41", "Cook", false)
        // Roles become ResumeProfessionalRoleItem entries with the third argument false, in server
        // order, and the result keeps the position's id "p2".
        results.assertValue { it.items == listOf(SubpositionSelectResultItem("p2", "Baker", listOf(cook, ResumeProfessionalRoleItem("52", "Confectioner", false)))) }
        otherResults.assertNoValues()
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val REQUEST_CODE = 4404
    }
}
