/*
 * Hosts the service-order flow in a container fragment. A DI plugin opens a scope whose modules
 * come from the screen parameters. The navigation plugin takes the router, screen provider and
 * navigator holder from that scope and places nested screens into the container view. The view
 * model comes from the same scope, and its only event opens a bottom sheet with a subtitle
 * supplied by the event.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.container

import containernav.ContainerScreenNavigation
import databinding.FragmentApplicantServiceOrderContainerBinding
import app.res.ResourceIds
import java.util.UUID
import model.ApplicantServiceOrderContainerUiEvent
import orderdi.ApplicantServiceOrderModules
import orderres.LayoutIds
import orderres.StringIds
import orderres.ViewIds
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.presentation.navigation.ApplicantServiceOrderScreenProvider
import ru.hh.shared.core.mvvm.plugin.viewModel
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetListener
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.params
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.NavigationFragmentPlugin
import ru.hh.shared.core.ui.framework.fragment_plugin.common.viewbinding.viewBinding
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.getInstance
import themeres.ThemeAttrs
import toothpick.Scope
import toothpick.ktp.extension.getInstance

internal class ApplicantServiceOrderContainerFragment :
    BaseFragment(
        LayoutIds.containerLayout
    ),
    ScopeHolder,
    ActionBottomSheetListener<ActionBottomSheetResult.ActionDismissResult> {

    /** параметры экрана */
    private val params by params<ApplicantServiceOrderParams>("arg_params")

    /** plugins */

    private val di: DiFragmentPlugin by diPlugin(
        parentScopeProvider = { DiScopeKey },
        modulesProvider = { ApplicantServiceOrderModules.modules(params) }
    )

    /**
     * Holds the plugin read from the di delegate once, during construction, and the scope getter
     * below goes through this field.
     */
    private val diPlugin: DiFragmentPlugin = di

    private val binding by viewBinding(FragmentApplicantServiceOrderContainerBinding::bind, false)

    /**
     * Satisfies ScopeHolder by returning the scope owned by the DI plugin.
     */
    override val scope: Scope get() = diPlugin.scope

    /**
     * Every provider is a lambda over di.scope, so the router, screen provider and navigator
     * holder are looked up only when the plugin invokes them. Nested screens go into the
     * ViewIds.container view.
     */
    private val navPlugin: NavigationFragmentPlugin by lazy {
        NavigationFragmentPlugin(
            navigationContextProvider = { di.scope.getInstance<AppRouter>() },
            nestedNavigationProvider = {
                ContainerScreenNavigation(
                    parentFragment = this@ApplicantServiceOrderContainerFragment,
                    containerId = ViewIds.container,
                    moduleProvider = di.scope.getInstance<ApplicantServiceOrderScreenProvider>()
                )
            },
            navigatorHolderProvider = di::getInstance
        )
    }

    /**
     * Property initialisers and init blocks run in declaration order, so di and navPlugin already
     * exist here and registering forces the lazy value, while viewModel below is not yet
     * initialised.
     */
    init {
        addPlugin(navPlugin)
    }

    /**
     * The empty selector maps any state to Unit, so nothing is rendered from state, and only
     * one-off events reach handleEvent.
     */
    private val viewModel by viewModel(
        factory = { di.scope.getInstance<ApplicantServiceOrderContainerViewModel>() },
        selector = { },
        eventsConsumer = ::handleEvent
    )

    /**
     * Back handling is left entirely to the navigation plugin, and its Boolean is returned
     * unchanged.
     */
    override fun onBackPressedInternal(): Boolean {
        return navPlugin.handleBackPressed()
    }

    /**
     * Results from the sheet need no reaction, so the listener callback does nothing.
     */
    override fun onItemClicked(result: ActionBottomSheetResult.ActionDismissResult) = Unit

    private fun handleEvent(event: ApplicantServiceOrderContainerUiEvent) {
        when (event) {
            is ApplicantServiceOrderContainerUiEvent.ShowSubtitleSheet -> {
                showSubtitleSheet(event.subtitleResId)
            }
        }
    }

    /**
     * Builds a sheet with one primary button, a fixed icon, title and horizontal margin, and only
     * the subtitle varies. Each call gets its own random request id.
     */
    private fun showSubtitleSheet(subtitleResId: Int) {
        ActionBottomSheetDialogFragment.show(
            parentFragment = this,
            params = ActionBottomSheetDialogParams.ButtonAction
                .Builder(
                    buttons = listOf(
                        BottomSheetActionButton().asPrimaryItem(
                            textRes = StringIds.subtitleSheetButton
                        )
                    )
                )
                .itemMarginHorizontal(ResourceIds.subtitleSheetMargin)
                .icon(
                    ThemeAttrs.subtitleSheetIcon
                )
                .title(StringIds.subtitleSheetTitle)
                .subtitle(subtitleResId)
                .requestId(UUID.randomUUID())
                .build()
        )
    }

    /**
     * Empty marker type used only as the button's action id.
     */
    private class BottomSheetActionButton : ButtonActionId

    internal companion object {

        /**
         * Stores params as fragment arguments through withArgs.
         */
        fun newInstance(params: ApplicantServiceOrderParams) =
            ApplicantServiceOrderContainerFragment().withArgs(params)
    }
}
