package ru.hh.applicant.feature.job_search_status.di.outer

/**
 * What the job search status feature takes from the app beyond its router and user.
 */
interface GartaTraDeps {

    /**
     * The app's name, as the texts of the feature speak of it.
     */
    fun businessProcessName(): String
}
