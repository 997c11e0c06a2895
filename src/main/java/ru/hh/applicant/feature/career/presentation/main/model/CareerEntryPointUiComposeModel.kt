/*
 * Wraps the career entry-point card as a list cell: drawing it shows the card at full width,
 * passes onClick to the card, and hands onShown to the modifier's onShown extension.
 */
package ru.hh.applicant.feature.career.presentation.main.model

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

import cells.CellModel

import ru.hh.applicant.feature.career.presentation.career_ep.CareerEntryPointCard
import ru.hh.shared.core.ui.design_system.core.onShown

@Immutable
internal class CareerEntryPointUiComposeModel(
  private val onClick: () -> Unit,
  private val onShown: () -> Unit,
) : CellModel {
  /**
   * The key is a constant, so every instance of this model reports the same cell key.
   */
  override val key: String = "CareerEntryPointUiComposeModel"

  @Composable
  override fun Content(modifier: Modifier) {
    // onShown is applied before fillMaxWidth in the modifier chain.
    CareerEntryPointCard(
      onClick,
      modifier
        .onShown(onShown)
        .fillMaxWidth(),
    )
  }
}
