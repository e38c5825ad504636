/*
 * Backs a screen where the user must set a new password to finish signing in. Each edit to the
 * password re-checks four rules and the submit button state, which also needs a non-empty
 * confirmation. confirmSignIn checks that the two entries match, shows Loading during the backend
 * call, then hands the result to loginViewModel. loginViewModel must be assigned before
 * confirmSignIn runs.
 */
package com.telvelia.vortex.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvelia.vortex.common.ButtonStatus
import com.telvelia.vortex.common.amplifyContent.Backend
import com.telvelia.vortex.common.extension.toggle

class ForceSetPasswordViewModel : ViewModel() {
    lateinit var loginViewModel: LoginViewModel

    val showPassword = MutableLiveData(false)
    val confirmShowPassword = MutableLiveData(false)
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")

    var buttonStatus: MutableLiveData<ButtonStatus> = MutableLiveData(ButtonStatus.Disable)

    var rule1: MutableLiveData<Boolean> = MutableLiveData(false)
    var rule2: MutableLiveData<Boolean> = MutableLiveData(false)
    var rule3: MutableLiveData<Boolean> = MutableLiveData(false)
    var rule4: MutableLiveData<Boolean> = MutableLiveData(false)

    private var backend: Backend = Backend()

    fun setBackend(backend: Backend) {
        this.backend = backend
    }

    /**
     * Rules read the passed text, not password.value; "Abcdefg1" has 8 characters plus upper,
     * lower and digit, so all four are true.
     */
    fun onPasswordTextChanged(text: String) {
        rule1.value = checkRule1(text)
        rule2.value = checkRule2(text)
        rule3.value = checkRule3(text)
        rule4.value = checkRule4(text)

        checkButtonStatus()
    }

    /**
     * The passed text is not read; the check uses confirmPassword.value.
     */
    fun onConfirmPasswordTextChanged(text: String) {
        checkButtonStatus()
    }

    fun toggleConfirmPasswordVisibility() {
        confirmShowPassword.toggle()
    }

    fun togglePasswordVisibility() {
        showPassword.toggle()
    }

    /**
     * Matching of the two entries is not checked here, only in confirmSignIn.
     */
    private fun checkButtonStatus() {
        if (confirmPassword.value!!.isNotEmpty() &&
            rule1.value!! && rule2.value!! && rule3.value!! && rule4.value!!
        ) {
            buttonStatus.value = ButtonStatus.Normal
        } else {
            buttonStatus.value = ButtonStatus.Disable
        }
    }

    /**
     * Length must be 8 to 64 inclusive with no space, so "Abc 1234" fails.
     */
    private fun checkRule1(s: String): Boolean {
        if (s.length < 8)
            return false
        if (s.length > 64)
            return false
        if (s.contains(" "))
            return false
        return true
    }

    private fun checkRule2(s: String): Boolean {
        return """[A-Z]+""".toRegex().containsMatchIn(s)
    }

    private fun checkRule3(s: String): Boolean {
        return """[a-z]+""".toRegex().containsMatchIn(s)
    }

    private fun checkRule4(s: String): Boolean {
        return """[0-9]+""".toRegex().containsMatchIn(s)
    }

    suspend fun confirmSignIn() {
        // A mismatch throws before any backend call and leaves buttonStatus unchanged; callers
        // must catch PasswordNotMatch.
        if (password.value!! != confirmPassword.value!!) {
            throw PasswordNotMatch()
        }

        buttonStatus.value = ButtonStatus.Loading
        val result = backend.confirmSignIn(password.value!!)
        buttonStatus.value = ButtonStatus.Disable
        loginViewModel.handleSignInResult(result)
    }

    class PasswordNotMatch : Exception("password not match")
}
