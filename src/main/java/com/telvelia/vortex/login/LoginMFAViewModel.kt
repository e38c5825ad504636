/*
 * Holds the multi-factor sign-in screen's state and sends a code to Backend.confirmSignIn in a
 * coroutine, reporting the result as an Event on status. Compose reads codes and isLoading, while
 * status is LiveData; the second constructor replaces the default Backend and dispatcher.
 */
package com.telvelia.vortex.login

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.amplifyContent.SignInSuccess
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginMFAViewModel : AndroidViewModel {
    val codes: MutableState<String> = mutableStateOf("")
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    var status: MutableLiveData<Event<LoginMFAStatus>> = MutableLiveData()

    private var backend = Backend()
    private var mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    constructor(application: Application) : super(application)

    /**
     * Swaps in the given Backend and dispatcher, so verifyCode's coroutine runs on the supplied
     * dispatcher instead of Main.
     */
    constructor(application: Application, backend: Backend, mainDispatcher: CoroutineDispatcher) : super(application) {
        this.backend = backend
        this.mainDispatcher = mainDispatcher
    }

    fun resetCodes() {
        codes.value = ""
    }

    fun verifyCode(code: String) {
        // Each call starts its own scope on mainDispatcher, so the state writes inside run there.
        CoroutineScope(mainDispatcher).launch {
            isLoading.value = true
            // Only SignInSuccess counts as success, and it leaves isLoading true; any other result
            // clears loading and reports InvalidCode.
            when (backend.confirmSignIn(code)) {
                SignInSuccess -> status.value = Event(LoginMFAStatus.Success)
                else -> {
                    isLoading.value = false
                    status.value = Event(LoginMFAStatus.InvalidCode)
                }
            }
        }
    }
}
