/*
 * Checks RelocationMapper.toNetwork on one relocation. The type's id and name are expected to
 * carry over into RelocationTypeNetwork, and the areas are expected to become AreaNetwork entries.
 */
package relocation.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.relocation.Relocation
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.network.model.resume.relocation.RelocationNetwork
import ru.hh.shared.core.network.model.resume.relocation.RelocationTypeNetwork

class RelocationMapperTest {

    @Test
    fun `relocation is sent with its type and only the areas that have an id`() {
        val relocation = Relocation(
            type = RelocationType("relocation_possible", "Possible"),
            areaList = listOf(Area("1", "Moscow"), Area.EMPTY, Area("2", "Saint Petersburg")),
        )

        assertEquals(
            RelocationNetwork(
                RelocationTypeNetwork("relocation_possible", "Possible"),
                listOf(AreaNetwork("1", "Moscow"), AreaNetwork("2", "Saint Petersburg")),
            ),
            RelocationMapper.toNetwork(relocation),
        )
    }
}
