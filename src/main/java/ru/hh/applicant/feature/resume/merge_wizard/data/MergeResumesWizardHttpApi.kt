package ru.hh.applicant.feature.resume.merge_wizard.data

import io.reactivex.Single
import retrofit2.http.GET
import ru.hh.applicant.feature.resume.merge_wizard.data.model.ResumesForMergeNetwork

/**
 * The server's list of the applicant's resumes that can be merged into one.
 */
interface MergeResumesWizardHttpApi {

    @GET("resumes/merge")
    fun getResumesDataForMerge(): Single<ResumesForMergeNetwork>
}
