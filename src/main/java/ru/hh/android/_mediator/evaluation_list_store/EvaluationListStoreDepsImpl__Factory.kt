/*
 * Builds EvaluationListStoreDepsImpl from the app feature config and the user interactor in the
 * requesting scope. EvaluationListStoreBindings binds EvaluationListStoreDeps to this class
 * without a singleton, and the flags ask for none, so each lookup gets a new instance.
 */
package ru.hh.android._mediator.evaluation_list_store

import appconfig.AppFeatureConfig
import ru.hh.android.di.module.user.UserInteractor
import toothpick.Factory
import toothpick.Scope

class EvaluationListStoreDepsImpl__Factory : Factory<EvaluationListStoreDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): EvaluationListStoreDepsImpl {
        val targetScope = getTargetScope(scope)
        return EvaluationListStoreDepsImpl(
            targetScope.getInstance(AppFeatureConfig::class.java),
            targetScope.getInstance(UserInteractor::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
