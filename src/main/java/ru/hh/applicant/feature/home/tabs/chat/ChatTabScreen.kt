package ru.hh.applicant.feature.home.tabs.chat

/**
 * A screen that belongs to the home's chat tab.
 */
interface ChatTabScreen
