package ru.hh.applicant.feature.profile.domain

import events.EventPublisher
import javax.inject.Singleton
import ru.hh.shared.core.model.area.Area
import toothpick.InjectConstructor

/**
 * The regions chosen in the relocation's region select, handed to the relocation being edited.
 */
@Singleton
@InjectConstructor
class AddRelocationRegionResultPublisher : EventPublisher<List<Area>>() {

    fun publishAreas(areas: List<Area>) = publish(areas)
}
