package ru.hh.applicant.feature.resume.open_create.domain.interactor

import io.reactivex.Single
import ru.hh.applicant.feature.resume.open_create.data.ResumeCreationAvailabilityApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Asks the server whether a new resume may be created before the creation flow opens.
 */
@InjectConstructor
class OpenCreateResumeInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: ResumeCreationAvailabilityApi by lazy { apiBuilder.createApi(ResumeCreationAvailabilityApi::class) }

    /**
     * True when a resume may be created; fails with MaxResumeCountException when the applicant
     * already holds the most resumes allowed.
     */
    fun canCreateResume(): Single<Boolean> {
        return api.getCreationAvailability()
            .map { it.toModel() }
            .map(CanCreateResumeCheck)
    }
}
