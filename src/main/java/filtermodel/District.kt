package filtermodel

import ru.hh.shared.core.model.district.District as DistrictItem

/**
 * The districts a filter screen has chosen in the area [areaId], none at first.
 */
data class District(
    val areaId: String = "",
    val districts: List<DistrictItem> = emptyList(),
) {
    fun withoutDistrict(districtId: String): District = copy(districts = districts.filterNot { it.id == districtId })
}
