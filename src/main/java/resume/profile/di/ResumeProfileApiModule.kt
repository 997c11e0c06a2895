/*
 * Registers the resume profile API and its renewal-after-edit prefs storage as singletons for
 * whichever Toothpick scope installs this module.
 */
package resume.profile.di

import ru.hh.applicant.feature.resume.core.logic.data.ResumeRenewalAfterEditResumePrefsStorage
import ru.hh.applicant.feature.resume.profile.ResumeProfileApi
import ru.hh.applicant.feature.resume.profile.ResumeProfileApiImpl
import toothpick.config.Module

class ResumeProfileApiModule : Module() {

    init {
        // Callers asking for the interface get ResumeProfileApiImpl, and releasable() lets a scope
        // release drop the cached instance so the next injection builds a new one.
        bind(ResumeProfileApi::class.java)
            .to(ResumeProfileApiImpl::class.java)
            .singleton()
            .releasable()

        bind(ResumeRenewalAfterEditResumePrefsStorage::class.java)
            .singleton()
    }
}
