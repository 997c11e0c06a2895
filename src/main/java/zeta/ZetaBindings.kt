package zeta

import ru.hh.android._mediator.push.PushDepsImpl
import ru.hh.applicant.feature.push.facade.PushDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The push mediator: the applicant push feature's deps are the app's PushDepsImpl.
 */
fun Module.bindZetaDeps() {
    bind<PushDeps>().toClass<PushDepsImpl>()
}
