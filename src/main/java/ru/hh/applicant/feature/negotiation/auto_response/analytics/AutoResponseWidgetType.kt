/*
 * Kinds of auto-response widget elements, each holding the label that the widget analytics send as
 * the entryType event parameter.
 */
package ru.hh.applicant.feature.negotiation.auto_response.analytics

public enum class AutoResponseWidgetType(
  public val analyticsLabel: String,
) {
  RESUME_CHIP("resume_titles"),
  ENABLE_AUTO_RESPONSE("turn_on"),
  CREATE_RESUME("resume_creation"),
  COMPLETE_RESUME("resume_completion"),
  FIX_RESUME("resume_blocked"),
  OPEN_ENABLED_AUTO_RESPONSE("auto_response"),
  OPEN_DISABLED_AUTO_RESPONSE("auto_response_off"),
  OPEN_INFORMATION("information"),
}
