/*
 * Hosts the where-job-found bottom sheet in a fragment: newInstance stores the params in the
 * arguments, the params property reads them back through a delegate, and the init block registers
 * a modo plugin that builds the screen from those params with a GartaTraFacade and wraps its
 * content in AlrorixTheme.
 */
package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

class WhereJobFoundFragment : BaseFragment() {
  // Reads the params from the fragment arguments
  private val params: WhereJobFoundParams by FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
    val key = "arg_params"
    val value = thisRef.arguments?.get(key)
    // A missing argument also ends here, because as? gives null for null, so the message then
    // shows null as the value.
    value as? WhereJobFoundParams
      ?: throw ClassCastException("Property for $key has different class type $value")
  }

  init {
    modoPlugin(
      { WhereJobFoundBottomSheetScreen(params = params) },
      facadeProvider = { GartaTraFacade() },
      { content -> AlrorixTheme { content() } }
    )
  }

  companion object {
    fun newInstance(whereJobFoundParams: WhereJobFoundParams): WhereJobFoundFragment {
      return WhereJobFoundFragment().withArgs(whereJobFoundParams);
    }
  }
}
