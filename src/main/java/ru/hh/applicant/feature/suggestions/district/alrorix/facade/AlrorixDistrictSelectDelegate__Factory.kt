/*
 * Creates AlrorixDistrictSelectDelegate for Toothpick. Every annotation flag is false, so each
 * call builds a new delegate from the scope it is given. The select params, result publisher and
 * DistrictInteractor must all be resolvable there, which is why the select screen gets a feature
 * facade as parent scope.
 */
package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import toothpick.Factory
import toothpick.Scope

class AlrorixDistrictSelectDelegate__Factory : Factory<AlrorixDistrictSelectDelegate> {
override fun hasScopeAnnotation() = false

override fun hasSingletonAnnotation() = false

override fun hasProvidesSingletonAnnotation() = false

override fun hasReleasableAnnotation() = false

override fun hasProvidesReleasableAnnotation() = false

override fun getTargetScope(scope: Scope): Scope = scope

override fun createInstance(scope: Scope) : AlrorixDistrictSelectDelegate {
val targetScope = getTargetScope(scope)
val param1 = targetScope.getInstance(ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams::class.java)
val param2 = targetScope.getInstance(ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectResultPublisher::class.java)
val param3 = targetScope.getInstance(ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor::class.java)
return AlrorixDistrictSelectDelegate(param1, param2, param3)
}
}
