/*
 * Supplies one page fragment per tab to a ViewPager2, passing only the page index, which the
 * fragment maps to its tab.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MessagePagerAdapter(fragment: Fragment, val tabs: Array<MessageTab>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val b = Bundle(1)
        b.putInt("position", position)
        return MessagePageFragment().apply {
            arguments = b
        }
    }

}
