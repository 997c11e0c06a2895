/*
 * Turns a network logo record that may be null into the domain LogoUrls; a null record gives
 * LogoUrls.empty(), so callers never receive null.
 */
package app.logo.mapping

import ru.hh.shared.core.model.employer.LogoUrls
import ru.hh.shared.core.network.model.logo.LogoUrlsNetwork
import ru.hh.shared.core.utils.kotlin.converter.orDefault

public object LogoUrlsMapper {

    public fun toLogoUrls(logoUrls: LogoUrlsNetwork?): LogoUrls =
        logoUrls?.let {
            LogoUrls(
                it.vacancyLogoUrl.orDefault(),
                it.draftVacancyLogoUrl.orDefault(),
                it.previewVacancyLogoUrl.orDefault()
            )
        } ?: LogoUrls.empty()
}
