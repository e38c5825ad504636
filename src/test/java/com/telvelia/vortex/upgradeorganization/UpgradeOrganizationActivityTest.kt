package com.telvelia.vortex.upgradeorganization

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telvelia.vortex.R
import com.telvelia.vortex.SignedInSession
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.organizationInfo.OrganizationInfoActivity
import com.telvelia.vortex.stubs.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The organisation's info (opened from the drawer header) and the upgrade pages with the reseller's contacts. */
@RunWith(AndroidJUnit4::class)
class UpgradeOrganizationActivityTest {
    /**
     * The empty rule launches nothing itself; it lets compose reach the Compose nodes of the
     * activity ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = SignedInSession.end()

    /**
     * Every wait goes through SignedInSession.waitFor with clockMoves = true and done as the
     * condition.
     */
    private fun waitFor(done: () -> Boolean) = SignedInSession.waitFor(clockMoves = true, done)

    @Test
    fun aFreeOrganizationIsShownUnlicensedWithItsRegionAndOffersTheUpgrade() {
        SignedInSession.start()
        // the organisation moves to the free plan; the app, told so, starts over and signs in again
        StandIns.setFreePlan("org-acme", true)
        // setup() takes the login activity through to resumed, so its sign-in begins here.
        val login = org.robolectric.Robolectric.buildActivity(com.telvelia.vortex.login.LoginActivity::class.java).setup().get()
        val signIn = androidx.lifecycle.ViewModelProvider(login)[com.telvelia.vortex.login.LoginViewModel::class.java]
        // The info screen opens only once sign-in has a status and OrganizationInfo reports the
        // free plan, which the assertions below depend on.
        waitFor { signIn.status.value != null && OrganizationInfo.isFreePlan }
        var activity: OrganizationInfoActivity? = null
        // The onActivity block stores the launched instance; the next line's non-null assertion
        // relies on it having run by then.
        ActivityScenario.launch(OrganizationInfoActivity::class.java).onActivity { activity = it }
        val info = activity!!
        assertEquals(info.getString(R.string.Unlicensed), info.findViewById<TextView>(R.id.organizationTypeText).text.toString())
        assertEquals("Acme Security", info.findViewById<TextView>(R.id.organizationName).text.toString())
        assertEquals(info.getString(R.string.iso_us), info.findViewById<TextView>(R.id.region).text.toString())
        // The button is found inside the upgrade view, so only the one under that container is
        // clicked.
        info.findViewById<View>(R.id.upgrade).findViewById<View>(R.id.upgradeButton).performClick()
        // nextStartedActivity consumes the oldest unread started intent; component!! fails if that
        // intent names no class.
        assertEquals(UpgradeOrganizationActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun theResellerIsReachedByMailOrPhone() {
        SignedInSession.start()
        var activity: UpgradeOrganizationActivity? = null
        ActivityScenario.launch(UpgradeOrganizationActivity::class.java).onActivity { activity = it }
        val upgrade = activity!!
        compose.onNodeWithText(upgrade.getString(R.string.VORTEX_Standard_License)).assertExists()
        // The reseller button is clicked only once siService is set. Each nextStartedActivity
        // below consumes one intent, so the mail, dial and dialog checks must keep this order.
        waitFor { ViewModelProvider(upgrade)[UpgradeOrganizationViewModel::class.java].siService != null }
        compose.onNodeWithText(upgrade.getString(R.string.Contact_reseller)).performClick()

        compose.onNodeWithText("support@guardian.example").performClick()
        // The mail intent is not started itself; it is carried under EXTRA_INTENT of the started
        // intent, as a chooser carries its target.
        val mail = shadowOf(upgrade).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@guardian.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        compose.onNodeWithText("+1-555-0100").performClick()
        val dial = shadowOf(upgrade).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+1-555-0100", dial.data.toString())

        // the standard licence's deep-search row explains itself over the page
        compose.onAllNodes(hasClickAction() and hasContentDescription("") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The click above fires OnClick on the first clickable Button-role node with an empty
        // content description. waitForIdle lets Compose finish with it before the started intent
        // is read.
        compose.waitForIdle()
        assertEquals(UpgradeOrganizationDialogActivity::class.java.name, shadowOf(upgrade).nextStartedActivity.component!!.className)
    }
}
