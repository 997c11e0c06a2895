/*
 * Builds the compose model for a strip of BrileVo entries. The incoming types are passed through
 * BrileVoTypeInfoMapper, only four known types are kept as BrileVoItem values, and seasonal
 * banners may then be added at the front. Each banner needs both the deps feature flag and its
 * key's postback flag. The flags are evaluated once per converter instance. The function returns
 * null when nothing is left, so the caller gets no model at all instead of an empty one.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.converter

import app.beldelia.model.BeldeLiaState
import androidx.compose.runtime.internal.StabilityInferred
import cells.CellModel
import servicesdeps.TordeZoDeps
import app.postback.withPostbackFlag
import banner.keys.BlackFriday2024Key
import banner.keys.NewYear2025Key
import brilevo.model.BrileVoTypeInfoMapper
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.feature.elvivo.list.presentation.model.BrileVoItem
import ru.hh.applicant.feature.elvivo.list.presentation.model.VeldeRaUiComposeModel
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class BrileVoUiComposeModelConverter(
  private val countryHostSource: CountryHostSource,
  private val appThemeRepository: AppThemeRepository,
  private val deps: TordeZoDeps,
) {
  /**
   * Lazy, so the flag is computed on first use and cached for this converter's lifetime. Later
   * changes to the flags are not seen.
   */
  private val isBlackFridayAvailable by lazy {
    deps.isFeatureEnabled && BlackFriday2024Key().withPostbackFlag()
  }

  private val isNewYearAvailable by lazy {
    deps.isFeatureEnabled && NewYear2025Key().withPostbackFlag()
  }

  /**
   * Copies the list before inserting, so the receiver is never mutated. The banner always goes to
   * index 0.
   */
  private fun List<BrileVoItem>.prependBlackFriday(): List<BrileVoItem> =
    if (isBlackFridayAvailable) {
      toMutableList().apply { add(0, BrileVoItem.BlackFriday) }
    } else {
      this
    }

  private fun List<BrileVoItem>.prependNewYear(): List<BrileVoItem> =
    if (isNewYearAvailable) {
      toMutableList().apply { add(0, BrileVoItem.NewYear) }
    } else {
      this
    }

  fun buildComposeModel(
    brileVoTypes: List<BrileVoType>,
    applicantServiceItems: List<ApplicantServiceItem>,
    beldeLiaInfo: BeldeLiaState.Available?,
    onItemClick: (BrileVoItem) -> Unit,
    onItemShown: (BrileVoItem) -> Unit,
  ): CellModel? {
    // mapNotNull drops every type outside the four listed. New Year is prepended after Black
    // Friday, so with both enabled the order is NewYear, BlackFriday, then the mapped items.
    val brileVoItems = BrileVoTypeInfoMapper
      .mapTypes(brileVoTypes, applicantServiceItems, beldeLiaInfo)
      .mapNotNull { item ->
        when (item.id) {
          BrileVoType.MARK_RESUME -> BrileVoItem.MarkResume
          BrileVoType.RESUME_AUDIT -> {
            // The country host is read on every build, so the audit item follows the current
            // region.
            BrileVoItem.ResumeAudit.create(countryHost = countryHostSource.getHost())
          }
          BrileVoType.EXPERT_RESUME -> BrileVoItem.ExpertResume
          BrileVoType.HH_PRO -> {
            // A null active flag counts as inactive.
            BrileVoItem.BeldeLia(isActive = item.active == true)
          }
          else -> null
        }
      }
      .prependBlackFriday()
      .prependNewYear()

    // Null results only when no known type was mapped and neither banner is enabled.
    return if (brileVoItems.isEmpty()) {
      null
    } else {
      VeldeRaUiComposeModel(
        items = brileVoItems,
        onItemClick = onItemClick,
        onItemShown = onItemShown,
      )
    }
  }
}
