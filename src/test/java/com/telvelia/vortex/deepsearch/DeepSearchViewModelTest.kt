package com.telvelia.vortex.deepsearch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.deepsearch.schema.ObjectType
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deep search tab's first search: people seen by every camera in the last hour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepSearchViewModelTest {
    @Before
    fun setUp() = DevicesSession.signIn()

    @After
    fun tearDown() = DevicesSession.signOut()

    @Test
    fun firstSearchFindsTheLastHoursPeople() {
        val viewModel = DeepSearchViewModel(ApplicationProvider.getApplicationContext())

        DevicesSession.run { viewModel.firstSearch() }

        val result = viewModel.results.single()
        assertEquals(ObjectType.Human, result.type)
        assertEquals("Lobby", result.device!!.name)
    }

    @Test
    fun aResultIsArchivedUnderItsName() {
        val viewModel = DeepSearchViewModel(ApplicationProvider.getApplicationContext())
        DevicesSession.run { viewModel.firstSearch() }

        DevicesSession.run { DeepSearchManager.shared().createArchive(viewModel.results.single(), "Lobby visitor") }

        assertTrue(StandIns.state().contains("\"Lobby visitor\""))
    }
}
