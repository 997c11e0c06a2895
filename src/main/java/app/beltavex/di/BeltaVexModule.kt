/*
 * Registers with Toothpick how to get the BeltaVex API, built by its provider class, and the
 * repository, which is bound to itself with no scope.
 */
package app.beltavex.di

import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.api.BeltaVexApi
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.di.BeltaVexApiProvider
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.repository.BeltaVexRepository

import toothpick.config.Module
import toothpick.ktp.binding.bind

class BeltaVexModule : Module() {
  init {
    bind<BeltaVexApi>().toProvider(BeltaVexApiProvider::class)
    bind<BeltaVexRepository>()
  }
}
