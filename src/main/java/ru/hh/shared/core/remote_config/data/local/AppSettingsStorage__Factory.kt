/*
 * Toothpick factory that builds AppSettingsStorage from the Context and BuildInfo bound in the
 * given scope. It reports no singleton, releasable or scope annotation.
 */
package ru.hh.shared.core.remote_config.data.local

import toothpick.Factory
import toothpick.Scope

class AppSettingsStorage__Factory : Factory<AppSettingsStorage> {

	override fun createInstance(scope: Scope): AppSettingsStorage {
		val targetScope = getTargetScope(scope)
		val context = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
		val buildInfo = targetScope.getInstance(ru.hh.shared.core.data_source.system_info.build_info.BuildInfo::class.java) as ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
		return AppSettingsStorage(context, buildInfo)
	}

	override fun getTargetScope(scope: Scope): Scope {
		// Dependencies are resolved in the scope passed in, not in a parent scope.
		return scope
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}
}
