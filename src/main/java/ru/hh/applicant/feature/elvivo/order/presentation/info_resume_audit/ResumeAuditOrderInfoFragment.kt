/*
 * Hosts the resume audit order info screen in a fragment: the params given to newInstance go into
 * the arguments via withArgs, the delegate reads them back, and a modo plugin builds the screen
 * with ApplicantServiceOrderFacade inside AlrorixTheme.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderFacade
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.ResumeAuditOrderInfoParams
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

class ResumeAuditOrderInfoFragment : BaseFragment() {

  // Reads the screen params from the fragment arguments stored under "arg_params"
  private val params: ResumeAuditOrderInfoParams by FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
    val key = "arg_params"
    val value = thisRef.arguments?.get(key)
    // Missing arguments, a missing key or a value of another type all end in ClassCastException.
    value as? ResumeAuditOrderInfoParams
      ?: throw ClassCastException("Property for $key has different class type $value")
  }

  init {
    // Only the screen lambda reads params, so init itself needs no arguments yet.
    modoPlugin(
      { ResumeAuditOrderInfoScreen(params) },
      ::ApplicantServiceOrderFacade,
      { AlrorixTheme { it() } }
    )
  }

  companion object {

    fun newInstance(params: ResumeAuditOrderInfoParams) = ResumeAuditOrderInfoFragment().withArgs(params)
  }
}
