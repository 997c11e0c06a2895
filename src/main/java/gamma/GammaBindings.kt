package gamma

import ru.hh.android._mediator.hide_vacancies.HideRestoreVacanciesDepsImpl
import ru.hh.applicant.feature.hide_restore_vacancies.facade.HideRestoreVacanciesDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The hide and restore vacancies mediator: sign-in and navigation go through the app's root.
 */
fun Module.bindGammaDeps() {
    bind<HideRestoreVacanciesDeps>().toClass<HideRestoreVacanciesDepsImpl>()
}
