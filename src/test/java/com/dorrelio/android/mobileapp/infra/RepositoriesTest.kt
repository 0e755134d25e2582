package com.dorrelio.android.mobileapp.infra

import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.ToursListRequest
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The repositories of the Application's Koin graph write to and read from the stub, Room and preferences. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun repositoriesReadAndWriteThroughTheKoinGraph() {
        StubBackend.start()
        val auth = koin<AuthRepository>()
        val tour = koin<TourRepository>()

        // the token of a sign-up is stored, and the authorised client sends it back
        val email = newEmail("repo")
        register(auth, email)
        assertTrue(auth.isUserAuthorized())
        assertEquals(email, auth.getUserProfile().ok().email)

        // cities go to Room, and the city search reads them back
        assertTrue(tour.updateCities())
        assertEquals(listOf("Barcelona"), tour.searchCity("Barc").map { it.name })

        // a favourite is kept in Room and marks the tour in the next list from the backend
        val request = ToursListRequest(1, "Barcelona", "en")
        val first = tour.getToursList(request).ok().dataItem.first()
        tour.updateFavoriteTourState(RuntimeEnvironment.getApplication(), first, "Barcelona")
        assertEquals(listOf(first.id), tour.getFavoriteTours().map { it.id })
        assertTrue(tour.getToursList(request).ok().dataItem.single { it.id == first.id }.isFavorite)
    }
}
