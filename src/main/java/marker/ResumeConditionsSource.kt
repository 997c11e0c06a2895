package marker

import io.reactivex.Single
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.resume_network.network.converter.ResumeConditionsConverter
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import toothpick.InjectConstructor

/**
 * The resume profile's field conditions: what the server allows in each field of a resume, which
 * the profile's sections and editors check against.
 */
@InjectConstructor
class ResumeConditionsSource(
    private val api: ResumeNetworkApi,
    private val converter: ResumeConditionsConverter,
) {

    fun getResumeConditions(resumeId: String): Single<ResumeConditions> =
        api.getResumeConditions(resumeId).map(converter::fromNetwork)
}
