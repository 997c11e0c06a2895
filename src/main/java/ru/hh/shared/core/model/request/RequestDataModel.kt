package ru.hh.shared.core.model.request

/**
 * Which request a piece of data came with (the server's request id), for analytics of what was
 * shown.
 */
data class RequestDataModel(
    val requestId: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L

        fun empty(): RequestDataModel = RequestDataModel(requestId = "")
    }
}
