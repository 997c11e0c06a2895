/*
 * Holds screen analytics for the mentor list and holds back the screen-shown event until two
 * separate signals have arrived: the screen being shown and the expert total being loaded. Each of
 * these entry points records its part in the private AnalyticsState and then calls
 * sendPromoOpenIfReady, so either may come first. When both are present, it sends the parent
 * screen-shown event with the total appended, plus a promo-open event. The track methods send
 * click, show and transition events directly and do not touch that state.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.analytics

import analytics.AnalyticsParamsMapper
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.marketplace.core.common.analytics.MarketplacePromoOpenAnalytics
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class MentorListAnalytics(
  private val params: MentorListParams,
  private val marketplacePromoOpenAnalytics: MarketplacePromoOpenAnalytics,
) : ScreenAnalytics(HhtmContext.MARKETPLACE_MENTOR_LIST) {

  /**
   * Shared by updateTotalExpertCount, sendScreenShownEvent and resetState, and kept for the life
   * of this analytics object.
   */
  private val analyticsState = AnalyticsState()

  /**
   * After a reset, both a screen-shown call and a total must arrive again before anything is sent.
   */
  fun resetState() = analyticsState.reset()

  fun updateTotalExpertCount(totalCount: Int) {
    // A count equal to the stored one returns early, so a repeated total sends nothing. The first
    // total after construction or a reset always marks data loaded, even when it is 0.
    if (analyticsState.isDataLoaded() && analyticsState.getTotalCount() == totalCount) return

    analyticsState.setDataLoaded(true)
    analyticsState.setTotalCount(totalCount)
    sendPromoOpenIfReady()
  }

  fun trackMentorSelectClick(
    mentorId: String,
    position: Int,
  ) {
    // Selecting a mentor sends three things in order: a click with the expert params, a source
    // update, and then a transition event.
    sendClickEvent(
      "marketplace_expert_select",
      buildExpertParams(mentorId, position)
    )

    setHhtmSource("marketplace_expert_select", "marketplace_main")
    sendTransitionEvent("marketplace_expert_select")
  }

  fun trackMentorSelectShown(
    mentorId: String,
    position: Int,
  ) {
    val params = buildExpertParams(mentorId, position)
    sendShowEvent("marketplace_expert_select", params)
  }

  fun trackMarketplaceFilterShown() {
    sendClickEvent("marketplace_filter")
  }

  fun trackMarketplaceReviewShown() {
    sendClickEvent("marketplace_show_review", mapOf("type" to "marketplace_main"))
  }

  fun trackPresaleBannerShown() {
    sendClickEvent("presale_banner")
  }

  fun trackPresaleBannerClicked() {
    sendShowEvent("presale_banner")
  }

  fun trackNewYearBannerShown() {
    sendClickEvent("new_year_2025_banner")
  }

  fun trackNewYearBannerClicked() {
    sendShowEvent("new_year_2025_banner")
  }

  fun trackBlackFridayBannerShown() {
    sendClickEvent("black_friday_banner")
  }

  fun trackBlackFridayBannerClicked() {
    sendShowEvent("black_friday_banner")
  }

  override fun sendScreenShownEvent(extraData: Map<String, String>, hhtmFrom: String) {
    analyticsState.setScreenShown(true)
    // With map addition, the mapped params win on a shared key: {"a":"1"} + {"a":"2"} keeps "2".
    analyticsState.setExtraData(extraData + AnalyticsParamsMapper.toParams(params))
    analyticsState.setHhtmFrom(hhtmFrom)
    sendPromoOpenIfReady()
  }

  // The screen-shown event is sent only once the screen is shown and the data is loaded.
  private fun sendPromoOpenIfReady() {
    // Once both flags are set, every later changed total and every later screen-shown call passes
    // this check again and sends both events again.
    if (analyticsState.isScreenShown() && analyticsState.isDataLoaded()) {
      super.sendScreenShownEvent(
        analyticsState.getExtraData() + ("totalExpertCount" to analyticsState.getTotalCount().toString()),
        analyticsState.getHhtmFrom()
      )

      marketplacePromoOpenAnalytics.sendPromoOpen(
        getHhtmContext().hhLabel,
        analyticsState.getHhtmFrom(),
        params.utm
      )
    }
  }

  /**
   * The position comes in zero-based and is sent one-based, so position 0 is sent as "1".
   */
  private fun buildExpertParams(
    expertId: String,
    position: Int,
  ): Map<String, String> = mapOf(
    "expertId" to expertId,
    "position" to (position + 1).toString()
  )

  /**
   * The defaults match what reset restores, so a fresh instance and a reset one behave the same.
   */
  private class AnalyticsState(
    private var screenShown: Boolean = false,
    private var dataLoaded: Boolean = false,
    private var extraData: Map<String, String> = emptyMap(),
    private var hhtmFrom: String = "",
    private var totalCount: Int = 0,
  ) {
    fun isDataLoaded() = dataLoaded
    fun getExtraData() = extraData
    fun getHhtmFrom() = hhtmFrom
    fun isScreenShown() = screenShown
    fun getTotalCount() = totalCount

    fun reset() {
      screenShown = false
      dataLoaded = false
      extraData = emptyMap()
      hhtmFrom = ""
      totalCount = 0
    }

    fun setDataLoaded(value: Boolean) {
      dataLoaded = value
    }

    fun setExtraData(value: Map<String, String>) {
      extraData = value
    }

    fun setHhtmFrom(value: String) {
      hhtmFrom = value
    }

    fun setScreenShown(value: Boolean) {
      screenShown = value
    }

    fun setTotalCount(value: Int) {
      totalCount = value
    }
  }
}
