/*
 * Checks the field condition helpers: which conditions block a field, and how firstNotNull,
 * firstNotNullMapped and addIfNotNull skip absent values.
 */
package conditions.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.hh.shared.core.conditions.CodedError
import ru.hh.shared.core.conditions.FieldCondition
import ru.hh.shared.core.conditions.RequiredError

class ConditionErrorsTest {

    @Test
    fun `a required error and code 1 block the field, other codes and no error do not`() {
        assertTrue(RequiredError.isBlocking)
        assertTrue(CodedError(1).isBlocking)
        assertFalse(CodedError(2).isBlocking)
        // isBlocking is called on a null receiver and gives false.
        assertFalse((null as FieldCondition?).isBlocking)
    }

    @Test
    fun `the first present condition wins and absent ones are skipped`() {
        // Arguments are checked in order, so the later RequiredError is never reached.
        assertEquals(CodedError(3), firstNotNull(null, CodedError(3), RequiredError))
        assertNull(firstNotNull(null, null))
        // No arguments at all gives null.
        assertNull(firstNotNull())
        // Only b maps to a value, so a is skipped.
        assertEquals(RequiredError, listOf("a", "b").firstNotNullMapped { if (it == "b") RequiredError else null })

        val errors = mutableListOf<FieldCondition>()
        // The null is dropped, leaving just the one error.
        errors.addIfNotNull(null)
        errors.addIfNotNull(CodedError(1))
        assertEquals(listOf(CodedError(1)), errors)
    }
}
