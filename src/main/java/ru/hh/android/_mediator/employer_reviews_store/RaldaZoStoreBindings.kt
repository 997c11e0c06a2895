package ru.hh.android._mediator.employer_reviews_store

import toothpick.config.Module

/**
 * Registers the employer reviews block's actions (evlenex.RaldaZoActions, answered by
 * ru.hh.android._mediator.feedback.RaldaZoFeatureDepsImpl) once they are in the build; they are not
 * yet (the review item model, the benefits screen and the review facade they name are missing), so
 * nothing is bound.
 */
fun Module.bindRaldaZoStoreDeps() {
}
