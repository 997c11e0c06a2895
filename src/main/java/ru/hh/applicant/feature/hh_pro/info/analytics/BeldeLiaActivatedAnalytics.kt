package ru.hh.applicant.feature.hh_pro.info.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The screen that tells a paid subscription is on: its hhtm context and screen shown event.
 */
@InjectConstructor
class BeldeLiaActivatedAnalytics : ScreenAnalytics("beldelia_activated")
