package com.telvelia.vortex.common.amplifyContent

import com.google.gson.annotations.SerializedName

open class Backend {
    data class ServerVersionInfo (
        val android: AppClientVersion
    )
    data class AppClientVersion (
        val requiredVersion: String,
        val requiredVersionCode: Int,
    )
    data class Response<R> (
        val data:  R?,
        val errors: List<Error>?
    ){
        /**
         * An empty errors list counts as no errors; data may still be null.
         */
        fun hasErrors(): Boolean = (errors != null && errors.isNotEmpty())
    }

    open class BackendError : Exception()

    /**
     * Most subclasses pass the same text that toException matches, so a change on one side must be
     * made on the other.
     */
    open class ResponseError(message: String, e: Exception? = null) : Exception(message, e)

    class OutsideOrganization : ResponseError("outside organization", null)

    class ResourceNotFound : ResponseError("not found", null)

    class AccessDenied : ResponseError("access denied", null)

    class ExceedArchivingLimit : ResponseError("over 5 archives at same time", null)

    class InvalidLicense : ResponseError("invalid license", null)

    class AlreadyAdded : ResponseError("already added", null)

    class ReachedLimit : ResponseError("reached limit", null)

    class OrganizationHasDevices : ResponseError("organization has devices", null)

    class OrganizationHasOtherUsers : ResponseError("organization has other users", null)

    class TooManyConnetions : ResponseError("too many connections", null)

    class InvalidMac : ResponseError("invalid mac", null)

    class ExceedDeviceGroupLimit : ResponseError("reach create device group limit", null)

    class ReachNVRArchiveConcurrencyLimit(message: String) : ResponseError(message, null)

    class UndefinedError(message: String, e: Exception? = null) : ResponseError(message, e)
    class InvalidOrganizationFormat : ResponseError("invalid organization format", null)

    /**
     * Gson reads the capitalised "Status" key into this field.
     */
    data class VerifySoftwareTokenResponse(
        @SerializedName("Status") val status: String
    )

    data class AssociateSoftwareTokenResponse(
        @SerializedName("SecretCode") val secretCode: String
    )

    data class AudiLogResponse(
        @SerializedName("res") val res: String
    )

    companion object {
        // Matches the whole message exactly and case-sensitively. Any other text, including an
        // empty one, becomes UndefinedError, which is the only branch that keeps e as the cause.
        fun toException(message: String, e: Exception? = null): Exception {
            return when (message) {
                "outside organization" -> OutsideOrganization()
                "not found" -> ResourceNotFound()
                "access denied" -> AccessDenied()
                "invalid license" -> InvalidLicense()
                "already added" -> AlreadyAdded()
                "reached limit" -> ReachedLimit()
                "organization has devices" -> OrganizationHasDevices()
                "organization has other users" -> OrganizationHasOtherUsers()
                "too many connections" -> TooManyConnetions()
                "invalid mac" -> InvalidMac()
                "reach create device group limit" -> ExceedDeviceGroupLimit()
                "camera archive concurrency limit" -> ExceedArchivingLimit()
                "nvr archive concurrency limit" -> ReachNVRArchiveConcurrencyLimit(message)
                "invalid organization format" -> InvalidOrganizationFormat()
                else -> UndefinedError(message = message, e = e)
            }
        }
    }

    data class Error(
        val message: String,
        val locations: List<Any>?,
        val path: List<Any>?,
        val extensions: Map<String, Any>?
    )
}
