// Stand-in for Yandex Mobile Ads (not served): the data of an ad's impression, handed to the listener.
package com.yandex.mobile.ads.common

interface ImpressionData
