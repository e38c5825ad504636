/*
 * Inflates the side menu layout through DataBindingUtil under the app theme and checks the
 * generated binding chain. The binding returned is the concrete Impl class, and the included help
 * binding's root is the view found by the help id. Text set on that included binding reaches its
 * TextView once pending bindings run.
 */
package com.telvelia.vortex.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telvelia.vortex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Data binding as the app joins it: DataBindingUtil finds the app's mapper through
 * androidx.databinding.DataBinderMapperImpl, the mapper checks the layout's root tag and builds
 * the binding, each <include> gets its own binding, and a variable set on an included binding is
 * written into the view it found by tag.
 */
@RunWith(AndroidJUnit4::class)
class DataBindingLayoutTest {
    @Test
    fun theSideMenuBindsItsIncludedItems() {
        // MainActivity inflates the side menu under the app's theme (NavigationView needs an AppCompat theme).
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Vortex)
        val binding = DataBindingUtil.inflate<SideMenuBinding>(LayoutInflater.from(context), R.layout.side_menu, null, false)
        assertTrue(binding is SideMenuBindingImpl)
        assertSame(binding.help.root, binding.root.findViewById(R.id.help))

        binding.help.text = "Help"
        // Bindings write their variables lazily. Executing them now puts the text into the view
        // without waiting for a frame, which the assertion below relies on.
        binding.executePendingBindings()

        assertEquals(listOf("Help"), (binding.help.root as ViewGroup).children.filterIsInstance<TextView>().map { it.text.toString() }.toList())
    }
}
