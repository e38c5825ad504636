/*
 * Keeps one mutable device index, starting at zero, in a ViewModel.
 */
package com.telvelia.vortex.accessdetail

import androidx.lifecycle.ViewModel

class AccessDetailViewModel : ViewModel() {
    var deviceIndex = 0
}
