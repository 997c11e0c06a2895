package di

import ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorAggregator
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorMethodsPaginationFeature
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature
import ru.hh.applicant.feature.skills_verification.domain.mvi.VerifiableSkillsFeature
import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import toothpick.config.Module

/**
 * The skills verification scope: the host's deps and one of each feature, so the api, the screens
 * and the aggregator share their state.
 */
class DalleNorModule(deps: DalleNorDeps) : Module() {
    init {
        bind(DalleNorDeps::class.java).toInstance(deps)
        bind(DalleNorRepository::class.java).singleton()
        bind(VerifiableSkillsFeature::class.java).singleton()
        bind(DalleNorMethodsPaginationFeature::class.java).singleton()
        bind(DalleNorQuizFeature::class.java).singleton()
        bind(DalleNorAggregator::class.java).singleton()
    }
}
