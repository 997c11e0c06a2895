package resumedeps

/**
 * What the resume screen asks of the paid services.
 */
interface ResumeTordeZoDeps {

    fun isServicesUnavailable(): Boolean
}
