/*
 * Turns a negotiation result bottom sheet item into the UI model whose header list the sheet
 * displays. convert delegates to getHeaderDisplayableItems, which combines a search-status banner
 * Single and a paid-service banner Single with Single.zip. It then assembles the list in a fixed
 * order: the optional search banner, the optional service banner, either the supplied user
 * activity cell or a responses streak counter, and finally a ListItemFactory item.
 * EmptyZennoToItem marks a service banner that must be skipped, and all strings come from
 * ResourceSource.
 */
package ru.hh.applicant.feature.negotiation.result.presentation.presenter.model.mapping

import bottomsheet.NegotiationItemListenersModel
import bottomsheet.NegotiationResultBottomSheetItem
import bottomsheet.NegotiationResultBottomSheetUiModel
import bounds.isNotEmpty
import bounds.isRangeValid
import buttonstyles.bannerButtonStyle
import cells.base.BaseCell
import dimens.dpToPxInt
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import listitems.ListItemFactory
import model.Bounds
import model.PaidServiceInfo
import optional.Optional
import location.optional.OptionalNone
import location.optional.OptionalSome
import res.PluralIds
import res.StringIds
import ru.hh.applicant.feature.negotiation.result.presentation.model.ZennoToBrileVo
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system.molecules.cells.banner.BannerCell
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import streak.ResponsesStreakEmptyItem
import streak.ResponsesStreakItem
import toothpick.InjectConstructor

