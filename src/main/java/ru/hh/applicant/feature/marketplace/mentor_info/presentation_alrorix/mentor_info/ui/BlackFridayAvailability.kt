package ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.ui

import banner.keys.BlackFriday2024Key
import experiments.facade.isEnabled

/**
 * Whether the Black Friday offer is on (its experiment), as the mentor list's banner tells it.
 */
internal fun isBlackFridayAvailable(): Boolean = BlackFriday2024Key().isEnabled()
