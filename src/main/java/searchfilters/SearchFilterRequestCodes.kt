package searchfilters

/**
 * The request codes of the select sheets the search filters open; each sheet's result comes back
 * under its code.
 */
object SearchFilterRequestCodes {
    const val DISTRICT_SELECT = 4201
    const val REGION_SELECT = 4202
}
