/*
 * Binds the district select result publisher as a singleton, so lookups through scopes with this
 * module installed share one instance.
 */
package district.select.di

import ru.hh.applicant.feature.suggestions.district.alrorix.facade.AlrorixDistrictSelectResultPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class DistrictSelectModule : Module() {
    init {
        bind<AlrorixDistrictSelectResultPublisher>().singleton()
    }
}
