/*
 * Lets Toothpick create the EvaluationListStore. createInstance looks up NetworkApiBuilder,
 * EvaluationListStoreDeps and SchedulersProvider in the given scope and passes them in the
 * constructor's order. No flag is set, so this factory itself keeps no instance.
 */
package ru.hh.applicant.core.feedback.store.evaluation_list.feature

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class EvaluationListStore__Factory : Factory<EvaluationListStore> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): EvaluationListStore {
        val targetScope = getTargetScope(scope)
        return EvaluationListStore(
            targetScope.getInstance(NetworkApiBuilder::class.java),
            targetScope.getInstance(EvaluationListStoreDeps::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    /**
     * Because the given scope is returned, all three dependencies have to be reachable from the
     * scope the store is requested in.
     */
    override fun getTargetScope(scope: Scope) = scope
}
