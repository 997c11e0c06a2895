/*
 * Tests DalleNorQuizFeature with a reflective proxy for its dependencies that answers only
 * hasPendingVerification, from a mutable flag; any other call fails the test. Flipping the flag
 * between Refresh wishes drives the quiz from none, to in progress, to ended. The test also checks
 * that the end is announced exactly once.
 */
package ru.hh.applicant.feature.skills_verification

import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature
import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps

class DalleNorQuizFeatureTest {

    /**
     * Read on every proxied call, so changing it between wishes changes what the next Refresh
     * sees.
     */
    private var pending = false

    private val deps = Proxy.newProxyInstance(DalleNorDeps::class.java.classLoader, arrayOf(DalleNorDeps::class.java)) { _, method, _ ->
        if (method.name == "hasPendingVerification") pending else error("unexpected call ${method.name}")
    } as DalleNorDeps

    @Test
    fun `a pending verification holds the quiz in progress, and its end announces the recommended verifications once`() {
        val feature = DalleNorQuizFeature(deps)
        // Subscribed before any wish, so every news item the feature sends is recorded.
        val news = Observable.wrap(feature.news).test()

        feature.accept(DalleNorQuizFeature.Wish.Refresh)
        assertNull(feature.state.activeQuiz)

        pending = true
        feature.accept(DalleNorQuizFeature.Wish.Refresh)
        assertTrue(feature.state.activeQuiz!!.isInProgress)
        // While a verification is pending, no news is sent.
        news.assertNoValues()

        pending = false
        feature.accept(DalleNorQuizFeature.Wish.Refresh)
        // The second Refresh after the end must not repeat the announcement: the news list still
        // holds a single item.
        feature.accept(DalleNorQuizFeature.Wish.Refresh)
        assertNull(feature.state.activeQuiz)
        assertEquals(listOf(DalleNorQuizFeature.News.RecommendedVerifications), news.values())
    }
}
