package ru.hh.applicant.feature.skills_gap.domain

import io.reactivex.Single
import ru.hh.applicant.feature.skills_gap.data.TelsaRioRepository
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioDataModel
import ru.hh.shared.core.mvi_store.feature.StoreFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The skills gap's analyses by resume id: loaded for the profession and grade kept for the resume,
 * or put in by the flow once it has one.
 */
@InjectConstructor
class TelsaRioStoreFeature(
    schedulersProvider: SchedulersProvider,
    repository: TelsaRioRepository,
) : StoreFeature<String, TelsaRioDataModel>(
    schedulersProvider = schedulersProvider,
    dataSource = { resumeId ->
        val userData = repository.loadUserData(resumeId)
        val subrole = userData.chosenSubrole
        val grade = userData.grade
        if (subrole != null && grade != null) {
            repository.loadGapData(grade, subrole.id)
        } else {
            Single.error(IllegalStateException("No profession and grade chosen for resume $resumeId"))
        }
    },
)
