package publishsources

/**
 * What the dialog after a resume's publication asks of the app: whether the resume's renewal is on
 * offer, whether the resume's visibility settings (and the suitable vacancies with them) are, and
 * the argument of the text shown after a flexible correction, and whether the app may use the
 * device's location (the suitable vacancies are searched with it).
 */
interface PublishSuccessDeps {

    fun isRenewalEnabled(): Boolean

    fun isVisibilityAvailable(): Boolean

    fun flexCorrectionArg(): String

    val hasGeoPermission: Boolean
}
