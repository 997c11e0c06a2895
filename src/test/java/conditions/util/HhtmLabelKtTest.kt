/*
 * Checks HhtmLabel.create: a label takes its first context's name as contextHhLabel, and a label
 * built on BaseHhtmContext.default has none.
 */
package conditions.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

class HhtmLabelKtTest {

    @Test
    fun `a label names its screen's context, and a label of the default context names none`() {
        // The second context does not affect the label's name.
        assertEquals("main", HhtmLabel.create(HhtmContext.MAIN, HhtmContext.AUTO_RESPONSE).contextHhLabel)
        assertNull(HhtmLabel.create(BaseHhtmContext.default(), HhtmContext.MAIN).contextHhLabel)
    }
}
