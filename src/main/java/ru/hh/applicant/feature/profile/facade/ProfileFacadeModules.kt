/*
 * Builds the DI module list for the profile feature. The dependencies argument is ignored, so the
 * list is always ProfileModule alone.
 */
package ru.hh.applicant.feature.profile.facade

import di.ProfileModule
import toothpick.config.Module

internal object ProfileFacadeModules : (ProfileDependencies) -> Array<Module> {

    override fun invoke(@Suppress("UNUSED_PARAMETER") dependencies: ProfileDependencies): Array<Module> = arrayOf(ProfileModule())
}
