package mapper

import android.net.Uri

/**
 * The map search of an area by its name, which the system's map app opens.
 */
object ErrorTextMapper {
    fun map(areaName: String): Uri = Uri.parse("geo:0,0?q=" + Uri.encode(areaName))
}
