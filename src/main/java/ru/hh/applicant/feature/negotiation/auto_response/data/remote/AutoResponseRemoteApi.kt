/*
 * Retrofit interface for auto-response rules: create, list, update one by id, and read one rule's
 * statistics. Each call returns an RxJava Single that emits the parsed response body once or
 * signals an error. Request bodies use the create and update network models, and responses map to
 * their network model types.
 */
package ru.hh.applicant.feature.negotiation.auto_response.data.remote

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseCountersResponseNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseCreateParamsNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponseUpdateParamsNetwork
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.model.AutoResponsesNetwork

interface AutoResponseRemoteApi {

    @POST("/auto_response/rule")
    fun createAutoResponse(@Body params: AutoResponseCreateParamsNetwork): Single<AutoResponseNetwork>

    @GET("/auto_response/rule")
    fun getAutoResponseRules(): Single<AutoResponsesNetwork>

    @PUT("/auto_response/rule/{autoResponseId}")
    fun updateAutoResponse(@Path("autoResponseId") id: String, @Body params: AutoResponseUpdateParamsNetwork): Single<AutoResponseNetwork>

    /**
     * Returns counters for a single rule, chosen by the id placed in the path.
     */
    @GET("/auto_response/rule/{autoResponseId}/statistics")
    fun getAutoResponseCounters(@Path("autoResponseId") autoResponseId: String): Single<AutoResponseCountersResponseNetwork>
}
