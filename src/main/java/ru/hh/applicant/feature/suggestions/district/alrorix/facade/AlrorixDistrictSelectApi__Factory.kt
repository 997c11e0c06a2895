/*
 * Builds AlrorixDistrictSelectApi for the Toothpick container. Every scope, singleton and
 * releasable flag is false, so each createInstance call makes a new instance and resolves its
 * publisher from the scope it is given.
 */
package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import toothpick.Factory
import toothpick.Scope

class AlrorixDistrictSelectApi__Factory : Factory<AlrorixDistrictSelectApi> {
override fun hasScopeAnnotation() = false

override fun hasSingletonAnnotation() = false

override fun hasProvidesSingletonAnnotation() = false

override fun hasReleasableAnnotation() = false

override fun hasProvidesReleasableAnnotation() = false

override fun getTargetScope(scope: Scope): Scope = scope

override fun createInstance(scope: Scope) : AlrorixDistrictSelectApi {
val param1 = getTargetScope(scope).getInstance(ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectResultPublisher::class.java)
return AlrorixDistrictSelectApi(param1)
}
}
