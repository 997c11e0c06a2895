package ru.hh.android._mediator.hh_pro

import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Registers the HH Pro info feature's mediator for its deps.
 */
fun Module.bindBeldeLiaDeps() {
    bind<BeldeLiaInfoFeatureDependencies>().toClass<BeldeLiaInfoFeatureDepsImpl>()
}
