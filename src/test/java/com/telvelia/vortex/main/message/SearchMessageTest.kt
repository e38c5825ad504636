/*
 * Robolectric test that runs each message tab's filter from start to finish: it opens the search
 * screen from the tab's page, picks an event type in the composed picker, saves, searches, and
 * returns the search screen's result to the main activity. tap finds composed controls through the
 * semantics tree of every compose root in the window and calls their click action, settling the
 * session before and after. After each pick, the test polls that tab's MessagePageControl until
 * its event ids equal the expected filtered list.
 */
package com.telvelia.vortex.main.message

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.telvelia.vortex.DevicesSession
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.main.MainActivity
import com.telvelia.vortex.main.MainScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message filter's event-type pickers: a type picked in each tab's picker filters that tab's list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")  // tall enough for the device picker's eight types
class SearchMessageTest {
    @Before
    fun setUp() = SignedInSession.start()

    @After
    fun tearDown() {
        MainScreen.close()
        SignedInSession.end()
    }

    /**
     * orEmpty turns a list not yet loaded into an empty one, so polls keep waiting instead of
     * failing on null.
     */
    private fun ids(activity: MainActivity, tab: MessageTab) =
        ViewModelProvider(activity, MessageTabControlFactory(activity.application, tab))[tab.key, MessagePageControl::class.java]
            .messageList.value.orEmpty().map { it.eventId }

    /** Taps the composed control of [activity]'s screen that shows [text], as a finger does; with [ifShown], only if it shows. */
    private fun tap(activity: Activity, text: String, ifShown: Boolean = false) {
        // Collects every ViewRootForTest anywhere in the view tree, not only the first one found.
        fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        var action: (() -> Boolean)? = null
        SignedInSession.settle()
        DevicesSession.waitFor {
            // Takes the first node whose text list holds exactly text and which has a click
            // action, and keeps that action to call.
            action = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.contains(SemanticsActions.OnClick) }
                ?.config?.get(SemanticsActions.OnClick)?.action
            // With ifShown, the first poll ends the wait whether or not a node matched; a null
            // action then means nothing is tapped.
            action != null || ifShown
        }
        action?.invoke()
        SignedInSession.settle()
    }

    /** Opens [tab]'s filter from its page, picks [typeName] in its event picker and searches. */
    private fun pick(activity: MainActivity, tab: MessageTab, typeName: String) {
        DevicesSession.waitFor { activity.findViewById<ViewPager2>(R.id.pager) != null }
        // Pages are addressed by tab.ordinal, the same number each page holds as its "position"
        // argument below.
        activity.findViewById<ViewPager2>(R.id.pager).currentItem = tab.ordinal
        var page: MessagePageFragment? = null
        DevicesSession.waitFor {
            page = activity.supportFragmentManager.findFragmentById(R.id.mainFragment)!!.childFragmentManager.fragments.firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<MessagePageFragment>()
                ?.firstOrNull { it.requireArguments().getInt("position") == tab.ordinal }
            page != null
        }
        page!!.onSearchClick()
        val intent = MainScreen.nextStarted(activity)
        // The search activity is built from the exact intent the page started, so it opens with
        // that page's filter.
        val search = Robolectric.buildActivity(SearchMessageActivity::class.java, intent).setup().visible().get()
        search.findViewById<View>(R.id.eventType).performClick()
        // the picker shows the page's filter: where it holds all, they are unpicked first
        tap(search, search.getString(R.string.Deselecte_all), ifShown = true)
        tap(search, typeName)
        tap(search, search.getString(R.string.save))
        DevicesSession.waitFor { search.findViewById<View>(R.id.search) != null }
        search.findViewById<View>(R.id.search).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // Passing back the original request intent lets Robolectric match the result to the
        // request the main activity made.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
    }

    @Test
    fun eachEventPickerFiltersItsMessageList() {
        val activity = MainScreen.open()
        activity.binding.mainBottomNavigation.selectedItemId = R.id.message_navigation
        DevicesSession.waitFor { MessageTab.entries.all { ids(activity, it).isNotEmpty() } }

        pick(activity, MessageTab.Device, activity.getString(R.string.event_tampering_detection))
        // Picking tampering detection leaves evt-005 and evt-003, the same two events MainTabsTest
        // expects for that filter.
        DevicesSession.waitFor { ids(activity, MessageTab.Device) == listOf("evt-005", "evt-003") }
        pick(activity, MessageTab.System, activity.getString(R.string.message_type_sd_card_life_expectancy))
        DevicesSession.waitFor { ids(activity, MessageTab.System) == listOf("evt-006") }
        pick(activity, MessageTab.Access, activity.getString(R.string.message_type_lock_access_denied))
        DevicesSession.waitFor { ids(activity, MessageTab.Access) == listOf("kisi-evt-2") }
        // a lockdown picked beside it brings its cancellation, which the picker doesn't offer apart
        pick(activity, MessageTab.Access, activity.getString(R.string.message_type_lock_lockdown))
        // The access filter now holds both access denied and lockdown, so kisi-evt-2 stays and
        // kisi-evt-3 joins it.
        DevicesSession.waitFor { ids(activity, MessageTab.Access) == listOf("kisi-evt-2", "kisi-evt-3") }
    }
}
