/*
 * Holds the editable name and a processing flag. save sends the name to UserManager, and
 * isProcessing stays true only while that update runs.
 */
package com.telvelia.vortex.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.common.UserManager

class EditUserNameViewModel : ViewModel() {

    private val userManager = UserManager.shared()

    val isProcessing = MutableLiveData(false)
    val userName = MutableLiveData("")
    suspend fun save() {
        isProcessing.value = true
        try {
            // A null value is sent as an empty string.
            userManager.updateMyName(userName.value ?: "")
        } finally {
            // Reset in finally so the flag also clears when the update throws or is cancelled.
            isProcessing.value = false
        }
    }
}
