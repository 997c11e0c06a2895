/*
 * Describes a search by id, name, email flag, item counts, optional start date and map and geo
 * settings; every field has a default, so no-argument construction works.
 */
package ru.hh.applicant.core.model.search

import java.io.Serializable
import java.util.Date

data class SearchInfo(
    val id: String = "",
    val name: String = "",
    val isEmailSubscribe: Boolean = false,
    val createdAt: String = "",
    val itemCount: Int = 0,
    val itemNewCount: Int = 0,
    val lastItemCount: Int = 0,
    val dateFrom: Date? = null,
    val mapInit: SearchMapInit? = null,
    val geoParams: SearchGeoParams = SearchGeoParams.default
) : Serializable {
    companion object {
        /**
         * Shared empty value; data-class equality makes it equal to any SearchInfo() built without
         * arguments.
         */
        val default = SearchInfo()
        private const val serialVersionUID = 1L
    }
}
