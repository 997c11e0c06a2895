/*
 * Asks employers for location permission through a bottom sheet, with no screen of its own, and
 * passes the answer to the view model. The view model comes from this fragment's DI scope and
 * publishes a show-dialog event, which handleEvent turns into the action sheet. The fragment
 * implements the sheet's listener, so a button press arrives in onItemClicked and a cancel arrives
 * in onDismissed, and each reports one boolean to onPermissionResult.
 */
package ru.hh.shared.feature.location.presentation.geo_for_employers

import ru.hh.shared.core.mvvm.plugin.viewModelPlugin
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetListener
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPluginParams
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.feature.location.analytics.geoPermissionForEmployersScreenName

class GeoLocationForEmployersNoUiFragment :
  BaseFragment(),
  ActionBottomSheetListener<ActionBottomSheetResult.ActionDismissResult> {

  /**
   * The scope has no parent and no modules, so the view model below is looked up in it by its
   * class alone.
   */
  private val di: DiFragmentPlugin by diPlugin(
    parentScopeProvider = { null },
    modulesProvider = { emptyArray() },
  )

  /**
   * The plugin creates the view model lazily from the DI scope and routes every event it publishes
   * into handleEvent.
   */
  private val viewModel by viewModelPlugin(
    { di.scope.getInstance(GeoLocationForEmployersViewModel::class.java, null) },
    ::handleEvent,
  )

  private fun handleEvent(event: GeoLocationForEmployersUiEvent) {
    when (event) {
      is GeoLocationForEmployersUiEvent.ShowGeoLocationForEmployersRequestDialog -> showPermissionDialog()
    }
  }

  private fun showPermissionDialog() {
    // Allow is the primary button and Close the secondary; the screen-shown params carry the
    // geo-permission screen name for analytics.
    ActionBottomSheetDialogFragment.show(
      this,
      ActionBottomSheetDialogParams.ButtonAction.Builder(
        listOf(
          GeoPermissionMenuButtonAction.Allow().asPrimaryItem(textRes = LocationResources.Strings.allowButton),
          GeoPermissionMenuButtonAction.Close().asSecondaryItem(textRes = LocationResources.Strings.closeButton),
        )
      )
        .tag("GEO_PERMISSION")
        .title(CoreResources.Strings.geoPermissionTitle)
        .iconRes(DesignResources.ThemeAttrs.locationIcon)
        .iconBackground(
          ActionBottomSheetDialogParams.ButtonAction.IconBackground.Solid(DesignResources.ThemeAttrs.iconBackgroundColor)
        )
        .subtitle(LocationResources.Strings.subtitle)
        .descriptionRes(LocationResources.Strings.description)
        .screenShownPluginParams(ScreenShownPluginParams(geoPermissionForEmployersScreenName()))
        .build()
    )
  }

  /**
   * Only a press on Allow counts as granted; Close and cancelling both store false.
   */
  override fun onItemClicked(result: ActionBottomSheetResult.ActionDismissResult) {
    // The check is by type, not by instance, because each dialog creates new Allow and Close
    // objects.
    val id = result.item.id
    viewModel.onPermissionResult(id is GeoPermissionMenuButtonAction.Allow)
  }

  override fun onDismissed(result: ActionBottomSheetResult.Cancelled) {
    // Closing the sheet without pressing a button is reported the same way as a denial.
    viewModel.onPermissionResult(false)
  }

  companion object {
    /**
     * The fragment takes no arguments and needs no bundle.
     */
    fun newInstance() = GeoLocationForEmployersNoUiFragment()
  }

  // Ids of the buttons shown in the geo permission dialog
  private sealed class GeoPermissionMenuButtonAction : ButtonActionId {
    /**
     * These are classes, not objects, so two instances are never equal and must be told apart with
     * `is`.
     */
    class Allow : GeoPermissionMenuButtonAction()
    class Close : GeoPermissionMenuButtonAction()
  }
}
