/*
 * Entry point interface that adds nothing beyond what ChatScreenApi declares.
 */
package feature.contract

import chat.screen.api.ChatScreenApi

interface FeatureEntryPoint : ChatScreenApi
