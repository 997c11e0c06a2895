package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One result publisher for the district select scope: its sheets publish on it, and
 * AlrorixDistrictSelectApi reads from it.
 */
internal class AlrorixDistrictSelectModule : Module() {
    init {
        bind<AlrorixDistrictSelectResultPublisher>().singleton()
    }
}
