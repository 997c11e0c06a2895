/*
 * Sends auto-response widget analytics: click events through trackClick and shown events through
 * trackEntryPoint, both tagged with the main hhtm label. Each event carries the optional resume
 * and rule ids plus the widget type's analyticsLabel as entryType.
 */
package ru.hh.applicant.feature.negotiation.auto_response.analytics

import analytics.AnalyticsContext
import analytics.sendClickEvent
import analytics.sendShownEvent
import maps.mapOfNotNull
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

@InjectConstructor
public class AutoResponseWidgetAnalytics {
  public fun trackClick(
    clickType: AutoResponseWidgetType,
    resumeId: String? = null,
    autoResponseId: String? = null,
  ): Unit {
    // Only OPEN_INFORMATION gets its own event name; every other type, for example RESUME_CHIP, is
    // reported as "auto_response_entry_point" with entryType "resume_titles".
    val event = when (clickType) {
      AutoResponseWidgetType.OPEN_INFORMATION -> "auto_response_information"
      else -> "auto_response_entry_point"
    }
    AnalyticsContext.sendClickEvent(
      event,
      HhtmContext.MAIN.hhLabel,
      eventParams = mapOfNotNull("resumeId" to resumeId, "autoResponseId" to autoResponseId, "entryType" to
          clickType.analyticsLabel)
    )
  }

  public fun trackEntryPoint(
    type: AutoResponseWidgetType,
    resumeId: String? = null,
    autoResponseId: String? = null,
  ): Unit {
    // The shown event name is fixed, so widget types are told apart only by the entryType
    // parameter.
    AnalyticsContext.sendShownEvent(
      "auto_response_entry_point",
      HhtmContext.MAIN.hhLabel,
      eventParams = mapOfNotNull("resumeId" to resumeId, "autoResponseId" to autoResponseId, "entryType" to
          type.analyticsLabel)
    )
  }

  private companion object
}
