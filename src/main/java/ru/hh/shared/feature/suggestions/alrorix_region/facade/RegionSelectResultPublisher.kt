/*
 * Injectable event publisher of RegionSelectResult values, whose stream RegionSelectApi filters by
 * request code.
 */
package ru.hh.shared.feature.suggestions.alrorix_region.facade

import events.EventPublisher
import region.select.RegionSelectResult
import toothpick.InjectConstructor

@InjectConstructor
class RegionSelectResultPublisher : EventPublisher<RegionSelectResult>()
