/*
 * Runs ProfileSearchViewModel against the backend kept by StandIns, with DevicesSession signed in
 * around each test so the view model's calls are answered. Every test first loads the profile list
 * with faceProfileList, because the record search, the time-range search and archiving all act on
 * a profile from that list. Each call is driven to completion inside DevicesSession.run before the
 * result lists, the result text or the StandIns state are checked.
 */
package com.telvelia.vortex.profilesearch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.common.minusHours
import com.telvelia.vortex.stubs.StandIns
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The face profiles of the organisation, from the AI service: the list, a profile's records in a time range, and a record archived. */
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
        // Index 0 selects the only profile in the list; the record search below then reads this
        // selection.
        viewModel.profileListSelectedIndex.value = 0

        DevicesSession.run { viewModel.firstFaceProfileSearch() }

        assertEquals(listOf("0002D1A1B2C3"), viewModel.profileSearchRecordsResultList.map { it.source.mac })
        assertEquals(1, viewModel.profileSearchPhotosResultList.size)
    }

    @Test
    fun timeRangeWithoutSightingsFindsNothing() {
        val viewModel = ProfileSearchViewModel(ApplicationProvider.getApplicationContext())
        DevicesSession.run { viewModel.faceProfileList() }
        // A window from 72 h ago to 24 h ago holds no sighting, so the result text reads "0
        // Result". Moving only the end up to now widens the window over the sighting, and the same
        // search then gives "1 Result".
        viewModel.profileSearchRecordsStartTime.value = Instant.now().minusHours(72)
        viewModel.profileSearchRecordsEndTime.value = Instant.now().minusHours(24)

        DevicesSession.run { viewModel.faceProfileSearch() }
        assertEquals("0 Result", viewModel.profileSearchRecordsResultText.value)

        viewModel.profileSearchRecordsEndTime.value = Instant.now()
        DevicesSession.run { viewModel.faceProfileSearch() }
        assertEquals("1 Result", viewModel.profileSearchRecordsResultText.value)
    }

    @Test
    fun recordIsArchivedFromItsDetail() {
        val viewModel = ProfileSearchViewModel(ApplicationProvider.getApplicationContext())
        DevicesSession.run { viewModel.faceProfileList() }
        DevicesSession.run { viewModel.firstFaceProfileSearch() }
        // Archiving acts on the selected record, so index 0 is set only after the search has
        // filled profileSearchRecordsResultList.
        viewModel.profileSearchRecordsSelectedIndex.value = 0

        DevicesSession.run { viewModel.createArchive("Courier at the door") }

        // The title is matched with its JSON quotes, so it passes only if it is stored as a
        // complete string value.
        assertTrue(StandIns.state().contains("\"Courier at the door\""))
        assertTrue(viewModel.showArchiveSuccess.value)
    }
}
