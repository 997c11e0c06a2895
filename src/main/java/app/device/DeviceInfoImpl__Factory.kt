/*
 * Lets Toothpick build a DeviceInfoImpl. No scope, singleton or releasable flag is set, so each
 * request makes a new instance in the scope it was asked in. That same scope supplies the Context
 * and the ApplicationInfoService.
 */
package app.device

import android.content.Context
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import toothpick.Factory
import toothpick.Scope

class DeviceInfoImpl__Factory : Factory<DeviceInfoImpl> {
	override fun hasReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope

	override fun createInstance(scope: Scope): DeviceInfoImpl {
		val targetScope = getTargetScope(scope)
		return DeviceInfoImpl(
			context = targetScope.getInstance(Context::class.java) as Context,
			applicationInfoService = targetScope.getInstance(ApplicationInfoService::class.java) as ApplicationInfoService
		)
	}
}
