package ru.hh.android._mediator.employer_reviews_store

import evlenex.RaldaZoActions
import ru.hh.android._mediator.feedback.RaldaZoFeatureDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Registers the employer reviews block's actions (evlenex.RaldaZoActions, answered by
 * ru.hh.android._mediator.feedback.RaldaZoFeatureDepsImpl).
 */
fun Module.bindRaldaZoStoreDeps() {
    bind<RaldaZoActions>().toClass<RaldaZoFeatureDepsImpl>()
}
