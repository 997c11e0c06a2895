/*
 * Drives the salary-editing dialog through its view model and checks what EditSalaryDialogFacade's
 * API sends back to the opener. Before each test, AppScope gets the deps implementation and a
 * scheduler provider. openDialog then opens the screen's scope below the facade's scope, with the
 * feature and the view model as singletons and the params bound. Each test subscribes to the
 * results before opening the dialog, and all Toothpick scopes are reset afterwards.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog

import app.apiconfig.ServerAppScope
import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android._mediator.edit_salary_dialog.EditSalaryDialogDepsImpl
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.alrorix.edit_salary_dialog.domain.EditSalaryDialogFeature
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogFacade
import ru.hh.shared.feature.alrorix.edit_salary_dialog.facade.EditSalaryDialogDeps
import ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation.EditSalaryDialogScreenViewModel
import salary.dialog.DialogResult
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class EditSalaryDialogTest {

    private val rouble = Currency(1.0, "RUR", "Рубль", true, true, "₽", "RU")
    private val dollar = Currency(90.0, "USD", "Доллар", false, true, "$", "RU")
    private val payload = Bundle()
    /**
     * Request code 7 and the payload bundle must come back unchanged in every result. The starting
     * salary is 90000 roubles, and roubles and dollars are the only currencies offered.
     */
    private val params = EditSalaryParams(7, Salary(90000, "RUR"), listOf(rouble, dollar), payload = payload)

    @Before
    fun openAppScope() {
        Toothpick.openScope("AppScope").installModules(module {
            bind<EditSalaryDialogDeps>().toClass<EditSalaryDialogDepsImpl>()
            // ServerAppScope.Trampoline is the scheduler provider, and the assertions read results
            // straight after the calls without waiting.
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
        })
    }

    /**
     * Toothpick.reset drops AppScope together with the facade and dialog scopes, so no singleton
     * carries over into the next test.
     */
    @After
    fun tearDown() = Toothpick.reset()

    /**
     * The dialog's scope as its screen opens it, under the facade's scope.
     */
    private fun openDialog(): EditSalaryDialogScreenViewModel {
        val facadeScope = EditSalaryDialogFacade().scope
        // openScopes makes the test scope a child of the facade's scope, so the view model can
        // reach what that scope provides. Reusing the fixed name in every test works because reset
        // clears it between tests.
        val screenScope = Toothpick.openScopes(facadeScope.name, "EditSalaryDialogTest").installModules(module {
            bind<EditSalaryDialogFeature>().singleton()
            bind<EditSalaryDialogScreenViewModel>().singleton()
            bind<EditSalaryParams>().toInstance(params)
        })
        return screenScope.getInstance(EditSalaryDialogScreenViewModel::class.java)
    }

    @Test
    fun `a salary typed and saved in another currency reaches the opener with its request code and payload`() {
        // Subscribing before openDialog means no result sent during the test is missed.
        val results = EditSalaryDialogFacade().api().observeResults().test()
        val viewModel = openDialog()
        // The test observer records every UI state, but only the last one is checked.
        val states = viewModel.uiStateObservable.test()

        viewModel.onFieldValueChange("150 000")
        viewModel.onCurrencySelect("USD")
        // The amount is typed first and the currency chosen next, and the save reads both.
        viewModel.onSaveClick()

        // The typed "150 000" becomes 150000 and the currency moves from RUR to USD. They arrive
        // as one Data result with the original payload and request code.
        assertEquals(listOf(DialogResult.Data(Salary(150000, "USD"), payload, 7)), results.values())
        assertEquals("$", states.values().last().currencySymbol)
        // The chips follow the order of the offered list, so rouble is unselected and dollar is
        // selected.
        assertEquals(listOf(false, true), states.values().last().currencyChips.map { it.isSelected })
    }

    @Test
    fun `a currency outside the offered ones is not taken, an emptied field saves 0, and a dismissal is reported`() {
        val results = EditSalaryDialogFacade().api().observeResults().test()
        val viewModel = openDialog()

        // EUR is not among the offered currencies, so RUR stays selected.
        viewModel.onCurrencySelect("EUR")
        // An emptied field is saved as 0, not kept at 90000.
        viewModel.onFieldValueChange("")
        viewModel.onSaveClick()
        viewModel.onDismiss()

        // Dismissing after the save still sends its own Dismiss result, which carries only the
        // request code.
        assertEquals(listOf(DialogResult.Data(Salary(0, "RUR"), payload, 7), DialogResult.Dismiss(7)), results.values())
    }
}
