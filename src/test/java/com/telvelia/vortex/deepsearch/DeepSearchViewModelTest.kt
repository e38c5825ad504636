/*
 * Exercises the deep search view models against the signed-in DevicesSession. Every test starts
 * from a first search, then narrows or widens it with a new filter, a tag, attribute choices or a
 * search-similar request, and checks the object ids that come back. Moving start back three hours
 * widens the people found from obj-1 to obj-1 and obj-3, and the vehicle test matches obj-4 in the
 * same window. Each suspend call goes through DevicesSession.run, so its results are ready when
 * the call returns.
 */
package com.telvelia.vortex.deepsearch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.common.minusHours
import com.telvelia.vortex.deepsearch.model.FilterTag
import com.telvelia.vortex.deepsearch.schema.Age
import com.telvelia.vortex.deepsearch.schema.ClothingColor
import com.telvelia.vortex.deepsearch.schema.Gender
import com.telvelia.vortex.deepsearch.schema.ObjectType
import com.telvelia.vortex.deepsearch.schema.VehicleColor
import com.telvelia.vortex.deepsearch.schema.VehicleType
import java.time.Instant
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deep search tab: the first search (people seen by every camera in the last hour), its tags, the attribute search and "search similar". */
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

        // Only one person falls in the default last hour; the search-similar test shows it is
        // obj-1.
        val result = viewModel.results.single()
        assertEquals(ObjectType.Human, result.type)
        assertEquals("Lobby", result.device!!.name)
    }

    @Test
    fun aResultIsArchivedUnderItsName() {
        val viewModel = DeepSearchViewModel(ApplicationProvider.getApplicationContext())
        DevicesSession.run { viewModel.firstSearch() }

        DevicesSession.run { DeepSearchManager.shared().createArchive(viewModel.results.single(), "Lobby visitor") }

        // The check runs on the raw StandIns state: the archive name must appear there as a quoted
        // JSON string.
        assertTrue(StandIns.state().contains("\"Lobby visitor\""))
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The tab after its first search, as the main screen leaves it. */
    private fun searched() = DeepSearchViewModel(app).also { DevicesSession.run { it.firstSearch() } }

    @Test
    fun faceTagKeepsOnlyPeopleWhoseFaceWasCaught() {
        val viewModel = searched()
        // Moving start back three hours brings obj-3 in alongside obj-1, so the tag has a result
        // to drop.
        DevicesSession.run { viewModel.onChangeFilter(viewModel.filter.value!!.copy(start = Instant.now().minusHours(3))) }
        assertEquals(listOf("obj-1", "obj-3"), viewModel.results.map { it.oId })

        DevicesSession.run { viewModel.onSelectTag(FilterTag.Face) }

        // Besides narrowing to obj-3, applying the tag must leave exceptionState empty.
        assertEquals(listOf("obj-3"), viewModel.results.map { it.oId })
        assertEquals(null, viewModel.exceptionState.value)
    }

    @Test
    fun attributeSearchFindsThePersonOfTheChosenLooks() {
        val viewModel = searched()
        val attributes = DeepSearchAttributeSearchViewModel(app)
        attributes.setFilter(viewModel.filter.value!!)
        // key2 of the first result's device selects the Lobby camera, which selectedDevicesText
        // reports by name below.
        attributes.setSelectedDevices(listOf(viewModel.results.single().device!!.key2))
        // The Lobby camera tells people's looks apart, so the screen offers them.
        assertTrue(attributes.isAttributeEnable.value)
        attributes.startTime.value = Instant.now().minusHours(3)
        // These are gender, age and two clothing colours. Together with the hat below, only obj-3
        // matches among the three-hour results.
        attributes.selectedAttribute.value = SelectAttributeViewState(Gender.Female, Age.Adult, ClothingColor.Red, ClothingColor.Blue)
        attributes.selectedHat.value = true

        // The attribute view model only builds the filter; applying it through the main view model
        // is what runs the search.
        DevicesSession.run { viewModel.onChangeFilter(attributes.filter) }

        assertEquals(listOf("obj-3"), viewModel.results.map { it.oId })
        assertEquals("Lobby", attributes.selectedDevicesText.value)
    }

    @Test
    fun attributeSearchFindsTheVehicleByPlateTypeAndColour() {
        val viewModel = searched()
        val attributes = DeepSearchAttributeSearchViewModel(app)
        attributes.setFilter(viewModel.filter.value!!)
        attributes.startTime.value = Instant.now().minusHours(3)
        // The object type is chosen by its ordinal, and the main filter must report Vehicle once
        // the search has run.
        attributes.onObjectTypeChange(ObjectType.Vehicle.ordinal)
        attributes.licensePlate.value = "7ABC"
        attributes.selectedAttribute.value = SelectAttributeViewState(vehicleType = VehicleType.Truck, vehicleColor = VehicleColor.White)

        DevicesSession.run { viewModel.onChangeFilter(attributes.filter) }

        assertEquals(listOf("obj-4"), viewModel.results.map { it.oId })
        assertEquals(ObjectType.Vehicle, viewModel.filter.value!!.objectType)
    }

    @Test
    fun searchSimilarFindsTheSameKindEarlier() {
        val viewModel = searched()
        val research = ResearchViewModel()
        // The main search's filter is widened to three hours and flagged isResearch, so research
        // searches that range.
        research.filter.value = viewModel.filter.value!!.copy(start = Instant.now().minusHours(3), isResearch = true)

        DevicesSession.run { research.research(viewModel.results.single()) }

        // The target, obj-1, is kept apart in target and left out of filteredResults, which holds
        // the earlier person obj-3.
        assertEquals(listOf("obj-3"), research.filteredResults.map { it.oId })
        assertEquals("obj-1", research.target.value!!.oId)
        // The request log must show a call to the research endpoint.
        assertTrue(StandIns.requests().any { it.contains("/v1/research") })
    }
}
