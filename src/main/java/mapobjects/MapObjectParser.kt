package mapobjects

import com.yandex.mapkit.map.MapObject
import mapitems.MapVacancyItem

/**
 * The cluster a tapped marker of the search results' map stands for; null for any other map object.
 */
fun parseMapObject(mapObject: MapObject): MapVacancyItem? = mapObject.userData as? MapVacancyItem
