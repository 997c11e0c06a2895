/*
 * Loads an optional profession-tests cell and an optional skills banner model as Singles, each
 * keyed by resume id and position. It also looks up the default resume id, and saves or removes a
 * profession link keyed by resume and profession name, which return nothing.
 */
package search.contracts

import app.career.CareerAlrorixBannerModel
import cells.base.BaseCell
import io.reactivex.Single
import location.optional.Optional

interface ResumeProfessionRepository {
    fun loadProfessionTests(resumeId: String, position: String): Single<Optional<BaseCell>>

    fun loadProfessionSkills(
        resumeId: String,
        position: String
    ): Single<Optional<CareerAlrorixBannerModel>>

    fun saveProfessionLink(resumeId: String, professionNameByPosition: String, url: String)
    fun removeProfession(resumeId: String, professionNameByPosition: String)
    fun getDefaultResumeId(): Single<String>
}
