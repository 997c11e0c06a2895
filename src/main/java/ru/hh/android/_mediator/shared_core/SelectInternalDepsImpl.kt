/*
 * Shows a bottom sheet for the select module by passing the given params to the API of a newly
 * created bottom sheet facade.
 */
package ru.hh.android._mediator.shared_core

import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import selectdeps.SelectInternalDeps
import toothpick.InjectConstructor

@InjectConstructor
class SelectInternalDepsImpl : SelectInternalDeps {
    override fun showBottomSheet(params: BottomSheetParams) {
        BottomSheetFacade().api.show(params)
    }
}
