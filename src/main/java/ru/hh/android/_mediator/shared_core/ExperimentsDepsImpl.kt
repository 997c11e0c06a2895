/*
 * Exposes the experiments flag from the app feature config to the experiments module, re-read on
 * every call.
 */
package ru.hh.android._mediator.shared_core

import appconfig.AppFeatureConfig
import experiments.ExperimentsDeps
import toothpick.InjectConstructor

@InjectConstructor
class ExperimentsDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : ExperimentsDeps {

    override fun isExperimentEnabled(): Boolean = appFeatureConfig.isExperimentsEnabled()
}
