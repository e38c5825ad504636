package com.telvelia.vortex.main.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.main.MainScreen
import com.telvelia.vortex.stubs.StandIns
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message tab pages queryMessage: 100 messages, then the next page when the list is scrolled to its end. */
@RunWith(RobolectricTestRunner::class)
class MessagePagingTest {
    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() {
        MainScreen.close()
        SignedInSession.end()
    }

    /** The times the rows of [list] show, once it has laid them out as a phone screen does. */
    private fun shownTimes(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.messageTime)?.text?.toString() }
    }

    private fun time(eventId: String): String = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(ZoneId.systemDefault())
        .format(Instant.ofEpochMilli(SignedInSession.record("messages", "eventID", eventId)["time"].asLong))

    @Test
    fun scrollingTheDeviceMessagesToTheirEndShowsTheNextPage() {
        val activity = MainScreen.open()
        activity.binding.mainBottomNavigation.selectedItemId = R.id.message_navigation
        var list: RecyclerView? = null
        DevicesSession.waitFor {
            list = activity.supportFragmentManager.findFragmentById(R.id.mainFragment)!!.childFragmentManager.fragments.firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<MessagePageFragment>()
                ?.firstOrNull { it.requireArguments().getInt("position") == MessageTab.Device.ordinal }
                ?.view?.findViewById(R.id.messageRecyclerView)
            (list?.adapter?.itemCount ?: 0) > 100
        }
        val rows = list!!
        // the first page: the newest message in the first row under the search header
        assertEquals(time("evt-005"), shownTimes(rows).first())
        val asked = StandIns.requests().count { it == "graphql queryMessage" }

        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        shownTimes(rows)
        DevicesSession.waitFor { rows.adapter!!.itemCount == 105 }
        assertEquals(asked + 1, StandIns.requests().count { it == "graphql queryMessage" })
        // the second page's oldest message is the last row
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        assertEquals(time("evt-lobby-100"), shownTimes(rows).last())
        assertEquals(104, (rows.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition())
    }

    @Test
    fun aSwipeRefreshBeforeTheFilterIsSetStopsRefreshing() {
        // a pull to refresh before the main screen's start has set the tab's filter
        val control = MessageTabControlFactory(ApplicationProvider.getApplicationContext(), MessageTab.Device)
            .create(MessagePageControl::class.java)
        control.swipeRefresh()
        SignedInSession.settle()
        assertEquals(false, control.isSwipeRefreshing.value)
    }

    @Test
    fun aFailedRefreshOrNextPageKeepsTheShownListAndItsToken() {
        val control = MessageTabControlFactory(ApplicationProvider.getApplicationContext(), MessageTab.Device)
            .create(MessagePageControl::class.java)
        control.initFilter()
        control.swipeRefresh()
        SignedInSession.waitFor { control.isSwipeRefreshing.value == false }
        val shown = control.messageList.value!!.map { it.eventId }
        assertEquals("100", control.nextToken)

        // the backend refuses the queries meanwhile (the owner left the organisation), then takes them again
        StandIns.removeMember("org-acme", "owner@acme.example")
        control.swipeRefresh()
        SignedInSession.waitFor { control.isSwipeRefreshing.value == false }
        control.continuouslyFetchMessageList()
        SignedInSession.waitFor { control.continuouslyFetching.value == false }
        StandIns.reset()
        assertEquals(shown, control.messageList.value!!.map { it.eventId })
        assertEquals("100", control.nextToken)
    }
}
