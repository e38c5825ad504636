/*
 * Builds a Ticket from the form fields plus the signed-in user's email and device, posts it as
 * JSON and returns the id read from the reply. Gson uses Ticket's property names as the JSON keys
 * and by default skips null values. A missing email, device or attachments list is therefore left
 * out of the body rather than sent as null.
 */
package com.telvelia.vortex.common.zendesk

import com.google.gson.Gson
import com.telvelia.vortex.FlavorConfig
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.UserManager
import com.telvelia.vortex.common.httpWrapper.HTTPMethod
import com.telvelia.vortex.common.httpWrapper.OkHttpWrapper
import com.telvelia.vortex.feedback.FeedbackViewModel
import okhttp3.Headers

/**
 * Files the help screen's feedback as a support ticket for the signed-in user: POST
 * ${FlavorConfig.VORTEX_BACKEND}/zendesk/tickets with the form as JSON, answered with
 * {"id": <ticket id>}. The id then names the device log upload.
 */
open class Zendesk {

    private val http = OkHttpWrapper()

    data class Ticket(
        val subject: String,
        val description: String,
        val category: String,
        val thingName: String?,
        val deviceName: String?,
        val countryCode: String,
        val firstName: String,
        val lastName: String,
        val email: String?,
        val attachments: List<String>?
    )

    data class TicketCreated(val id: Long)

    /** Throws when the ticket service refuses the ticket or can't be reached. */
    open suspend fun createTicket(
        subject: String,
        description: String,
        category: FeedbackViewModel.Category,
        device: DeviceItem?,
        countryCode: String,
        firstName: String,
        lastName: String,
        attachments: List<String>?
    ): Long {
        val email = UserManager.shared().me.value?.email
        // A null device leaves both thingName and deviceName null, and category is sent as its
        // enum constant's name.
        val ticket = Ticket(subject, description, category.name, device?.thingName, device?.name, countryCode, firstName, lastName, email, attachments)
        val headers = Headers.Builder().set("Content-Type", "application/json").build()
        val response = http.sendRestfulApi("${FlavorConfig.VORTEX_BACKEND}/zendesk/tickets", HTTPMethod.POST, headers, Gson().toJson(ticket))
        // Only the id key is read, so a reply of {"id": 4711, "status": "new"} returns 4711.
        return Gson().fromJson(response, TicketCreated::class.java).id
    }
}
