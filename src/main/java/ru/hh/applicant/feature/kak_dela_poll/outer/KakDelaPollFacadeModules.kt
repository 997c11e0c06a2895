/*
 * Supplies the dependency modules for the poll feature facade; it ignores the given scope and
 * returns one new KakDelaPollModule on each call.
 */
package ru.hh.applicant.feature.kak_dela_poll.outer

import poll_di.KakDelaPollModule
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.config.Module

internal object KakDelaPollFacadeModules: (FeatureFacadeScope) -> Array<Module> {
    override fun invoke(scope: FeatureFacadeScope): Array<Module> = arrayOf(KakDelaPollModule())
}
