/*
 * Shows an alert bottom sheet whose body is AlertFragmentDelegateImpl and whose AlertParams travel
 * in the fragment arguments. newInstance stores the params, and alertParams reads them back
 * through a delegate when it is first accessed. On dismissal, AlertResultPublisher and
 * ResultRouter are both taken from the parent scope. Any reason other than a programmatic close
 * publishes a Dismiss result carrying the request code. Every reason then closes the AlertScreen
 * through ResultRouter.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.alert

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResultPublisher
import ru.hh.shared.core.ui.bottomsheet.facade.alert.AlertFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.base.AlertContent
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.base.BaseAlertFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import outer.ResultRouter
import toothpick.Scope

@StabilityInferred(parameters = 0)
class AlertFragment() : BaseAlertFragment() {
    override val contentClass: Class<out AlertContent>
        get() = AlertFragmentDelegateImpl::class.java

    override fun handleDismissReason(parentScope: Scope, dismissReason: BottomSheetEvent) {
        if (dismissReason !is BottomSheetEvent.ProgrammaticClose) {
            parentScope.getInstance(AlertResultPublisher::class.java, null)
                .emit(AlertResult.Dismiss(alertParams.requestCode))
        }
        parentScope.getInstance(ResultRouter::class.java, null).closeScreen(AlertScreen(alertParams))
    }

    companion object {
        fun newInstance(params: AlertParams): Fragment {
            return AlertFragment().withArgs(params)
        }
    }

    override val alertParams: AlertParams by alertParamsDelegate()

    // Reads the params from the fragment arguments, failing if they are missing or of another type
    private fun alertParamsDelegate() : FragmentArgsDelegate<AlertParams> =
        FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
            val key = "arg_params"
            val value = thisRef.arguments?.get(key)
            // Missing arguments or a missing key give null, which also fails the safe cast and
            // throws, so alertParams must not be read before withArgs has filled the arguments.
            value as? AlertParams ?: throw ClassCastException("Property for $key has different class type $value")
        }

    /**
     * A new AlertFacade is created on each call.
     */
    override fun getParentScopeName(): Any = AlertFacade().scopeName
}
