package com.telvelia.vortex.profilesearch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The face profile list of the organisation, from the AI service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSearchViewModelTest {
    @Before
    fun setUp() = DevicesSession.signIn()

    @After
    fun tearDown() = DevicesSession.signOut()

    @Test
    fun profileListShowsTheOrganisationsFaces() {
        val viewModel = ProfileSearchViewModel(ApplicationProvider.getApplicationContext())

        DevicesSession.run { viewModel.faceProfileList() }

        assertEquals(listOf("Courier"), viewModel.profileListResultList.map { it.profileName })
    }

    @Test
    fun profileDetailFindsTheMonthsRecords() {
        val viewModel = ProfileSearchViewModel(ApplicationProvider.getApplicationContext())
        DevicesSession.run { viewModel.faceProfileList() }
        viewModel.profileListSelectedIndex.value = 0

        DevicesSession.run { viewModel.firstFaceProfileSearch() }

        assertEquals(listOf("0002D1A1B2C3"), viewModel.profileSearchRecordsResultList.map { it.source.mac })
        assertEquals(1, viewModel.profileSearchPhotosResultList.size)
    }
}
