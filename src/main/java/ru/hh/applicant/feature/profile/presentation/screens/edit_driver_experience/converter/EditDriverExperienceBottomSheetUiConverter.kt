/*
 * Turns an EditDriverExperienceFeature.State into the UI state of a checkbox bottom sheet. convert
 * wraps the item list from buildItems in a SelectSpec.Data that has an accent confirm button and
 * passes state.isPending through. buildItems puts a vehicle checkbox first, then a section header,
 * then one checkbox for each license type. A row is checked when the state marks it as owned or
 * selected.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience.converter

import android.os.Parcelable
import textres.TextResFactory
import commonres.ErrorStringRes
import profile.R
import state.EditDriverExperienceBottomSheetUiState
import ru.hh.applicant.feature.profile.domain.EditDriverExperienceFeature
import ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience.model.DriverExperienceItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectItem
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

@InjectConstructor
public class EditDriverExperienceBottomSheetUiConverter(
  private val resourceSource: ResourceSource,
) {
  private fun buildItems(state: EditDriverExperienceFeature.State): List<SelectItem<out Parcelable>> = buildList {

    val chooseDrivingLicenses = resourceSource.getString(R.string.chosen_driving_licenses)
    add(vehicleItem(state.hasVehicle))
    // The localized section title serves as both the section's key and its displayed text.
    add(SelectItem.Section(chooseDrivingLicenses, text = TextResFactory.fromString(chooseDrivingLicenses)))

    // License rows follow the order of state.driverLicenseTypes, and each license string is its
    // own id and value. For example, with types [B, C] and selected [C], B comes out unchecked and
    // C checked. The checked flag is set on both the data model and the SelectItem so that the two
    // agree.
    addAll(state.driverLicenseTypes.map { item ->
      val isChecked: Boolean = state.selectedDriverLicenseTypes.contains(item)
      SelectItem.Data(
        id = item,
        dataModel = DriverExperienceItem(
          id = item,
          value = item,
          isChecked = isChecked,
        ),
        checked = isChecked,
        cellSpec = SelectCellSpec(
          content = CellSpec.Content.TitleSubtitle(
            CellSpec.Content.TextSpec(text = TextResFactory.fromString(item)),
          ),
        ),
      )
    })
  }

  /**
   * Builds the vehicle checkbox. It uses the localized vehicle label as both id and value, and
   * hasVehicle as its checked state.
   */
  private fun vehicleItem(hasVehicle: Boolean): SelectItem<DriverExperienceItem> {
    val text: String = resourceSource.getString(R.string.vehicle)
    return SelectItem.Data(
      id = text,
      dataModel = DriverExperienceItem(
        id = text,
        value = text,
        isChecked = hasVehicle,
      ),
      checked = hasVehicle,
      cellSpec = SelectCellSpec(
        content = CellSpec.Content.TitleSubtitle(
          CellSpec.Content.TextSpec(text = TextResFactory.fromString(text)),
        ),
      ),
    )
  }

  /**
   * selectAllState is left null, and isPending is passed unchanged as the second argument of the
   * UI state.
   */
  public fun convert(state: EditDriverExperienceFeature.State): EditDriverExperienceBottomSheetUiState {
    return EditDriverExperienceBottomSheetUiState(
      SelectSpec.Data(
        selectType = SelectSpec.Data.SelectType.Checkbox,
        selectItems = buildItems(state),
        buttonFloatingContainerSpec = BottomSheetFloatingContainerSpec(),
        buttonSpec = ButtonSpec(
          state = ButtonSpec.State(label = TextRes.fromRes(ErrorStringRes.primaryButtonTitle)),
          style = ButtonSpec.Style.Accent,
          size = ButtonSpec.Size.Medium,
        ),
        selectAllState = null,
      ),
      state.isPending,
    )
  }
}
