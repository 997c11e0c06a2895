package ru.hh.applicant.feature.job_search_status.di.outer

/**
 * What the job search status feature takes from the app beyond its router and user.
 */
interface GartaTraDeps {

    /**
     * The app's name, as the texts of the feature speak of it.
     */
    fun businessProcessName(): String

    /**
     * What the question where the job was found names as the place it could come from.
     */
    fun getTitleArg(): String

    /**
     * Hands the feature's [command] to the app: a route whose screen was closed by the user is dropped.
     */
    fun dispatch(command: Any)
}
