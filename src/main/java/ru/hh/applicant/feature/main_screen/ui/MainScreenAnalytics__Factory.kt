/*
 * Creates MainScreenAnalytics for the Toothpick injector. It reports no scope, singleton or
 * releasable annotations, so every request builds a new instance from the requesting scope's
 * bindings.
 */
package ru.hh.applicant.feature.main_screen.ui

import android.content.Context
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.platform_services.common.PlatformServices
import toothpick.Factory
import toothpick.Scope

class MainScreenAnalytics__Factory : Factory<MainScreenAnalytics> {

	public override fun hasScopeAnnotation() = false

	public override fun hasReleasableAnnotation() = false

	public override fun hasProvidesSingletonAnnotation() = false

	public override fun hasProvidesReleasableAnnotation() = false

	public override fun hasSingletonAnnotation() = false

	/**
	 * The requesting scope is used as is, because the class carries no scope annotation.
	 */
	public override fun getTargetScope(scope: Scope): Scope = scope

	public override fun createInstance(scope: Scope): MainScreenAnalytics {
		// Dependencies are fetched in constructor order; any change to the MainScreenAnalytics
		// constructor's parameter list has to be reflected here.
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(PlatformServices::class.java)
		val param2 = targetScope.getInstance(ApplicationInfoService::class.java)
		val param3 = targetScope.getInstance(DeviceInfoService::class.java)
		val param4 = targetScope.getInstance(Context::class.java)
		return MainScreenAnalytics(param1, param2, param3, param4)
	}
}
