/*
 * Publishes events with no payload (Unit); Toothpick builds it through its injectable constructor.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint

import events.EventPublisher
import toothpick.InjectConstructor

@InjectConstructor
class HintBannerClickPublisher : EventPublisher<Unit>()
