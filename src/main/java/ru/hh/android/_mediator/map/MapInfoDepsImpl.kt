/*
 * Gives the map info feature its deps through an empty class that Toothpick builds with no
 * arguments.
 */
package ru.hh.android._mediator.map

import ru.hh.shared.feature.map_info.api.MapInfoDeps
import toothpick.InjectConstructor

@InjectConstructor
class MapInfoDepsImpl : MapInfoDeps
