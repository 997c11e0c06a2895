/*
 * Headless fragment linking the force-update view model to the UI. It builds a DI scope under the
 * facade's scope from its params and takes the view model from it. It turns the view model's
 * events into a dialog, a snackbar, a dismissal or an opened app link. It hosts the dialog in its
 * own childFragmentManager and, as OnUpdateActionListener, passes the dialog's confirm back to the
 * view model.
 */
package ru.hh.shared.feature.dialog.force_update.presentation.view

import applink.AppLink
import com.google.android.material.snackbar.Snackbar
import res.StringResources
import ru.hh.shared.core.mvvm.plugin.pluginViewModel
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.core.utils.android.intent.openLink
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDialogFacade
import ru.hh.shared.feature.dialog.force_update.presentation.ForceUpdateDialogParams
import ru.hh.shared.feature.dialog.force_update.presentation.model.NewVersionInformationEvent
import snackbar.makeSnack
import toothpick.config.Module
import viewdi.ForceUpdateModule

class NewVersionInformationNoUiFragment : BaseFragment(), NewVersionInformationDialog.OnUpdateActionListener {

    private val params: ForceUpdateDialogParams by params<ForceUpdateDialogParams>(key = "arg_params")

    /**
     * The module is built from params, so the params argument must be present before di or the
     * view model is first used.
     */
    private val di by diPlugin(
        parentScopeProvider = { ForceUpdateDialogFacade().scopeName },
        modulesProvider = {
            arrayOf<Module>(ForceUpdateModule(params))
        }
    )

    private val viewModel by pluginViewModel({
        // The view model comes from the DI scope, and its events are delivered to handleEvent.
        di.scope.getInstance(NewVersionInformationViewModel::class.java, null)
    }, ::handleEvent)

    override fun onConfirm(canCanceled: Boolean) {
        viewModel.onUpdateAppButtonClicked(canCanceled)
    }

    private fun handleEvent(event: NewVersionInformationEvent) {
        when (event) {
            is NewVersionInformationEvent.ShowDialogEvent -> showDialog(event)
            is NewVersionInformationEvent.DismissEvent -> dismissDialog()
            is NewVersionInformationEvent.OpenLinkEvent -> openAppLink(event.appLink)
            is NewVersionInformationEvent.ShowSnackEvent -> showUpdateAppSnack(event.message)
        }
    }

    private fun showUpdateAppSnack(message: String) {
        activity?.makeSnack(
            message = message,
            duration = Snackbar.LENGTH_LONG,
            action = viewModel::onUpdateAppButtonClicked,
            actionText = getString(StringResources.update)
        )?.show()
    }

    // Falls back to the second link when the first one cannot be opened
    private fun openAppLink(appLink: AppLink) {
        // openLink reports whether the link could be opened, and the fallback is tried only when
        // it returns false.
        if (!openLink(appLink.primaryLink)) openLink(appLink.fallbackLink)
    }

    private fun showDialog(data: NewVersionInformationEvent.ShowDialogEvent) {
        // The event's canceled flag is inverted: canceled true makes a dialog that back, outside
        // touches and a later button cannot close.
        NewVersionInformationDialog.show(this, data.title, data.body, !data.canceled)
    }

    private fun dismissDialog() {
        NewVersionInformationDialog.dismiss(this)
    }

    companion object {
        /**
         * withArgs stores params as fragment arguments for the params delegate to read back.
         */
        fun newInstance(params: ForceUpdateDialogParams) = NewVersionInformationNoUiFragment().withArgs(params)
    }
}
