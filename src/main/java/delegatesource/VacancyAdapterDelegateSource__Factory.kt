/*
 * A Toothpick factory that builds VacancyAdapterDelegateSource by asking the scope for its two
 * constructor dependencies. All five annotation checks return false, since the class carries no
 * scope, singleton or releasable annotation.
 */
package delegatesource

import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import toothpick.Factory
import toothpick.Scope

class VacancyAdapterDelegateSource__Factory : Factory<VacancyAdapterDelegateSource> {
    override fun createInstance(scope: Scope): VacancyAdapterDelegateSource {
        val targetScope = getTargetScope(scope)
        return VacancyAdapterDelegateSource(
            targetScope.getInstance(VacancyCardConverter::class.java),
            targetScope.getInstance(AuthInteractor::class.java),
        )
    }

    /**
     * Resolves from the scope it is called with, because the class names no scope of its own.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
