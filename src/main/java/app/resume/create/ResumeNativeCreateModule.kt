/*
 * Toothpick module that resolves every ResumeNativeCreateApi request in its scope to
 * ResumeNativeCreateApiImpl.
 */
package app.resume.create

import ru.hh.applicant.resume.native_create.ResumeNativeCreateApi
import ru.hh.applicant.resume.native_create.ResumeNativeCreateApiImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ResumeNativeCreateModule : Module() {
    init {
        bind<ResumeNativeCreateApi>().toClass<ResumeNativeCreateApiImpl>()
    }
}
