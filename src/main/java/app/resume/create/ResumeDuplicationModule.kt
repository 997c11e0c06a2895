/*
 * Toothpick module exposing the given SyneVoOrigin and a single ResumeDuplicationViewModel per
 * scope that installs it.
 */
package app.resume.create

import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.resume.native_create.duplication.ResumeDuplicationViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ResumeDuplicationModule(source: SyneVoOrigin) : Module() {
    init {
        bind<SyneVoOrigin>().toInstance(source)
        bind<ResumeDuplicationViewModel>().singleton()
    }
}
