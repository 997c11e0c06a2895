/*
 * Hosts the employer account merge screen through fragment plugins. The DI plugin opens a scope
 * with EmployerAccountMergeModule, and both the view model and the screen-shown analytics are
 * fetched from that scope through lambdas, so nothing is looked up while the fragment is being
 * constructed. Parameters read from the arguments go to the UI wrapper together with the view
 * model. Create instances with newInstance so that the arguments are attached.
 */
package ru.hh.applicant.feature.auth.reg_by_code.presentation.employer_account_merge

import androidx.fragment.app.Fragment
import module.EmployerAccountMergeModule
import toothpick.config.Module
import ru.hh.applicant.feature.auth.reg_by_code.analytics.EmployerAccountMergeAnalytics
import ru.hh.shared.core.mvvm_compose.plugin.composeViewModelPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin

class EmployerAccountMergeFragment : BaseFragment() {

  private val di: DiFragmentPlugin by diPlugin { arrayOf<Module>(EmployerAccountMergeModule()) }

  /**
   * The second argument is null, so no default value is supplied for the parameters.
   */
  private val params: EmployerAccountMergeParams by params("arg_params", null)

  init {
    // Wrapped in a lambda so that the scope is read only when the plugin asks for the view model.
    val viewModelProvider = { di.scope.getInstance(EmployerAccountMergeViewModel::class.java, null) }
    composeViewModelPlugin(
      viewModelProvider = viewModelProvider,
      viewModelUi = { EmployerAccountMergeViewModelUi(params, it) },
      useViewLifecycle = true,
      keepViewModelOnRecreate = true,
    )
    screenShownPlugin { di.scope.getInstance(EmployerAccountMergeAnalytics::class.java, null) }
  }

  companion object {
    fun newInstance(params: EmployerAccountMergeParams): Fragment = EmployerAccountMergeFragment().withArgs(params)
  }
}
