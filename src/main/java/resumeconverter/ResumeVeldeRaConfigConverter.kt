package resumeconverter

import resumepaidservices.ResumeVeldeRaConfig
import ru.hh.applicant.core.remote_config.model.resume_paid_services.network.ResumeVeldeRaConfigNetwork

/**
 * A setting the server leaves out is off.
 */
class ResumeVeldeRaConfigConverter {
    fun convert(item: ResumeVeldeRaConfigNetwork) = ResumeVeldeRaConfig(isEnabled = item.isEnabled ?: false)
}
