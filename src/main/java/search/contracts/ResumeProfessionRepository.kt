package search.contracts

import app.career.CareerAlrorixBannerModel
import cells.base.BaseCell
import io.reactivex.Single
import location.optional.Optional2

interface ResumeProfessionRepository {
    fun loadProfessionTests(resumeId: String, position: String): Single<Optional2<BaseCell>>

    fun loadProfessionSkills(
        resumeId: String,
        position: String
    ): Single<Optional2<CareerAlrorixBannerModel>>

    /**
     * Unlike the Single-returning loaders, these two return nothing, so callers get no completion
     * signal.
     */
    fun saveProfessionLink(resumeId: String, professionNameByPosition: String, url: String)
    fun removeProfession(resumeId: String, professionNameByPosition: String)
    fun getDefaultResumeId(): Single<String>
}
