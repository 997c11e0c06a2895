package response

import io.reactivex.Maybe
import retrofit2.HttpException
import retrofit2.Response
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.network.network_source.exception.NotFoundPathResourceException

/**
 * Hands a successful response's body, with the data of its request, to a converter. An
 * unsuccessful response or one without a body throws HttpException (NotFoundPathResourceException for 404).
 */
object ResponseMapper {

    private const val REQUEST_ID_HEADER = "X-Request-ID"
    private const val HTTP_NOT_FOUND = 404

    fun <T, R> mapResponse(response: Response<T>, convert: (T, RequestDataModel) -> R): R {
        val body = response.body()
        if (response.code() == HTTP_NOT_FOUND) throw NotFoundPathResourceException(response)
        if (!response.isSuccessful || body == null) throw HttpException(response)
        return convert(body, requestData(response))
    }

    fun <T, R> map(response: Response<T>, convert: (T, RequestDataModel) -> R): R = mapResponse(response, convert)

    /** Empty when the response has no body, as for 204 No Content, or when [convert] finds nothing in it. */
    fun <T : Any, R : Any> mapToMaybe(response: Response<T>, convert: (T) -> R?): Maybe<R> {
        if (!response.isSuccessful) return Maybe.error(HttpException(response))
        return response.body()?.let { body -> Maybe.defer { convert(body)?.let { Maybe.just(it) } ?: Maybe.empty() } } ?: Maybe.empty()
    }

    private fun requestData(response: Response<*>): RequestDataModel =
        RequestDataModel(requestId = response.headers()[REQUEST_ID_HEADER].orEmpty())
}

fun <T, R> Response<T>.mapResponse(convert: (T, RequestDataModel) -> R): R = ResponseMapper.mapResponse(this, convert)
