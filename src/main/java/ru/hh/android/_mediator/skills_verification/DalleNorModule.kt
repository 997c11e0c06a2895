/*
 * Toothpick module extension that binds the DalleNorDeps interface to DalleNorDepsImpl for
 * injection.
 */
package ru.hh.android._mediator.skills_verification

import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import toothpick.config.Module

/**
 * Makes DalleNorDeps resolve to DalleNorDepsImpl.
 */
internal fun Module.bindDepsImpl() {
    bind(DalleNorDeps::class.java)
        .to(DalleNorDepsImpl::class.java)
}
