package experiments.data

import io.reactivex.Single
import retrofit2.http.GET

interface ExperimentsApi {

    /** The keys of the experiments that are on for this client. */
    @GET("experiments")
    fun getExperiments(): Single<ExperimentsNetwork>
}
