package ru.hh.shared.core.dictionaries.data.database.converter

import toothpick.InjectConstructor

/**
 * The interview feedback fields' database rows as the dictionary's fields, as their database
 * repository is built with it. No line of the program calls it yet, so it holds no member.
 */
@InjectConstructor
class ObnoVexFieldsDatabaseConverter
