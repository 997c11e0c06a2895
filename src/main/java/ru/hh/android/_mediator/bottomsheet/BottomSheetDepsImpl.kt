/*
 * Hands navigate, replace and close requests for a screen straight to the root app router injected
 * under @Named, with no state or checks of its own.
 */
package ru.hh.android._mediator.bottomsheet

import outer.ResultRouter
import javax.inject.Named
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class BottomSheetDepsImpl(
    @Named
    private val rootRouter: AppRouter
) : ResultRouter {
    override fun navigate(navScreen: Screen2) {
        return rootRouter.navigate(navScreen)
    }

    override fun replace(navScreen: Screen2) {
        rootRouter.replace(navScreen)
    }

    override fun closeScreen(navScreen: Screen2) {
        rootRouter.closeScreen(navScreen)
    }
}
