/*
 * Checks how ChatSendMessageApiErrorConverter maps the error list of a failed send. A
 * spam_detected error is turned into a specific exception according to its value, and anything
 * else yields null.
 */
package ru.hh.shared.core.chat.data.converter.network

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.hh.shared.core.chat.data.exception.ChatSendMessageException
import ru.hh.shared.core.network.network_source.exception.ApiError
import ru.hh.shared.core.network.network_source.exception.ApiErrorList

class ChatSendMessageApiErrorConverterTest {

    private val converter = ChatSendMessageApiErrorConverter()

    private fun errors(vararg errors: ApiError) = ApiErrorList(errors.toList())

    @Test
    fun `a spam error's reason tells why the message was refused`() {
        // The spam error is found even when another error comes first in the list.
        val refused = converter.convert(
            errors(ApiError("bad_argument", null, "text"), ApiError("spam_detected", null, "inappropriate_language")),
            400,
        )
        assertTrue(refused is ChatSendMessageException.InappropriateLanguageException)
        assertTrue(
            converter.convert(errors(ApiError("spam_detected", null, "resource_policy_violation")), 403)
                is ChatSendMessageException.ResourcePolicyViolationException,
        )
    }

    @Test
    fun `other errors and unknown reasons are left to the next converter`() {
        assertNull(converter.convert(null, 400))
        // Here spam_detected is the value of another error type, which does not count.
        assertNull(converter.convert(errors(ApiError("bad_argument", null, "spam_detected")), 400))
        // A spam error with an unknown reason also yields null.
        assertNull(converter.convert(errors(ApiError("spam_detected", null, "too_long")), 400))
    }
}
