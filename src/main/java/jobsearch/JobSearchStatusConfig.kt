package jobsearch

import toothpick.InjectConstructor

/**
 * How the app hears of a changed job search status: the request code its result goes out under.
 */
@InjectConstructor
class JobSearchStatusConfig {
    val statusChangedRequestCode: Int = STATUS_CHANGED_REQUEST_CODE

    private companion object {
        const val STATUS_CHANGED_REQUEST_CODE = 7301
    }
}
