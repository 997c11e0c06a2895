package locationresult

import location.LocationData
import location.LocationDataResult

/**
 * The result when no location could be found.
 */
fun emptyLocationDataResult(): LocationDataResult = LocationDataResult(LocationData(null, null, ""))
