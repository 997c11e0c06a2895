/*
 * Models the order info screen as either a Zero placeholder with an icon or a Data list of cells,
 * each choosing back or close navigation.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info.model

import androidx.annotation.DrawableRes
import tordezo.ActionButtonItem
import cells.base.BaseCell

sealed class ApplicantServiceOrderInfoUiState {
  enum class NavType {
    BACK,
    CLOSE,
  }

  data class Zero(
    val title: String,
    val zeroTitle: String,
    @DrawableRes val zeroIconRes: Int,
    val navType: NavType = NavType.BACK,
  ) : ApplicantServiceOrderInfoUiState()

  data class Data(
    val title: String,
    val cells: List<BaseCell>,
    val progressCount: Int?,
    val buttonModel: ActionButtonItem? = null,
    val navType: NavType = NavType.BACK,
  ) : ApplicantServiceOrderInfoUiState() {
    companion object {
      /**
       * EMPTY has a blank title, no cells, null progressCount and no button, with navType left at
       * BACK.
       */
      val EMPTY = Data("", emptyList(), null, null)
    }
  }
}
