/*
 * Drives the multiple and single simple-select facades as their bottom sheet would. show() passes
 * BottomSheetParams to the recording SelectInternalDeps bound in the app scope, and the test takes
 * the SelectScreen from them. It then builds the matching delegate in a child of the facade's
 * scope with the screen's SelectParams and calls loadInitial, search and applySelected directly.
 * Results are observed through the facade's api under the request code, subscribed before show,
 * and Toothpick is reset after each test so no scope carries over.
 */
package ru.hh.shared.feature.simple_select

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.MultipleSimpleSelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SimpleSelectData
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SingleSimpleSelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.feature.simple_select.multiple.MultipleSimpleSelectFacade
import ru.hh.shared.feature.simple_select.multiple.internal.MultipleSimpleSelectDelegate
import ru.hh.shared.feature.simple_select.single.SingleSimpleSelectFacade
import ru.hh.shared.feature.simple_select.single.internal.SingleSimpleSelectDelegate
import selectdeps.SelectInternalDeps
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class SimpleSelectTest {

    private val shown = mutableListOf<BottomSheetParams>()
    private val items = listOf(SimpleSelectData("1", "Full day"), SimpleSelectData("2", "Shift"), SimpleSelectData("3", "Remote"))

    /**
     * Installed in the constructor, so the binding is in place before either test creates its
     * facade.
     */
    init {
        Toothpick.openScope(APP_SCOPE).installModules(module {
            bind<SelectInternalDeps>().toInstance(object : SelectInternalDeps {
                override fun showBottomSheet(params: BottomSheetParams) {
                    shown += params
                }
            })
        })
    }

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `the multiple select sheet starts from the preselected items and hands the applied ones on under its request code`() {
        val facade = MultipleSimpleSelectFacade()
        val results = facade.api.observeResult(REQUEST_CODE).test()
        facade.api.show(
            MultipleSimpleSelectParams(
                requestCode = REQUEST_CODE,
                navbarText = TextRes.fromString("Schedule"),
                applyButtonRes = MultipleSimpleSelectParams.ApplyButtonTextRes.Common(TextRes.fromString("Apply")),
                resetButtonText = TextRes.fromString("Reset"),
                items = items,
                selectedIds = listOf("2"),
            )
        )
        val delegate = delegateOf(facade.scopeName, MultipleSimpleSelectDelegate::class.java)

        // The argument is empty, yet the result is Shift: the initial picks come from selectedIds
        // in the params handed to the sheet.
        val picked = delegate.loadInitial(emptyList()).blockingGet()
        // The query any still lists all three items in their given order, with the picked Shift
        // among them.
        val listed = delegate.searchMultiple("any", picked).blockingGet().map { (it as ShortSelectItem.Item).model }
        // Applies Shift then Full day; the observer gets them in that order, items[1] then
        // items[0].
        delegate.applySelected(REQUEST_CODE, picked + listed.first()).blockingAwait()

        assertEquals(listOf("Shift"), picked.map { it.value })
        assertEquals(items, listed)
        results.assertValue(listOf(items[1], items[0]))
    }

    @Test
    fun `the single select sheet hands the applied item on, and an empty choice as none`() {
        val facade = SingleSimpleSelectFacade()
        val results = facade.api.observeResult(REQUEST_CODE).test()
        facade.api.show(
            SingleSimpleSelectParams(
                requestCode = REQUEST_CODE,
                selectType = SingleSimpleSelectParams.SingleSelectType.Radio,
                navbarText = TextRes.fromString("Schedule"),
                resetButtonText = null,
                items = items,
                selectedId = "3",
            )
        )
        val delegate = delegateOf(facade.scopeName, SingleSimpleSelectDelegate::class.java)
        // The radio type carries the preselected id taken from selectedId 3; listOfNotNull turns a
        // missing one into an empty list.
        val type = (shown.single().screen as SelectScreen).selectParams.selectType as SelectParams.SelectType.Radio

        // Loading id 3 gives Remote, which the first result carries as a present value.
        delegate.applySelected(REQUEST_CODE, delegate.loadInitial(listOfNotNull(type.preselectedId)).blockingGet()).blockingAwait()
        // The second apply is expected to reach the observer as an empty Optional, the form an
        // empty choice takes.
        delegate.applySelected(REQUEST_CODE, delegate.selectedItems()).blockingAwait()

        assertEquals(2, results.valueCount())
        assertEquals(items[2], results.values()[0].get())
        assertEquals(false, results.values()[1].isPresent)
    }

    // The delegate as the shown sheet's screen gets it: in a scope under the feature's, with the screen's params.
    private fun delegateOf(facadeScope: String, delegateClass: Class<out SelectDelegate>): SelectDelegate {
        val screen = shown.single().screen as SelectScreen
        // The child scope named after the test sits under the facade's scope, so the delegate gets
        // the feature's bindings plus the params and class bound here.
        return Toothpick.openScopes(facadeScope, "SimpleSelectTest")
            .installModules(module {
                bind<SelectParams>().toInstance(screen.selectParams)
                bind<SelectDelegate>().toClass(delegateClass.kotlin)
            })
            .getInstance(SelectDelegate::class.java)
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val REQUEST_CODE = 4
    }
}
