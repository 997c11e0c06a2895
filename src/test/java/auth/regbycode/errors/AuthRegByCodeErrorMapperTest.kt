/*
 * Checks AuthRegByCodeErrorMapper, which turns a single API error into a registration exception by
 * its type, value and reason. The rules are tried in order, so the same value can lead to
 * different exceptions depending on the type. A reason-specific rule comes before the general one
 * for the same field, and an error that no rule matches yields null.
 */
package auth.regbycode.errors

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model_auth_by_code.RegField
import ru.hh.applicant.core.model_auth_by_code.RegFieldValidationError
import ru.hh.applicant.core.model_auth_by_code.exception.BadArgumentRegFieldException
import ru.hh.applicant.core.model_auth_by_code.exception.BadLoginException
import ru.hh.applicant.core.model_auth_by_code.exception.EmployerNotAllowedException
import ru.hh.applicant.core.model_auth_by_code.exception.PhoneCountryNotSupportedException
import ru.hh.applicant.core.model_auth_by_code.exception.TooEarlyRequestCodeException
import ru.hh.shared.core.network.network_source.exception.ApiError
import ru.hh.shared.core.network.network_source.exception.ApiErrorList

@RunWith(RobolectricTestRunner::class)
class AuthRegByCodeErrorMapperTest {

    private val mapper = AuthRegByCodeErrorMapper()

    /**
     * Status 400 stays fixed, since only the error's fields vary between cases.
     */
    private fun map(type: String, value: String, reason: String? = null) =
        mapper.convert(ApiErrorList(listOf(ApiError(type, value, reason))), 400)

    @Test
    fun `the first matching rule decides the exception`() {
        assertEquals(TooEarlyRequestCodeException, map("phone_authorization_generate", "too_early"))
        assertEquals(BadLoginException, map("email_authorization_generate", "bad_login"))
        // The value is the same as on the line above, but the login type leads to a different
        // exception.
        assertEquals(EmployerNotAllowedException, map("email_authorization_login", "bad_login"))
        assertEquals(PhoneCountryNotSupportedException, map("bad_argument", "phone", "RESTRICTED_COUNTRY"))
        // Without the country reason, the general phone rule applies.
        assertEquals(BadLoginException, map("bad_argument", "phone"))
        assertNull(map("oauth", "bad_login"))
    }

    @Test
    fun `a name error keeps its field and reason, an unknown reason falls back`() {
        val known = map("bad_argument", "first_name", "too_long") as BadArgumentRegFieldException
        assertEquals(RegField.FirstName, known.field)
        assertEquals(RegFieldValidationError.TOO_LONG, known.validationError)
        // An unrecognised reason still keeps the field but falls back to UNKNOWN.
        val unknown = map("bad_argument", "last_name", "something_else") as BadArgumentRegFieldException
        assertEquals(RegField.LastName, unknown.field)
        assertEquals(RegFieldValidationError.UNKNOWN, unknown.validationError)
    }
}
