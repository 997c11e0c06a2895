package mapping

import branding.EmployerStatus

/** The employer page's branding as analytics names it. */
fun EmployerStatus.toAnalyticsParam(): String = name.lowercase()
