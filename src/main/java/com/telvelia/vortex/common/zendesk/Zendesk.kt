package com.telvelia.vortex.common.zendesk

import android.util.Log
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.feedback.FeedbackViewModel
import java.util.concurrent.atomic.AtomicLong

/**
 * Support tickets for the help screen's feedback form. The Zendesk service and SDK can't be had
 * here, so this is a plain stand-in: it records each ticket in memory, logs it and answers with a
 * new ticket id, which the device log upload then names.
 */
open class Zendesk {
    data class Ticket(
        val id: Long,
        val subject: String,
        val description: String,
        val category: FeedbackViewModel.Category,
        val device: DeviceItem?,
        val countryCode: String,
        val firstName: String,
        val lastName: String,
        val attachments: List<String>?
    )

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
        val ticket = Ticket(nextId.incrementAndGet(), subject, description, category, device, countryCode, firstName, lastName, attachments)
        synchronized(tickets) { tickets.add(ticket) }
        Log.d("Zendesk", "ticket $ticket")
        return ticket.id
    }

    companion object {
        private val nextId = AtomicLong(0)
        val tickets = mutableListOf<Ticket>()
    }
}
