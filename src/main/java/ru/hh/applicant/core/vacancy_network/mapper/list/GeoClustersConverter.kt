/*
 * Converts one network geo cluster into a GeoCluster. Position, geo hash and count are required
 * and throw ConvertException when absent. The bounding box and salary are optional, and a failure
 * while converting them is logged and becomes null. Salary is read from the salary object first,
 * with the range passed along, and falls back to the range alone.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import logging.ErrorLogger
import javax.inject.Inject
import ru.hh.applicant.core.model.vacancy.list.GeoCluster
import ru.hh.applicant.core.vacancy_network.network.list.GeoClusterNetwork
import ru.hh.shared.core.network.model.vacancy.mappers.salary.VacancySalaryConverter
import ru.hh.shared.core.utils.kotlin.converter.ConvertException

internal class GeoClustersConverter @Inject constructor(
    private val salaryConverter: VacancySalaryConverter,
    private val boundingBoxLocationRegionConverter: BoundingBoxLocationRegionConverter
) {

    fun convertGeoCluster(item: GeoClusterNetwork, isNewSalaryEnabled: Boolean): GeoCluster {
        // Arguments are evaluated in order, so the first null among lat, lon, geoHash and count
        // decides the exception message.
        return GeoCluster(
            lat = item.lat?.toDouble() ?: throw ConvertException("'lat' must not be null"),
            lon = item.lon?.toDouble() ?: throw ConvertException("'lon' must not be null"),
            geoHash = item.geoHash ?: throw ConvertException("'geoHash' must not be null"),
            count = item.count?.toInt() ?: throw ConvertException("'count' must not be null"),
            box = item.bbox?.let {
                try {
                    boundingBoxLocationRegionConverter.convert(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            salaryRange = item.salary?.let {
                // If salary is null or its conversion fails, the elvis below tries
                // convertRangeSalary on salaryRange. For example, a cluster with only salaryRange
                // set goes straight to the fallback, and one with neither ends with a null
                // salaryRange.
                try {
                    salaryConverter.convertSalary(
                        it,
                        item.salaryRange,
                        isNewSalaryEnabled
                    )
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            }
                ?: item.salaryRange?.let {
                    try {
                        salaryConverter.convertRangeSalary(
                            it,
                            isNewSalaryEnabled
                        )
                    } catch (e: ConvertException) {
                        ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                        null
                    }
                }
        )
    }
}
