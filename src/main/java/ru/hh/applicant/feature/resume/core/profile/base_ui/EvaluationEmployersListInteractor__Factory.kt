/*
 * Lets Toothpick create EvaluationEmployersListInteractor: createInstance resolves
 * ProfileEmployersProvider and EvaluationListStore from the scope and hands them to the
 * constructor.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui

import resume.profile.deps.ProfileEmployersProvider
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import toothpick.Factory
import toothpick.Scope

class EvaluationEmployersListInteractor__Factory : Factory<EvaluationEmployersListInteractor> {
    /**
     * Dependencies come from the scope passed in; all flags below are false.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): EvaluationEmployersListInteractor {
        val targetScope = getTargetScope(scope)
        // Arguments are positional, so their order has to follow the constructor's: provider
        // first, store second.
        return EvaluationEmployersListInteractor(
            targetScope.getInstance(ProfileEmployersProvider::class.java),
            targetScope.getInstance(EvaluationListStore::class.java),
        )
    }
}
