/*
 * Builds the negotiation list interactor from the negotiation repository and the auth interactor
 * found in the given scope. The arguments are passed in the order the constructor declares them.
 * No annotation is reported, so each request served through this factory builds a new interactor.
 */
package ru.hh.applicant.feature.vacancy_info.domain.negotiation.interactor

import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class NegotiationListInteractor__Factory : Factory<NegotiationListInteractor> {
    override fun createInstance(scope: Scope): NegotiationListInteractor {
        val targetScope = getTargetScope(scope)
        return NegotiationListInteractor(
            targetScope.getInstance(NegotiationRepository::class.java),
            targetScope.getInstance(AuthInteractor::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
