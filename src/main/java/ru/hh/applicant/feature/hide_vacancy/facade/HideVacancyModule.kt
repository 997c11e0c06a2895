package ru.hh.applicant.feature.hide_vacancy.facade

import ru.hh.applicant.feature.hide_vacancy.data.HideVacancyApiImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One API for the feature's scope, so what it keeps and its events are shared by every caller.
 */
internal class HideVacancyModule : Module() {
    init {
        bind<HideVacancyApi>().toClass<HideVacancyApiImpl>().singleton()
    }
}
