package xi

import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeInteractor
import toothpick.config.Module

/**
 * One interactor for the open/create fragment's scope, shared by what the scope makes.
 */
class OpenCreateDraviBexModule : Module() {
    init {
        bind(OpenCreateResumeInteractor::class.java).singleton()
    }
}
