/*
 * Turns the mentor list aggregator state into the screen's UI state and builds the fixed snackbar
 * and error alert specs. For loaded data, each mentor goes through MentorUiConverter, then a
 * presale banner may be inserted among them, and then at most one promo banner is put first. Three
 * experiment flags decide the banners; each is read the first time it is needed. The filter draft
 * is reduced to a count of filled groups for both the loading and the loaded states.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.converter

import experiments.facade.isEnabled
import mentorfilters.MentorFilterDraft
import items.MentorListItem
import mentorlistres.PreSaleBannerKey
import mentorlistres.StringIds
import mentormodel.MentorItem
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import presale.PreSaleConfig
import banner.keys.BlackFriday2024Key
import banner.keys.NewYear2025Key
import ru.hh.applicant.feature.marketplace.core.common.presentation.converter.MentorUiConverter
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.MentorListAggregator
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListUiState
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAlign
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import toothpick.InjectConstructor

@InjectConstructor
class MentorListUiConverter(
  private val mentorUiConverter: MentorUiConverter,
) {

  private val isPreSaleBannerEnabledLazy = lazy { PreSaleBannerKey().isEnabled() }
  private val isBlackFridayEnabledLazy = lazy { BlackFriday2024Key().isEnabled() }
  private val isNewYearEnabledLazy = lazy { NewYear2025Key().isEnabled() }

  /**
   * ErrorPagination and EndPagination both map to Loading, LoadableValue maps to Loaded, and
   * EmptyPagination maps to Error with a placeholder built from its error. In Loaded, paging is
   * off exactly when there is no next page, and the placeholder exists only while a next-page
   * error is present.
   */
  fun toUiState(state: MentorListAggregator.State): MentorListUiState =
    when (val mentorListState = state.paginationState) {
      is PaginationState.ErrorPagination,
      is PaginationState.EndPagination,
        -> MentorListUiState.Loading(countFilledFields(state.filterState.draft))

      is PaginationState.LoadableValue ->
        MentorListUiState.Loaded(
          items = convertMentors(mentorListState.items, state.preSaleConfig),
          isPagingDisabled = !mentorListState.hasNextPage,
          isRefreshing = mentorListState.isRefreshing,
          paginationError = mentorListState.nextPageError,
          paginationPlaceholder = if (mentorListState.nextPageError != null) PaginationPlaceholder() else null,
          filledFieldsCount = countFilledFields(state.filterState.draft),
          totalCount = mentorListState.totalCount
        )

      is PaginationState.EmptyPagination ->
        MentorListUiState.Error(
          throwable = mentorListState.error,
          placeholderSpec = PlaceholderMapper.fromError(mentorListState.error)
        )
    }

  fun createSnackbar() = SnackbarAppearance(
    spec = SnackbarSpec(
      text = TextRes(StringIds.snackbarTitle),
    ),
    align = SnackbarAlign.Top
  )

  /**
   * The alert has a neutral info icon and a single accent primary button, and all its texts come
   * from StringIds.
   */
  fun createErrorAlert() = AlertSpec(
    title = TextRes(StringIds.alertTitle),
    message = TextRes(StringIds.alertMessage),
    icon = AlertSpec.AlertIcon(
      iconId = AlrorixTheme.icons.info.id,
      style = AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL
    ),
    primaryButton = AlertSpec.AlertButtonSpec(
      state = ButtonSpec.State(TextRes(StringIds.alertButton)),
      style = ButtonSpec.Style.Accent
    )
  )

  private fun convertMentors(
    mentors: List<MentorItem>,
    preSaleConfig: PreSaleConfig,
  ): List<MentorListItem> {
    // The banner steps run after conversion, so the presale position counts mentors only, and a
    // prepended promo banner then shifts everything by one: with position 2 and a New Year banner,
    // the presale banner ends up at index 3.
    val convertedMentors = mentors.map(mentorUiConverter::convert)
    val withPreSaleBanner = addPreSaleBanner(convertedMentors, preSaleConfig)
    return prependPromoBanner(withPreSaleBanner)
  }

  private fun addPreSaleBanner(
    items: List<MentorListItem>,
    config: PreSaleConfig,
  ): List<MentorListItem> {
    // A config without a title, an empty mentor list or a disabled flag leaves the list unchanged,
    // so an empty page never shows only a banner.
    if (config.title.isEmpty() || items.isEmpty() || !isPreSaleBannerEnabled) return items

    return items.toMutableList().apply {
      val listSize = size
      val preSaleIndex = config.position
      // A position outside the list puts the banner at the end.
      when {
        // For 5 mentors, position 2 makes the banner the third item, while 5, 7 or -1 appends it
        // as the sixth.
        preSaleIndex < 0 || preSaleIndex >= listSize -> add(MentorListItem.PreSaleBanner)
        else -> add(preSaleIndex, MentorListItem.PreSaleBanner)
      }
    }
  }

  private fun prependPromoBanner(items: List<MentorListItem>): List<MentorListItem> {
    // New Year takes priority: with both flags on, only the New Year banner is added, and with
    // neither the list is returned as is.
    val bannerToPrepend = when {
      isNewYearEnabled -> MentorListItem.NewYear
      isBlackFridayEnabled -> MentorListItem.BlackFriday
      else -> null
    }

    return bannerToPrepend?.let { banner ->
      items.toMutableList().apply { add(0, banner) }
    } ?: items
  }

  /**
   * Counts filled groups, not values. A chosen purpose and any professional category each add
   * one, so the result is 0 to 2.
   */
  private fun countFilledFields(draft: MentorFilterDraft): Int {
    var count = 0
    if (draft.selectedPurpose != null) count++
    if (draft.selectedProfCategoryIds.isNotEmpty()) count++
    return count
  }

  /**
   * Each flag is read from its lazy on first access and then kept, so a flag that changes later is
   * not seen by this converter instance.
   */
  private val isPreSaleBannerEnabled: Boolean by isPreSaleBannerEnabledLazy
  private val isBlackFridayEnabled: Boolean by isBlackFridayEnabledLazy
  private val isNewYearEnabled: Boolean by isNewYearEnabledLazy
}
