package beta

import outer.ResultRouter
import ru.hh.android._mediator.bottomsheet.BottomSheetDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The bottom sheet's mediator: results of its screens go through the app's root router.
 */
fun Module.bindBetaDeps() {
    bind<ResultRouter>().toClass<BottomSheetDepsImpl>()
}