@InjectConstructor
public class NegotiationResultBottomSheetUiConverter(
  private val searchStatusBannerTipConverter: SearchStatusBannerTipConverter,
  private val resourceSource: ResourceSource,
) {
  /**
   * Emits once, after both banner sources have emitted, and wraps the finished header list into
   * the UI model.
   */
  public fun convert(
    item: NegotiationResultBottomSheetItem,
    negotiationItemListenersModel: NegotiationItemListenersModel,
    isAnonymousVacancy: Boolean,
    userActivityCell: BaseCell?,
  ): Single<NegotiationResultBottomSheetUiModel> {
    return getHeaderDisplayableItems(
      item = item,
      negotiationItemListenersModel = negotiationItemListenersModel,
      isAnonymousVacancy = isAnonymousVacancy,
      userActivityCell = userActivityCell,
    ).map {
      NegotiationResultBottomSheetUiModel(
        headerItems = it,
      )
    }
  }

  private fun getHeaderDisplayableItems(
    item: NegotiationResultBottomSheetItem,
    negotiationItemListenersModel: NegotiationItemListenersModel,
    isAnonymousVacancy: Boolean,
    userActivityCell: BaseCell?,
  ): Single<List<AdapterItem>> {
    // A failure from the search-status converter is turned into an empty optional. Without this,
    // zip would fail and the whole header, including the counter, would be lost.
    val searchStatusBanner = searchStatusBannerTipConverter.convert(
      negotiationItemListenersModel = negotiationItemListenersModel
    ).onErrorReturnItem(OptionalNone.NONE)
    val zennoToAdapterItem = createZennoToBanner(
      zennoToBrileVoInfo = item.brileVoInfo,
      negotiationItemListenersModel = negotiationItemListenersModel,
      isAnonymousVacancy = isAnonymousVacancy,
    )
    // zip waits for both Singles. The list is built only after the search banner result and the
    // service banner result are both known.
    return Single.zip(
      searchStatusBanner,
      zennoToAdapterItem,
      BiFunction<Optional<BaseCell>, AdapterItem, List<AdapterItem>> { searchBanner, zennoToBanner ->
        buildList {
          // The search banner cell is added first. Its presence decides the counter's top margin:
          // 12dp in pixels when the banner is shown, null otherwise.
          val marginTop: Int? = when (searchBanner) {
            is OptionalSome -> {
              add(searchBanner.value)
              searchBannerMarginTop
            }

            else -> null
          }
          // The placeholder is compared by object identity. Only a real BannerCell reaches the
          // list.
          if (zennoToBanner != EmptyZennoToItem) {
            add(zennoToBanner)
          }
          // A provided user activity cell takes the counter's place. In that case the streak is
          // not even checked, and the computed margin goes unused.
          if (userActivityCell != null) {
            add(userActivityCell)
          } else if (isCounterVisible(responsesStreak = item.searchStreak)) {
            add(
              element = createCounterItem(
                responsesStreak = item.searchStreak,
                counterMarginTop = marginTop,
              )
            )
          }
          // This trailing item is appended on every path, even when nothing else was added.
          add(ListItemFactory.create())
        }
      }
    )
  }

  /**
   * The counter shows only if both Bounds checks from the bounds package pass.
   */
  private fun isCounterVisible(responsesStreak: Bounds): Boolean {
    return responsesStreak.isNotEmpty && responsesStreak.isRangeValid
  }

  /**
   * A range with a gap produces a progress item. For example, min 3 and max 10 gives quantity 7, a
   * title formatted with 3 and 10, a plural subtitle for 7 and a plural description for 10. When
   * min equals max (or is larger), an empty-streak item is built from max alone.
   */
  private fun createCounterItem(
    responsesStreak: Bounds,
    counterMarginTop: Int?,
  ): AdapterItem {
    return when {
      responsesStreak.min < responsesStreak.max -> createStreakItem(
        responsesStreak = responsesStreak,
        quantity = responsesStreak.max - responsesStreak.min,
        counterMarginTop = counterMarginTop,
      )

      else -> createEmptyStreakItem(
        responsesStreak = responsesStreak,
        counterMarginTop = counterMarginTop,
      )
    }
  }

  private fun createStreakItem(
    responsesStreak: Bounds,
    quantity: Int,
    counterMarginTop: Int?,
  ): AdapterItem {
    // The same max value is passed both to choose the plural form and to fill the format argument.
    // The same holds for quantity in the subtitle.
    return ResponsesStreakItem(
      responsesCurrent = responsesStreak.min,
      responsesTotal = responsesStreak.max,
      title = resourceSource.getFormattedString(
        StringIds.streakTitleFormat,
        responsesStreak.min,
        responsesStreak.max
      ),
      subtitle = resourceSource.getQuantityString(
        PluralIds.remainingResponses,
        quantity,
        quantity,
      ),
      description = resourceSource.getQuantityString(
        PluralIds.totalResponses,
        responsesStreak.max,
        responsesStreak.max,
      ),
      counterMarginTop = counterMarginTop,
    )
  }

  private fun createEmptyStreakItem(responsesStreak: Bounds, counterMarginTop: Int?): AdapterItem {
    return ResponsesStreakEmptyItem(
      title = resourceSource.getQuantityString(
        PluralIds.responsesCount,
        responsesStreak.max,
        responsesStreak.max,
      ),
      counterMarginTop = counterMarginTop,
    )
  }

  /**
   * Returns a green info banner that offers the paid service, or the EmptyZennoToItem placeholder.
   */
  private fun createZennoToBanner(
    zennoToBrileVoInfo: PaidServiceInfo,
    negotiationItemListenersModel: NegotiationItemListenersModel,
    isAnonymousVacancy: Boolean,
  ): Single<AdapterItem> {
    // Anonymous vacancies and service info equal to PaidServiceInfo.EMPTY never get a banner.
    return if (isAnonymousVacancy || zennoToBrileVoInfo == PaidServiceInfo.EMPTY) {
      return Single.just(EmptyZennoToItem)
    } else {
      val title = resourceSource.getString(StringIds.zennoToTitle)
      // A non-null price selects the paid text. A null price selects the free text.
      val payedZennoTo = zennoToBrileVoInfo.price != null
      val text = if (payedZennoTo) {
        resourceSource.getString(StringIds.zennoToPaidText)
      } else {
        resourceSource.getString(StringIds.zennoToFreeText)
      }
      val buttonText = resourceSource.getString(StringIds.zennoToButton)

      // One ZennoToBrileVo instance serves as the cell's model and is also the value handed to the
      // click listener, so both always refer to the same service info.
      val clickModel =
        ZennoToBrileVo(zennoToBrileVoInfo, ZennoToBrileVo.Type.VACANCY_STATS)

      val model = BannerCell(
        clickModel,
        bannerParams = Banner.Params(
          style = Banner.Style.INFO_GREEN,
          title = title,
          text = Banner.Content.BannerText(ResString.Text(text)),
          buttonParams = ButtonModel.Params(
            style = ButtonStyle.bannerButtonStyle(),
            text = buttonText
          ),
          buttonClick = {
            negotiationItemListenersModel.onZennoToBannerClick.invoke(clickModel)
          },
          paddings = Banner.Paddings(bannerPadding, bannerPadding, bannerPadding, noPadding),
        ),
        onCloseClick = negotiationItemListenersModel.onZennoToBannerClose,
      )
      return Single.just(model)
    }
  }

  /**
   * Sizes are converted from dp to pixels once, when the companion is initialised.
   */
  public companion object {
    public val noPadding: Int = 0.dpToPxInt()
    public val bannerPadding: Int = 16.dpToPxInt()
    private val searchBannerMarginTop: Int = 12.dpToPxInt()
  }

  // Placeholder meaning that no vacancy stats banner is shown
  private object EmptyZennoToItem : AdapterItem
}
