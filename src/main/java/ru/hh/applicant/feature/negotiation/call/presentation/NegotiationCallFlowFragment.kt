/*
 * Hosts the negotiation call flow. It builds a child DI scope under the facade scope, gets its
 * view model from that scope, and answers the view model's single event by showing an action
 * bottom sheet. Taps on the two custom actions go to view model calls, while Close or any other id
 * goes back. Dismissing the sheet also goes back, and back presses pop the parent fragment's child
 * back stack.
 */
package ru.hh.applicant.feature.negotiation.call.presentation

import flowmodule.NegotiationCallFlowModule
import res.Drawables
import res.Layouts
import res.Strings
import ru.hh.applicant.feature.negotiation.call.NegotiationCallParams
import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallFacade
import ru.hh.shared.core.mvvm.plugin.viewModelPlugin
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetListener
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionBottomSheetIconSize
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin

class NegotiationCallFlowFragment : BaseFragment(Layouts.negotiationCallFlow),
    ActionBottomSheetListener<ActionBottomSheetResult.ActionDismissResult> {
    /**
     * Read lazily from the fragment arguments under the key arg_params.
     */
    private val params: NegotiationCallParams by params("arg_params")

    companion object {

        fun newInstance(params: NegotiationCallParams): NegotiationCallFlowFragment {
            return NegotiationCallFlowFragment().withArgs(params)
        }
    }

    /**
     * The scope is a child of the facade's scope, and the flow module is given params, so the
     * arguments must already be set when di is first used.
     */
    private val di by diFragmentPlugin(parentScopeProvider = { NegotiationCallFacade().scope }) {
        arrayOf(NegotiationCallFlowModule(params))
    }

    /**
     * The view model is taken from this fragment's own scope, and every event it publishes goes to
     * handleEvent.
     */
    private val viewModel: NegotiationCallFlowViewModel by viewModelPlugin(
        { di.scope.getInstance(NegotiationCallFlowViewModel::class.java, null) },
        ::handleEvent
    )

    private fun handleEvent(event: NegotiationCallFlowEvent) {
        when (event) {
            is NegotiationCallFlowEvent.ShowActionMenu -> showActionMenu()
        }
    }

    private fun showActionMenu() {
        val writeCoverLetterItem = NegotiationCallMenuAction.WriteCoverLetter.asPrimaryItem(
            null,
            Strings.writeCoverLetterButton
        )
        // The cover letter action is offered only when a chat exists
        val menuActions = listOfNotNull(
            writeCoverLetterItem.takeIf { params.chatId != null },
            NegotiationCallMenuAction.GoToNegotiation.asOutlineItem(
                null,
                Strings.goToNegotiationButton
            ),
            ButtonActionId.Close.asSecondaryItem(
                null,
                Strings.closeButton
            )
        )

        ActionBottomSheetDialogFragment.show(
            this,
            ActionBottomSheetDialogParams.ButtonAction.Builder(menuActions)
                .image(Drawables.negotiationCallImage)
                .iconSize(ButtonActionBottomSheetIconSize.LARGE)
                .title(Strings.negotiationCallTitle)
                .subtitle(Strings.negotiationCallSubtitle)
                .build()
        )
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    override fun onDismissed(result: ActionBottomSheetResult.Cancelled) = goBack()

    /**
     * Returns true to mark the back press as handled even when there is no parent and nothing is
     * popped.
     */
    override fun onBackPressedInternal(): Boolean {
        parentFragment?.childFragmentManager?.popBackStack()
        return true
    }

    /**
     * Only the two custom actions reach the view model; Close and any other id fall through to
     * goBack.
     */
    override fun onItemClicked(result: ActionBottomSheetResult.ActionDismissResult) {
        when (val id = result.item.id) {
            is NegotiationCallMenuAction -> when (id) {
                is NegotiationCallMenuAction.WriteCoverLetter -> viewModel.writeCoverLetter()
                is NegotiationCallMenuAction.GoToNegotiation -> viewModel.goToNegotiation()
            }

            else -> goBack()
        }
    }

    /**
     * Sealed, so the inner when in onItemClicked covers both cases without an else branch.
     */
    private sealed class NegotiationCallMenuAction : ButtonActionId {
        object WriteCoverLetter : NegotiationCallMenuAction() {
            private const val serialVersionUID = 1L
        }

        object GoToNegotiation : NegotiationCallMenuAction() {
            private const val serialVersionUID = 1L
        }
    }
}
