/*
 * Hosts the request wizard. newInstance attaches the params, and the DI plugin opens a scope
 * holding them, a singleton feature and two modules. The view model plugin builds the overall view
 * model from that scope and hands it showStep and a callback that shows a message as a long toast.
 * showStep puts the current step's screen into a plain frame.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.di.obrolia.ObroLiaOverallModule
import obrolia.di.ObroLiaApiModule
import ru.hh.android.R
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaStep
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants.ObroLiaContactsFragment
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.overall.ObroLiaOverallViewModel
import ru.hh.shared.core.mvvm.plugin.viewModelPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The service request wizard of an order: its scope (under the order's) holds the wizard's params, its one
 * feature, the overall view model and the requests' API; it shows the screen of the step the wizard stands on.
 */
class ObroLiaContainerFragment : BaseFragment(), ScopeHolder {

    private val wizardParams by params<ObroLiaParams>()

    private val di: DiFragmentPlugin by diPlugin(
        modulesProvider = {
            arrayOf(
                module {
                    bind<ObroLiaParams>().toInstance(wizardParams)
                    // Singleton in this scope, so the view models and click listeners share one
                    // wizard state; without it, each lookup would build its own feature starting
                    // at step index 0.
                    bind<ObroLiaFeature>().singleton()
                },
                ObroLiaOverallModule(),
                ObroLiaApiModule(),
            )
        },
    )

    /**
     * Child steps reach this scope through ScopeHolder, as their nearest parent that holds a
     * scope.
     */
    override val scope: Scope get() = di.scope

    private val viewModel: ObroLiaOverallViewModel by viewModelPlugin(
        { scope.getInstance(ObroLiaOverallViewModel::class.java) },
        ::showStep,
        { message: String -> Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show() },
    )

    /**
     * No layout is inflated: a frame carrying the container id is all that showStep needs to
     * replace into.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.obro_lia_container }

    private fun showStep(step: ObroLiaStep) {
        // A step with no screen here is ignored, and the current screen stays.
        val fragment = stepFragment(step) ?: return
        // A new screen is made on each call, but it replaces the shown one only when the class
        // differs. So repeating the same step keeps the current screen and its state.
        if (childFragmentManager.findFragmentById(R.id.obro_lia_container)?.javaClass != fragment.javaClass) {
            childFragmentManager.beginTransaction().replace(R.id.obro_lia_container, fragment).commit()
        }
    }

    /** The screens of the steps the app's wizard has. */
    private fun stepFragment(step: ObroLiaStep): Fragment? = when (step) {
        ObroLiaStep.CONTACTS -> ObroLiaContactsFragment.create()
        else -> null
    }

    companion object {
        fun newInstance(params: ObroLiaParams): ObroLiaContainerFragment = ObroLiaContainerFragment().withArgs(params)
    }
}
