package ru.hh.applicant.feature.negotiation.auto_response.analytics

import analytics.Analytics
import analytics.sendClickEvent
import analytics.sendShowEvent
import maps.paramsMapOf
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

@InjectConstructor
public class AutoResponseWidgetAnalytics {
  public fun trackClick(
    clickType: AutoResponseWidgetType,
    resumeId: String? = null,
    autoResponseId: String? = null,
  ): Unit {
    // Only OPEN_INFORMATION has its own click event name. Every other type is sent as an
    // entry-point click, told apart only by entryType.
    val event = when (clickType) {
      AutoResponseWidgetType.OPEN_INFORMATION -> "auto_response_information"
      else -> "auto_response_entry_point"
    }
    Analytics.sendClickEvent(
      event,
      HhtmContext.MAIN.hhLabel,
      params = paramsMapOf("resumeId" to resumeId, "autoResponseId" to autoResponseId, "entryType" to
          clickType.analyticsLabel)
    )
  }

  public fun trackEntryPoint(
    type: AutoResponseWidgetType,
    resumeId: String? = null,
    autoResponseId: String? = null,
  ): Unit {
    // Show events always use the entry-point name, whatever the type.
    Analytics.sendShowEvent(
      "auto_response_entry_point",
      HhtmContext.MAIN.hhLabel,
      params = paramsMapOf("resumeId" to resumeId, "autoResponseId" to autoResponseId, "entryType" to
          type.analyticsLabel)
    )
  }

  private companion object
}
