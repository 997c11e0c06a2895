/*
 * Builds the vacancy search request URL as a string from a Search, its geo parameters and the
 * call's flags. buildUrl appends filter, map, analytics and feature parameters onto the caller's
 * Uri.Builder, so that builder ends up holding them and reusing it would add them again. It then
 * merges in any stored unknown parameters, letting a stored "host" value replace the built one.
 * Last, every URL goes through copyWithPremiumFlag, which sets "premium" from whether sort point
 * coordinates ended up in the query.
 */
package ru.hh.applicant.core.vacancy_network.network.url

import android.net.Uri
import gs.SearchUrlUtils
import analytics.AnalyticsContext
import javax.inject.Inject
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchOrderType
import ru.hh.applicant.core.model.search.SearchPeriodType
import ru.hh.applicant.core.vacancy_network.VacancyTextQueryConverter
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.model.location.LocationRegion
import ru.hh.shared.core.remote_config.AppSettingsSource
import ru.hh.shared.core.remote_config.model.user_geo.UserGeoStatus

class VacancySearchUrlBuilder @Inject constructor(
    private val textQueryConverter: VacancyTextQueryConverter,
    private val remoteConfig: AppSettingsSource,
    private val currencyRepository: CurrencyRepository,
) {

    // Rebuilds the url with all its parameters except "premium", which is set to true only when no sort point is present
    private fun copyWithPremiumFlag(searchUrl: String): Uri.Builder {
        val builder = SearchUrlUtils.createBuilderWithoutQuery(searchUrl)
        var hasSortPoint = false

        SearchUrlUtils.parseQueryParameters(searchUrl).forEach {
            if (it.first != "premium") {
                builder.appendQueryParameter(it.first, it.second)
            }

            // The check runs over the whole merged URL, unknown parameters included, so a sort
            // point brought in that way also turns premium off.
            if (it.first == "sort_point_lat" || it.first == "sort_point_lng") {
                hasSortPoint = true
            }
        }

        // Any earlier "premium" value is dropped above and replaced here, so the URL carries
        // exactly one, for example "premium=false" when sort_point_lat is present.
        builder.appendQueryParameter("premium", (!hasSortPoint).toString())
        return builder
    }

    /**
     * ignoreOrder lets the sort point go out even when the order is not by distance, ignorePeriod
     * drops the period filter, and withSimilarOrSuitable enables the resume or vacancy id
     * parameters.
     */
    fun buildUrl(
        baseUriBuilder: Uri.Builder,
        search: Search,
        ignoreOrder: Boolean,
        hasGeoPermission: Boolean,
        hhtmLabel: HhtmLabel,
        sourceLabel: String? = null,
        ignorePeriod: Boolean = false,
        withBbox: Boolean = false,
        withSimilarOrSuitable: Boolean = false,
    ): String = with(search.info.geoParams) {
        val state = search.state
        val text = textQueryConverter.convert(state)
        if (text.isNotEmpty()) {
            baseUriBuilder.appendQueryParameter("text", text)
        }
        // Each entry becomes its own repeated "search_field" parameter; the list, id and label
        // filters below repeat their parameter the same way.
        state.searchFields.forEach { baseUriBuilder.appendQueryParameter("search_field", it) }
        if (state.clickMeAdvPlacesIds.isNotEmpty()) {
            state.clickMeAdvPlacesIds.forEach { baseUriBuilder.appendQueryParameter("adv_place_id", it.toString()) }
        }
        if (withBbox) {
            baseUriBuilder.appendQueryParameter("with_bounding_box", "true")
        }
        baseUriBuilder.appendQueryParameter("with_online_users_count", "true")
        if (state.regionIds.isNotEmpty()) {
            state.regionIds.forEach {
                if (it.isNotBlank()) {
                    baseUriBuilder.appendQueryParameter("area", it)
                }
            }
        }
        if (state.districtIds.isNotEmpty()) {
            state.districtIds.forEach {
                if (it.isNotBlank()) {
                    baseUriBuilder.appendQueryParameter("district", it)
                }
            }
        }
        if (state.salary.isNotBlank()) baseUriBuilder.appendQueryParameter("salary", state.salary)
        // Traces: salary "100000" with "USD" sends USD; blank salary with "EUR" sends EUR only if
        // the mode allows currency without salary, otherwise the default.
        val withSalary = state.salary.isNotBlank() && state.currencyCode.isNotBlank()
        val withoutSalary = state.currencyCode.isNotBlank() && search.mode.allowCurrencyCodeWithoutSalary
        // A salary with a blank currency matches neither branch and sends no currency at all.
        if (withSalary || withoutSalary) {
            baseUriBuilder.appendQueryParameter("currency", state.currencyCode)
        } else if (state.salary.isBlank()) {
            // The repository default is used unless it is blank, in which case RUR's code is sent.
            baseUriBuilder.appendQueryParameter("currency", currencyRepository.getDefaultCurrencyCode().takeIf { it.isNotBlank() } ?: CurrencyCode.RUR.code)
        }

        if (state.orderTypeId.isNotBlank()) {
            baseUriBuilder.appendQueryParameter("order_by", state.orderTypeId)
        }
        if (state.employerId.isNotBlank()) {
            baseUriBuilder.appendQueryParameter("employer_id", state.employerId)
        }
        // Turning the list into a set means a duplicated excluded employer id is sent once.
        state.excludedEmployerIds.toSet().forEach { baseUriBuilder.appendQueryParameter("excluded_employer_id", it) }
        if (state.employmentIds.isNotEmpty()) {
            state.employmentIds.forEach {
                if ("" != it) {
                    baseUriBuilder.appendQueryParameter("employment", it)
                }
            }
        }
        if (state.scheduleIds.isNotEmpty()) {
            state.scheduleIds.forEach {
                if ("" != it) {
                    baseUriBuilder.appendQueryParameter("schedule", it)
                }
            }
        }
        if (state.acceptTemporary) {
            baseUriBuilder.appendQueryParameter("accept_temporary", state.acceptTemporary.toString())
        }
        // "no_meaning" counts as no experience filter, the same as an empty id.
        if ("" != state.experienceId && "no_meaning" != state.experienceId) {
            baseUriBuilder.appendQueryParameter("experience", state.experienceId)
        }
        // A period equal to either month value is left out, as it is when ignorePeriod is set; any
        // other value, for example 3, goes out as "period=3".
        if (!ignorePeriod && state.period != SearchPeriodType.MONTH.days && state.period != SearchPeriodType.MONTH_DEPRECATED.days) {
            baseUriBuilder.appendQueryParameter("period", state.period.toString())
        }
        if (state.profRolesIds.isNotEmpty()) {
            state.profRolesIds.forEach {
                baseUriBuilder.appendQueryParameter("professional_role", it)
            }
        }
        if (state.labels.isNotEmpty()) {
            state.labels.forEach {
                if ("" != it) {
                    baseUriBuilder.appendQueryParameter("label", it)
                }
            }
        }
        if (state.metroIds.isNotEmpty()) {
            // With ids "1", "1.5" and "2.3", only "1" and "2" would count as parent keys if
            // present; here "1" does, so "1.5" is skipped and "1" and "2.3" are sent.
            val longMetroKeys = mutableListOf<String>()
            state.metroIds.forEach {
                if (!it.contains(".")) {
                    longMetroKeys.add(it)
                }
            }
            // Ids nested under an already selected id (prefix followed by ".") are not sent
            state.metroIds.forEach {
                if ("" != it) {
                    val isLongMetroKey = longMetroKeys.any { lmk -> it.startsWith(lmk + ".") }
                    if (!isLongMetroKey) {
                        baseUriBuilder.appendQueryParameter("metro", it)
                    }
                }
            }
        }
        if (state.withSalaryOnly) {
            baseUriBuilder.appendQueryParameter("only_with_salary", "true")
        }
        if (state.industryIds.isNotEmpty()) {
            state.industryIds.forEach {
                baseUriBuilder.appendQueryParameter("industry", it)
            }
        }
        val geoBound: LocationRegion? = state.geoBound
        if (null != geoBound) {
            // Top and left come from the top-left corner, bottom and right from the bottom-right
            // corner.
            baseUriBuilder.appendQueryParameter("top_lat", geoBound.topLeftLat.toString())
            baseUriBuilder.appendQueryParameter("bottom_lat", geoBound.bottomRightLat.toString())
            baseUriBuilder.appendQueryParameter("left_lng", geoBound.topLeftLng.toString())
            baseUriBuilder.appendQueryParameter("right_lng", geoBound.bottomRightLng.toString())
        }
        // Both dimensions must be present for either to be sent, and the geohash is only sent
        // together with them.
        if (widthPoints != null && heightPoints != null) {
            baseUriBuilder.appendQueryParameter("width_points", widthPoints.toString())
            baseUriBuilder.appendQueryParameter("height_points", heightPoints.toString())
            if (!state.geoHash.isNullOrEmpty()) {
                baseUriBuilder.appendQueryParameter("geohash", state.geoHash)
            }
        }
        if (mapZoom != null) {
            baseUriBuilder.appendQueryParameter("map_zoom", mapZoom.toString())
        }
        val sortPoint: LocationPoint? = state.sortPoint
        // Coordinates are sent only with a distance order or ignoreOrder; their presence later
        // makes copyWithPremiumFlag set premium to false.
        if (sortPoint != null && (ignoreOrder || state.orderTypeId == SearchOrderType.DISTANCE.orderName)) {
            baseUriBuilder.appendQueryParameter("sort_point_lat", sortPoint.latitude.toString())
            baseUriBuilder.appendQueryParameter("sort_point_lng", sortPoint.longitude.toString())
        }
        if (state.address.isNotBlank()) {
            baseUriBuilder.appendQueryParameter("address", state.address)
        }
        // Without a context in the label, the default source label is sent; a null "from" falls
        // back to the default "from" label.
        baseUriBuilder.appendQueryParameter("hhtmSource", if (hhtmLabel.hasContext) hhtmLabel.context.hhLabel else AnalyticsContext.defaultSourceLabel())
        baseUriBuilder.appendQueryParameter("hhtmFrom", hhtmLabel.from?.hhLabel ?: AnalyticsContext.defaultFromLabel())
        sourceLabel?.let{baseUriBuilder.appendQueryParameter("hhtmSourceLabel", it)}
        if (withSimilarOrSuitable) {
            // A resume id takes precedence, and the vacancy id is sent only when the resume id is
            // blank.
            if (state.resumeId.isNotBlank()) {
                baseUriBuilder.appendQueryParameter("resume_id", state.resumeId)
            } else if (state.vacancyId.isNotEmpty()) {
                baseUriBuilder.appendQueryParameter("vacancy_id", state.vacancyId)
            }
        }
        val partTimes = state.partTimes
        partTimes.forEach { baseUriBuilder.appendQueryParameter("part_time", it) }

        // The geoPermission parameter appears only while the remote config reports user geo as
        // enabled.
        if (remoteConfig.userGeoConfig.userGeoStatus === UserGeoStatus.ENABLED) {
            baseUriBuilder.appendQueryParameter("geoPermission", if (hasGeoPermission) "allow" else "deny")
        }

        // Magic is switched off only when both the mode and the search's force flag leave it off.
        if (!search.mode.isMagicEnabled && !search.forceEnableMagic) {
            baseUriBuilder.appendQueryParameter("no_magic", "true")
        }

        val url = if (state.unknownParams.isEmpty()) {
            baseUriBuilder.build().toString()
        } else {
            // The stored unknown parameters are turned into a full URI so that SearchUrlUtils can
            // parse them into name and value pairs.
            val uri = SearchUrlUtils.createBuilderWithoutQuery(state.unknownParams).apply { encodedQuery(state.unknownParams) }.build().toString()
            val unknownParams = SearchUrlUtils.parseQueryParameters(uri).toMutableList()
            // The snapshot is taken before any unknown parameter is added, so with stored
            // "a=1&a=2" and no "a" built, both values are appended.
            val foundUri = baseUriBuilder.build()
            with(unknownParams.iterator()) {
                while (hasNext()) {
                    val param = next()
                    // An unknown parameter is added only if the built URL lacks its name, and is
                    // then dropped from the list; names already built stay in the list.
                    if (foundUri.getQueryParameters(param.first).isEmpty()) {
                        baseUriBuilder.appendQueryParameter(param.first, param.second)
                        remove()
                    }
                }
            }
            val builtUri = baseUriBuilder.build().toString()
            val resultUri = SearchUrlUtils.createBuilderWithoutQuery(builtUri)
            // Every built parameter is copied into a fresh builder in order, so only values can
            // change here, not names or positions.
            val fullUri = SearchUrlUtils.parseQueryParameters(baseUriBuilder.build().toString())
            fullUri.forEach { originalParam ->
                var value = originalParam.second
                with(unknownParams.iterator()) {
                    while (hasNext()) {
                        val unknownParam = next()
                        // Of the leftover unknown parameters, only "host" overrides a built value;
                        // any other name already set by the search state keeps the built value.
                        if (originalParam.first == unknownParam.first && "host" == unknownParam.first) {
                            value = unknownParam.second
                            remove()
                        }
                    }
                }
                resultUri.appendQueryParameter(originalParam.first, value)
            }
            resultUri.build().toString()
        }
        // The final premium pass runs on both branches, including the URL that has no unknown
        // parameters.
        copyWithPremiumFlag(url).build().toString()
    }
}
