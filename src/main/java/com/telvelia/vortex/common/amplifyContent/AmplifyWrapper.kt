/*
 * Turns Amplify's callback-based Auth calls into suspend functions: each call opens a cancellable
 * coroutine that one of two callbacks resumes. Sign-in and confirm-sign-in pass results through
 * handleSignInResult and exceptions through handleSignInException, so both return an AmplifyStatus
 * and do not throw. signOut, verifyPassword and resendSignUpCode reduce their outcome to a
 * Boolean. Only fetchAuthSession and fetchUserAttributes rethrow Amplify's error, and only they
 * switch to Dispatchers.IO first. parseResponse is separate and turns a GraphQL JSON reply into a
 * Backend.Response.
 */
package com.telvelia.vortex.common.amplifyContent

import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthConfirmSignInOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignInOptions
import com.amplifyframework.auth.cognito.options.AuthFlowType
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.Amplify
import com.telvelia.vortex.common.BuildConfigSettings
import com.telvelia.vortex.common.ProductName
import com.telvelia.vortex.common.extension.marshall
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

open class AmplifyWrapper {
    /**
     * Suspends until Amplify calls back; an error reaches the caller as the thrown exception
     * through resumeWithException.
     */
    open suspend fun fetchAuthSession(): AuthSession = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine {
            Amplify.Auth.fetchAuthSession(
                { session -> it.resume(session) },
                { error -> it.resumeWithException(error) }
            )
        }
    }

    /**
     * Follows the same pattern as fetchAuthSession, so a failed fetch throws instead of returning
     * an empty list.
     */
    open suspend fun fetchUserAttributes(): List<AuthUserAttribute> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine {
            Amplify.Auth.fetchUserAttributes(
                { attributes -> it.resume(attributes) },
                { error -> it.resumeWithException(error) }
            )
        }
    }

    open suspend fun signIn(
        email: String,
        password: String?,
        flow: AuthFlowType,
    ): AmplifyStatus {
        // Both callbacks resume normally, so a rejected sign-in comes back as a SignInFail value
        // rather than an exception.
        return suspendCancellableCoroutine {
            // The vendor name sent as sign-in metadata depends on the product flavor
            val metadata = hashMapOf<String, String>()
            val frontendFlavors = BuildConfigSettings().frontendFlavors
            // If the flavor matches neither product, the metadata map stays empty but is still
            // passed to the sign-in options.
            if (frontendFlavors == ProductName.Vortex.flavor) {
                metadata["custom:vendor_name"] = "AcmeVendor"
            } else if (frontendFlavors == ProductName.CloudSight.flavor) {
                metadata["custom:vendor_name"] = "GlobexVendor"
            }

            Amplify.Auth.signIn(
                email, password,
                AWSCognitoAuthSignInOptions.builder().authFlowType(flow)
                    .metadata(metadata)
                    .build(),
                { signInResult ->
                    it.resume(handleSignInResult(signInResult))
                },
                { signInException ->
                    it.resume(handleSignInException(signInException))
                }
            )
        }
    }


    /**
     * A non-null resellerEmail is sent as metadata under the key "resellerEmail"; null uses the
     * overload without options. A further required step, such as a new password, comes back as a
     * SignInFail with a Need reason, not as success.
     */
    open suspend fun confirmSignIn(code: String, resellerEmail: String? = null): AmplifyStatus {
        return suspendCancellableCoroutine {
            if (resellerEmail != null) {
                Amplify.Auth.confirmSignIn(
                    code,
                    AWSCognitoAuthConfirmSignInOptions.builder().metadata(mapOf("resellerEmail" to resellerEmail)).build(),
                    { result ->
                        it.resume(handleSignInResult(result))
                    },
                    { error ->
                        it.resume(handleSignInException(error))
                    }
                )
            } else {
                Amplify.Auth.confirmSignIn(
                    code,
                    { result ->
                        it.resume(handleSignInResult(result))
                    },
                    { error ->
                        it.resume(handleSignInException(error))
                    }
                )
            }
        }
    }

    /**
     * Returns true from the success callback and false from the error callback; the error itself
     * is discarded.
     */
    open suspend fun signOut(isGlobal: Boolean): Boolean {
        return suspendCancellableCoroutine {
            val authSignOutOptions = AuthSignOutOptions.builder().globalSignOut(isGlobal).build()

            Amplify.Auth.signOut(
                authSignOutOptions,
                {
                    it.resume(true)
                },
                { _ ->
                    it.resume(false)
                }
            )
        }
    }


    // Verifies the password by "changing" it to itself
    open suspend fun verifyPassword(password: String): Boolean {
        // Any error yields false, so a wrong password and a failed request give the same result.
        return suspendCancellableCoroutine {
            Amplify.Auth.updatePassword(password, password,
                {
                    it.resume(true)
                }, { error ->
                    it.resume(false)
                })
        }
    }

    /**
     * Inspects error.cause, not error itself, and checks the types in order; a null or unlisted
     * cause falls through to FailToConnect.
     */
    private fun handleSignInException(error: Exception): AmplifyStatus {
        if (error.cause is UserNotFoundException)
            return SignInFail(reason = BackendApiFailReason.AccountOrPasswordIncorrect)
        else if (error.cause is NotAuthorizedException) {
            // The messages must match exactly: a NotAuthorizedException saying "Password attempts
            // exceeded" maps to AccountLocked, and any other wording maps to FailToConnect.
            return when ((error.cause as NotAuthorizedException).errorMessage) {
                "Incorrect username or password." -> SignInFail(reason = BackendApiFailReason.AccountOrPasswordIncorrect)
                "Password attempts exceeded" -> SignInFail(reason = BackendApiFailReason.AccountLocked)
                else -> SignInFail(reason = BackendApiFailReason.FailToConnect)
            }
        } else if (error.cause is UserNotConfirmedException) {
            return SignInFail(reason = BackendApiFailReason.UserEmailNotConfirmed)
        } else if (error.cause is InvalidPasswordException) {
            return SignInFail(reason = BackendApiFailReason.InvalidPassword)
        } else if (error.cause is UserLambdaValidationException) {
            // Only this exact pre-authentication message is read as the user not being a vendor
            // customer; any other lambda failure becomes FailToConnect.
            return if ((error.cause as UserLambdaValidationException).errorMessage == "PreAuthentication failed with error user not found.") {
                SignInFail(reason = BackendApiFailReason.UserNotVendorCustomer)
            } else {
                SignInFail(reason = BackendApiFailReason.FailToConnect)
            }
        } else {
            return SignInFail(reason = BackendApiFailReason.FailToConnect)
        }
    }

    /**
     * Only DONE counts as success. The three confirm-sign-in steps become SignInFail with a Need
     * reason that tells the caller which confirmSignIn input comes next. Any other step, for
     * example TOTP setup, maps to FailToConnect.
     */
    private fun handleSignInResult(signInResult: AuthSignInResult): AmplifyStatus {
        return when (signInResult.nextStep.signInStep) {
            AuthSignInStep.DONE -> SignInSuccess
            AuthSignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE -> SignInFail(reason = BackendApiFailReason.NeedConfirmSignInWithMFA)
            AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD -> SignInFail(reason = BackendApiFailReason.NeedConfirmSignInWithNewPassword)
            AuthSignInStep.CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE -> SignInFail(reason = BackendApiFailReason.NeedCustomChallenge)
            else -> SignInFail(reason = BackendApiFailReason.FailToConnect)
        }
    }

    /**
     * Reads the JSON reply of a GraphQL request ({"data": ..., "errors": [...]}) as a
     * Backend.Response; data is left as parsed JSON for the caller to cast.
     */
    open fun parseResponse(response: String): Backend.Response<Any> = response.marshall()

    /**
     * Returns true if Amplify accepts the resend and false on any error; the delivery details in
     * the success result are not used.
     */
    open suspend fun resendSignUpCode(email:String):Boolean{
        return suspendCancellableCoroutine {
            Amplify.Auth.resendSignUpCode(
                email,
                { success ->
                    it.resume(true)
                },{error ->
                    it.resume(false)
                })
        }
    }
}
