/*
 * Tests the subroles suggest delegate directly against professional roles stored on the test
 * server. The app scope gets the API modules and an empty SubrolesSuggestDeps. A child scope under
 * the facade's scope binds the checkbox SelectParams and SubrolesSuggestDelegate. The test
 * searches by name, applies every item found, and expects one result carrying numeric subrole ids
 * and the payload from the extra data.
 */
package ru.hh.applicant.feature.suggestions.subroles

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestFacade
import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestDeps
import ru.hh.applicant.feature.suggestions.subroles.presentation.SubrolesSuggestDelegate
import ru.hh.applicant.feature.suggestions.subroles.presentation.SubrolesSuggestExtraData
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import server.ApplicantServer
import server.ServerStore
import subrolessuggest.SubrolesSuggestResult
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class SubrolesSuggestTest {

    private val server = ApplicantServer().start()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module { bind<SubrolesSuggestDeps>().toInstance(object : SubrolesSuggestDeps {}) },
        )
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the subroles suggest offers the professional roles found by name and hands the picked ones on as subroles with the payload`() {
        server.store.addProfessionalRole(ServerStore.ProfessionalRole("96", "Programmer"))
        server.store.addProfessionalRole(ServerStore.ProfessionalRole("104", "Project manager"))
        // "Driver" does not contain "pro", so the search must leave it out.
        server.store.addProfessionalRole(ServerStore.ProfessionalRole("40", "Driver"))
        val api = SubrolesSuggestFacade().api
        // The select params the subroles suggest's screen opens its sheet with.
        val selectParams = SelectParams(
            requestCode = REQUEST_CODE,
            selectType = SelectParams.SelectType.Checkbox(),
            searchInputSpec = null,
            extraData = SubrolesSuggestExtraData("resume-1"),
        )
        val delegate = Toothpick.openScopes(SubrolesSuggestFacade().scope.name, "SubrolesSuggestTest")
            .installModules(module {
                bind<SelectParams>().toInstance(selectParams)
                // The delegate class is named here, so the scope creates it with the params bound
                // above.
                bind<SelectDelegate>().toClass<SubrolesSuggestDelegate>()
            })
            .getInstance(SelectDelegate::class.java)
        // This stream takes no request code; the code comes back inside the result instead.
        val results = api.observeResult().test()

        // The query starts with a space and matches "Programmer" and "Project manager"; the empty
        // list means nothing is selected beforehand.
        val items = delegate.searchMultiple(" pro", emptyList()).blockingGet().map { (it as ShortSelectItem.Item).model }
        // Every found item is applied, so both roles must reach the result.
        delegate.applySelected(REQUEST_CODE, items).blockingAwait()

        assertEquals(listOf("Programmer", "Project manager"), items.map { it.value })
        results.assertValue(
            SubrolesSuggestResult(REQUEST_CODE, listOf(Subrole(96, "Programmer"), Subrole(104, "Project manager")), "resume-1")
        )
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val REQUEST_CODE = 4202
    }
}
