package ru.hh.android._mediator.hh_pro

import toothpick.config.Module

/**
 * Registers the HH Pro info feature's mediator (BeldeLiaInfoFeatureDepsImpl) for its deps once the
 * feature is in the build; it is not yet, so nothing is bound.
 */
fun Module.bindBeldeLiaDeps() {
}
