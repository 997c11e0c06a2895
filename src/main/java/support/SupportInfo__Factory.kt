/*
 * Lets Toothpick build SupportInfo: every has* method returns false, so nothing is cached or
 * scope-bound, and createInstance makes a new instance on each lookup.
 */
package support

import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import toothpick.Factory
import toothpick.Scope

class SupportInfo__Factory : Factory<SupportInfo> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): SupportInfo {
		val targetScope = getTargetScope(scope)
		// The only dependency comes from the scope that asks, which getTargetScope hands back
		// unchanged.
		return SupportInfo(targetScope.getInstance(ApplicationInfoService::class.java) as ApplicationInfoService)
	}
}
