/*
 * Holds the skills gap's data. Gap analyses come from the network API as a Single, predicted
 * subroles come through TelsaRioDeps, and the applicant's choices for each resume are kept in a
 * PrefsStorage named skills_gap. Each choice set is a Java-serialized TelsaRioUserData,
 * Base64-encoded into a string. loadUserData decodes it back, and falls back to data holding only
 * the resume id when nothing is stored or the object read is not a TelsaRioUserData.
 */
package ru.hh.applicant.feature.skills_gap.data

import android.content.Context
import android.util.Base64
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.applicant.feature.skills_gap.data.network.TelsaRioNetworkApi
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioDataModel
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioGrade
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioUserData
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import telsario.TelsaRioDeps
import telsario.gradeToLabel
import toothpick.InjectConstructor

/**
 * The skills gap's data: the analysis from the server, the subroles predicted for a resume, and what
 * the applicant chose for each resume, kept on the device.
 */
@InjectConstructor
class TelsaRioRepository(
    context: Context,
    private val apiBuilder: NetworkApiBuilder,
    private val deps: TelsaRioDeps,
) : PrefsStorage(context, "skills_gap") {

    /**
     * Created on first use, so constructing the repository does not build the API.
     */
    private val api: TelsaRioNetworkApi by lazy { apiBuilder.createApi(TelsaRioNetworkApi::class) }

    /**
     * A response whose skills list is null maps to an empty list.
     */
    fun loadGapData(grade: TelsaRioGrade, subroleId: Int): Single<TelsaRioDataModel> =
        api.getGapData(subroleId, grade.gradeToLabel()).map { TelsaRioDataModel(it.skills.orEmpty()) }

    fun loadSubroles(resumeId: String): Single<List<Subrole>> = deps.predictSubroles(resumeId).map { it.subroles }

    /** What was kept for [resumeId], or nothing chosen but the resume. */
    fun loadUserData(resumeId: String): TelsaRioUserData =
        getPrefs().getString(resumeId, null)
            ?.let { ObjectInputStream(ByteArrayInputStream(Base64.decode(it, Base64.DEFAULT))).use { input -> input.readObject() } as? TelsaRioUserData }
            ?: TelsaRioUserData(chosenResumeId = resumeId)

    fun saveUserData(resumeId: String, userData: TelsaRioUserData) {
        // use closes the ObjectOutputStream before toByteArray runs, so its buffered bytes are
        // flushed into the array first.
        val bytes = ByteArrayOutputStream().also { output -> ObjectOutputStream(output).use { it.writeObject(userData) } }.toByteArray()
        // Encoded with Base64.DEFAULT, the same flag loadUserData decodes with.
        saveString(Base64.encodeToString(bytes, Base64.DEFAULT), resumeId)
    }
}
