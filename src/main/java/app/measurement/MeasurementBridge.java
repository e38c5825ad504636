/*
 * Adapts the MeasurementApi interface onto one c1_2 instance held in a final field. Event,
 * timed-event, default-parameter and user-property calls wrap their arguments in a task object,
 * hand it to service.b and return nothing. Property lookups and the maximum count call service
 * methods directly and return their results. The id and screen queries create a c0_2 receiver and
 * pass it to an s0_2 task with a distinct integer: 0 for the app instance id, 1 for the GMP app
 * id, 2 for the event id, 3 for the screen class and 4 for the screen name. Each then reads the
 * value back with receiver.b and casts it through c0_2.c.
 */
package app.measurement;

import android.os.Bundle;

import measurement.MeasurementApi;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.w0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements MeasurementApi {
    public final c1_2 service;
    /**
     * The service is stored without a check, so a null here surfaces only on first use, as a
     * NullPointerException.
     */
    public MeasurementBridge(c1_2 service) {
        this.service = service;
    }

    @Override
    public final void logEvent(String eventString, String name, Bundle bundle) {
        c1_2 service = this.service;
        // Calling getClass() throws a NullPointerException on a null service before any task is
        // built.
        service.getClass();
       service.b(new w0_2(service, eventString, name, bundle));
    }

    @Override
    public final void beginTimedEvent(String name) {
        c1_2 service = this.service;
        service.getClass();
       // beginTimedEvent and endTimedEvent build the same r0_2 task from the name and differ only
       // in the trailing 0 versus 1.
       service.b(new r0_2(service, name, 0));
    }

    @Override
    public final void endTimedEvent(String name) {
        c1_2 service = this.service;
        service.getClass();
       service.b(new r0_2(service, name, 1));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return service.e(origin, name);
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return service.f(origin, name, includeInternal);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        c1_2 service = this.service;
        service.getClass();
       service.b(new o0_2(service, bundle, 0));
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle bundle) {
        c1_2 service = this.service;
        service.getClass();
       service.b(new p0_2(service, origin, name, bundle, 0));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return service.c(origin);
    }

    @Override
    public final long generateEventId() {
        c1_2 service = this.service;
        service.getClass();
        c0_2 receiver = new c0_2();
       service.b(new s0_2(service, receiver, 2));
        // The receiver is read with argument 500 and converted through c0_2.c with Long.class; a
        // null result selects the local fallback below.
        Long result = (Long) c0_2.c(Long.class, receiver.b(500L));
        long eventId;
        if (result == null) {
            // No answer in time: derive an id locally from the clock and a counter.
            long nanoTime = System.nanoTime();
           service.b_2.getClass();
            // XOR mixes wall-clock millis with nanoTime, so the Random seed also varies between
            // calls within the same millisecond.
            long currentTimeMillis = System.currentTimeMillis() ^ nanoTime;

            long nextLong = new Random(currentTimeMillis).nextLong();
            // The counter on service is incremented and written back, so each fallback adds a
            // larger offset. For example, f = 3 gives counter 4 and an id of 4 + nextLong, with
            // long addition wrapping on overflow.
            int counter = service.f + 1;
           service.f = counter;
            eventId = counter + nextLong;
        } else {
            eventId = result;
        }
        return eventId;
    }

    @Override
    public final String getGmpAppId() {
        c1_2 service = this.service;
        service.getClass();
        c0_2 receiver = new c0_2();
       service.b(new s0_2(service, receiver, 1));
        // Unlike the other queries, this one reads the receiver with 50 rather than 500.
        return (String) c0_2.c(String.class, receiver.b(50L));
    }

    @Override
    public final String getCurrentScreenName() {
        c1_2 service = this.service;
        service.getClass();
        c0_2 receiver = new c0_2();
       service.b(new s0_2(service, receiver, 4));
        return (String) c0_2.c(String.class, receiver.b(500L));
    }

    @Override
    public final String getCurrentScreenClass() {
        c1_2 service = this.service;
        service.getClass();
        c0_2 receiver = new c0_2();
       service.b(new s0_2(service, receiver, 3));
        return (String) c0_2.c(String.class, receiver.b(500L));
    }

    @Override
    public final String getAppInstanceId() {
        c1_2 service = this.service;
        service.getClass();
        c0_2 receiver = new c0_2();
       service.b(new s0_2(service, receiver, 0));
        return (String) c0_2.c(String.class, receiver.b(500L));
    }
}
