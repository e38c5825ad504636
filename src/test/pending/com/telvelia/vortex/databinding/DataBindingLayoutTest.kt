package com.telvelia.vortex.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telvelia.vortex.MyApplication
import com.telvelia.vortex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Data binding as the app joins it: DataBindingUtil finds the app's mapper through
 * androidx.databinding.DataBinderMapperImpl, the mapper checks the layout's root tag and builds
 * the binding, and the binding writes a variable into the view it found by tag.
 */
@RunWith(AndroidJUnit4::class)
class DataBindingLayoutTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ApplicationProvider.getApplicationContext<MyApplication>())

    @Test
    fun inflatedLayoutBindsItsVariableIntoTheTaggedView() {
        val binding = DataBindingUtil.inflate<SideMenuBottomItemBinding>(inflater, R.layout.side_menu_bottom_item, null, false)
        assertTrue(binding is SideMenuBottomItemBindingImpl)
        binding.text = "Help"
        binding.executePendingBindings()
        val texts = mutableListOf<CharSequence>()
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(binding.root)
        assertTrue(texts.contains("Help"))
    }

    @Test
    fun includedLayoutsGetTheirOwnBindings() {
        // side_menu includes side_menu_bottom_item and side_menu_my_account; each include is bound
        // through the mapper as the parent binding is built.
        val binding = DataBindingUtil.inflate<SideMenuBinding>(inflater, R.layout.side_menu, null, false)
        assertNotNull(binding.help)
        assertNotNull(binding.account)
        assertEquals(binding.help.root.parent, binding.root.findViewById<android.view.View>(R.id.help).parent)
    }
}
