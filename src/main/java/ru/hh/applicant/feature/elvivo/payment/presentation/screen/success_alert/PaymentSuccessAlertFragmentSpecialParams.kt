/*
 * Provides a delegate that reads ServicePaymentParams from a fragment's arguments under a fixed
 * key by wrapping a lookup function in FragmentArgsDelegate.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.success_alert

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate

/**
 * Reads the fragment argument stored under [key] (or the property name) as [ServicePaymentParams].
 */
class PaymentSuccessAlertFragmentSpecialParams(private val key: String?, private val defaultValue: Any?) :
  (Fragment, KProperty<*>) -> ServicePaymentParams {

  companion object {
    const val FRAGMENT_ARG_KEY_NAME = "arg_params"

    fun paramsDelegate(): ReadWriteProperty<Fragment, ServicePaymentParams> = FragmentArgsDelegate(
      PaymentSuccessAlertFragmentSpecialParams(FRAGMENT_ARG_KEY_NAME, null)
    )
  }

  override fun invoke(thisRef: Fragment, property: KProperty<*>): ServicePaymentParams {
    val realKey = key ?: property.name
    // A null bundle or missing entry falls back to defaultValue. paramsDelegate passes that as
    // null, so the cast below then fails and throws.
    val value = thisRef.arguments?.get(realKey) ?: defaultValue
    return value as? ServicePaymentParams
      ?: throw ClassCastException("Property for $realKey has different class type $value")
  }
}
