/*
 * Rebuilds one of thirty location and map value types from a Parcel, with the integer passed to
 * the constructor choosing which type. Both newArray and createFromParcel switch on that same
 * integer, so the two switches must keep the same numbering: index 12 means LocationRequest in
 * both. Each createFromParcel case takes a bound from e.D, then loops while the parcel position is
 * below it. Inside the loop it reads a header int, uses its low 16 bits as a field id, and hands
 * the whole header to an e.* reader for that id. After the loop it passes the bound to e.k and
 * builds the object from the collected locals.
 */
package parcel.creators;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.bumptech.glide.e;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzac;
import com.google.android.gms.location.zzaj;
import com.google.android.gms.location.zzb;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.FeatureStyle;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import dynamic.BitmapDescriptorStub;
import dynamic.ObjectWrapper;
import model.BitmapDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable creator shared by several location and map types; the type index selects which one.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both switches. Values 0 to 28 have their own cases; 29 and
     * any other value, negative ones included, fall through to the LatLng default in both methods.
     */
    public final int type;

    /**
     * No range check is made here, so an out-of-range index is not rejected. It silently produces
     * a LatLng creator.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns an empty, typed array of the requested length whose element type matches what
     * createFromParcel builds for the same index. A size of zero gives a zero-length array; a
     * negative size throws NegativeArraySizeException from the array allocation.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new zzaj[size];
            case 1:
                return new zzb[size];
            case 2:
                return new ActivityRecognitionResult[size];
            case 3:
                return new ActivityTransition[size];
            case 4:
                return new ActivityTransitionEvent[size];
            case 5:
                return new ActivityTransitionRequest[size];
            case 6:
                return new ActivityTransitionResult[size];
            case 7:
                return new CurrentLocationRequest[size];
            case 8:
                return new DetectedActivity[size];
            case 9:
                return new GeofencingRequest[size];
            case 10:
                return new LastLocationRequest[size];
            case 11:
                return new LocationAvailability[size];
            case 12:
                return new LocationRequest[size];
            case 13:
                return new LocationResult[size];
            case 14:
                return new LocationSettingsRequest[size];
            case 15:
                return new CameraPosition[size];
            case 16:
                return new StreetViewPanoramaOrientation[size];
            case 17:
                return new StreetViewSource[size];
            case 18:
                return new StrokeStyle[size];
            case 19:
                return new StyleSpan[size];
            case 20:
                return new Tile[size];
            case 21:
                return new TileOverlayOptions[size];
            case 22:
                return new VisibleRegion[size];
            case 23:
                return new Cap[size];
            case 24:
                return new CircleOptions[size];
            case 25:
                return new FeatureLayerOptions[size];
            case 26:
                return new FeatureStyle[size];
            case 27:
                return new GroundOverlayOptions[size];
            case 28:
                return new LatLngBounds[size];
            // Catches index 29 and every unlisted index, mirroring the default branch of
            // createFromParcel.
            default:
                return new LatLng[size];
        }
    }

    /**
     * Consumes one encoded object starting at the parcel's current position. Each case keeps one
     * local per known field, primed with a default. Fields may arrive in any order. A field id
     * seen twice overwrites the earlier value, so the last occurrence wins, and an id that is
     * never seen leaves its default in place.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // The value from e.D bounds the field loop below and is handed back to e.k
                // afterwards, so the two calls pair up around the loop.
                int end = e.D(parcel);
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                int fourthValue = 0;
                // Stops once the parcel position reaches the bound. This relies on the reader call
                // in each branch moving the position forward past the field it handled.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits as the id. For
                    // example, a header of 0x00100003 selects case 3, whatever sits in the upper
                    // half. The full header, not the id, is passed to the reader.
                    switch ((char) readInt) {
                        case 1:
                            firstValue = e.v(parcel, readInt);
                            break;
                        case 2:
                            secondValue = e.v(parcel, readInt);
                            break;
                        case 3:
                            thirdValue = e.v(parcel, readInt);
                            break;
                        case 4:
                            fourthValue = e.v(parcel, readInt);
                            break;
                        default:
                            // Any id with no case here is passed to e.C along with its header, and
                            // nothing from it is stored.
                            e.C(parcel, readInt);
                            break;
                    }
                }
                e.k(parcel, end);
                // Constructor arguments follow field ids 1 to 4 in order. An absent id leaves its
                // argument at 0.
                return new zzaj(firstValue, secondValue, thirdValue, fourthValue);
            }
            // Nine fields with ids 1 to 9. The constructor receives them in id order, so the two
            // booleans (ids 2 and 6) sit second and sixth, between the other values.
            case 1: {
                int end = e.D(parcel);
                long firstLong = 0L;
                long secondLong = 0L;
                WorkSource workSource = null;
                String firstString = null;
                int[] ints = null;
                String secondString = null;
                String thirdString = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstLong = e.x(parcel, readInt);
                            break;
                        case 2:
                            firstFlag = e.p(parcel, readInt);
                            break;
                        case 3:
                            workSource = (WorkSource) e.f(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 4:
                            firstString = e.g(parcel, readInt);
                            break;
                        case 5:
                            ints = e.e(parcel, readInt);
                            break;
                        case 6:
                            secondFlag = e.p(parcel, readInt);
                            break;
                        case 7:
                            secondString = e.g(parcel, readInt);
                            break;
                        case 8:
                            secondLong = e.x(parcel, readInt);
                            break;
                        case 9:
                            thirdString = e.g(parcel, readInt);
                            break;
                        default:
                            e.C(parcel, readInt);
                            break;
                    }
                }
                e.k(parcel, end);
                // Reference fields that never appear stay null here: workSource, the three strings
                // and the int array.
                return new zzb(firstLong, firstFlag, workSource, firstString, ints, secondFlag, secondString, secondLong, thirdString);
            }
            // Unlike most cases, this one does not call a constructor with arguments. It parses
            // into locals, runs two checks, and then assigns the values straight into the fields
            // of a default-constructed result.
            case 2: {
                int end = e.D(parcel);
                List activities = null;
                Bundle extras = null;
                int extraInfo = 0;
                long timeMillis = 0L;
                long elapsedRealtimeMillis = 0L;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        activities = e.j(parcel, readInt, DetectedActivity.CREATOR);
                    } else if (c == 2) {
                        timeMillis = e.x(parcel, readInt);
                    } else if (c == 3) {
                        elapsedRealtimeMillis = e.x(parcel, readInt);
                    } else if (c == 4) {
                        extraInfo = e.v(parcel, readInt);
                    } else if (c != 5) {
                        e.C(parcel, readInt);
                    } else {
                        extras = e.c(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                // Built before the checks, so the object exists even if a check below rejects the
                // parsed values.
                ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
                // The checks run only after the whole field loop. They see final values: a parcel
                // lacking id 1 leaves activities null, and one lacking id 2 or 3 leaves that time
                // at 0, failing the second condition.
                com.bumptech.glide.c_2.h(activities != null && activities.size() > 0, "Must have at least 1 detected activity");
                com.bumptech.glide.c_2.h(timeMillis > 0L && elapsedRealtimeMillis > 0L, "Must set times");
                // Field ids map to assigned fields as follows: 1 to a, 2 to c, 3 to i, 4 to u, 5
                // to v. Extras stay null when id 5 is absent.
                activityRecognitionResult.a = activities;
                activityRecognitionResult.c = timeMillis;
                activityRecognitionResult.i = elapsedRealtimeMillis;
                activityRecognitionResult.u = extraInfo;
                activityRecognitionResult.v = extras;
                return activityRecognitionResult;
            }
            // Note that the locals are declared in a different order from the constructor
            // arguments. Id 1 feeds activityType, the first argument, and id 2 feeds
            // transitionType, the second.
            case 3: {
                int end = e.D(parcel);
                int transitionType = 0;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        activityType = e.v(parcel, readInt);
                    } else if (c != 2) {
                        e.C(parcel, readInt);
                    } else {
                        transitionType = e.v(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new ActivityTransition(activityType, transitionType);
            }
            // Ids 1 and 2 are ints and id 3 is the long timestamp. The constructor takes them in
            // id order, and any that are absent stay 0.
            case 4: {
                int end = e.D(parcel);
                int transitionType = 0;
                long timestamp = 0L;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        activityType = e.v(parcel, readInt);
                    } else if (c == 2) {
                        transitionType = e.v(parcel, readInt);
                    } else if (c != 3) {
                        e.C(parcel, readInt);
                    } else {
                        timestamp = e.x(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new ActivityTransitionEvent(activityType, transitionType, timestamp);
            }
            // The constructor order differs from the id order. It takes tag (id 2),
            // contextAttributionTag (id 4), transitions (id 1) and clients (id 3). Any list or
            // string that is absent is null.
            case 5: {
                int end = e.D(parcel);
                ArrayList transitions = null;
                String tag = null;
                String contextAttributionTag = null;
                ArrayList clients = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        transitions = e.j(parcel, readInt, ActivityTransition.CREATOR);
                    } else if (c == 2) {
                        tag = e.g(parcel, readInt);
                    } else if (c == 3) {
                        clients = e.j(parcel, readInt, ClientIdentity.CREATOR);
                    } else if (c != 4) {
                        e.C(parcel, readInt);
                    } else {
                        contextAttributionTag = e.g(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new ActivityTransitionRequest(tag, contextAttributionTag, transitions, clients);
            }
            // Two fields: the event list from id 1 and the extras Bundle from id 2. Both stay null
            // if missing.
            case 6: {
                int end = e.D(parcel);
                ArrayList events = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        events = e.j(parcel, readInt, ActivityTransitionEvent.CREATOR);
                    } else if (c != 2) {
                        e.C(parcel, readInt);
                    } else {
                        extras = e.c(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new ActivityTransitionResult(events, extras);
            }
            // The constructor takes ids 1 to 9 in order. Fields that never arrive keep the initial
            // values set below.
            case 7: {
                int end = e.D(parcel);
                // Starts as an empty WorkSource rather than null, so a parcel without id 6 still
                // yields a non-null work source.
                WorkSource workSource = new WorkSource();
                boolean bypass = false;
                int granularity = 0;
                // Both maxUpdateAge and duration start at Long.MAX_VALUE. priority starts at 102
                // and throttleBehavior at 0 unless ids 3 and 7 override them.
                long maxUpdateAge = Long.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                int priority = 102;
                int throttleBehavior = 0;
                String moduleId = null;
                zzd identity = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            maxUpdateAge = e.x(parcel, readInt);
                            break;
                        case 2:
                            granularity = e.v(parcel, readInt);
                            break;
                        case 3:
                            priority = e.v(parcel, readInt);
                            break;
                        case 4:
                            duration = e.x(parcel, readInt);
                            break;
                        case 5:
                            bypass = e.p(parcel, readInt);
                            break;
                        case 6:
                            workSource = (WorkSource) e.f(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 7:
                            throttleBehavior = e.v(parcel, readInt);
                            break;
                        // The char literals are ids written as escapes: '\b' is 8 and '\t' is 9.
                        // Later cases use '\n' for 10, '\f' for 12 and '\r' for 13.
                        case '\b':
                            moduleId = e.g(parcel, readInt);
                            break;
                        case '\t':
                            identity = (zzd) e.f(parcel, readInt, zzd.CREATOR);
                            break;
                        default:
                            e.C(parcel, readInt);
                            break;
                    }
                }
                e.k(parcel, end);
                return new CurrentLocationRequest(maxUpdateAge, granularity, priority, duration, bypass, throttleBehavior, moduleId, workSource, identity);
            }
            // As in case 2, the parsed values go straight into fields of a default-constructed
            // object, not into a constructor.
            case 8: {
                int end = e.D(parcel);
                int confidence = 0;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        activityType = e.v(parcel, readInt);
                    } else if (c != 2) {
                        e.C(parcel, readInt);
                    } else {
                        confidence = e.v(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                DetectedActivity detectedActivity = new DetectedActivity();
                // Id 1 is assigned to field a and id 2 to field c. A missing id leaves the value
                // at 0.
                detectedActivity.a = activityType;
                detectedActivity.c = confidence;
                return detectedActivity;
            }
            // Four fields go to the constructor in id order: the geofence list, the initial
            // trigger, the tag, and the context attribution tag.
            case 9: {
                int end = e.D(parcel);
                ArrayList geofences = null;
                int initialTrigger = 0;
                String contextAttributionTag = null;
                // Starts as an empty string instead of null, so a parcel without id 3 still passes
                // a non-null tag. contextAttributionTag, by contrast, stays null when id 4 is
                // missing.
                String tag = "";
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        geofences = e.j(parcel, readInt, zzdh.CREATOR);
                    } else if (c == 2) {
                        initialTrigger = e.v(parcel, readInt);
                    } else if (c == 3) {
                        tag = e.g(parcel, readInt);
                    } else if (c != 4) {
                        e.C(parcel, readInt);
                    } else {
                        contextAttributionTag = e.g(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new GeofencingRequest(geofences, initialTrigger, tag, contextAttributionTag);
            }
            // Five fields go to the constructor in id order. maxUpdateAge starts at
            // Long.MAX_VALUE, while bypass, granularity, moduleId and identity start false, 0,
            // null and null.
            case 10: {
                int end = e.D(parcel);
                String moduleId = null;
                int granularity = 0;
                long maxUpdateAge = Long.MAX_VALUE;
                boolean bypass = false;
                zzd identity = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        maxUpdateAge = e.x(parcel, readInt);
                    } else if (c == 2) {
                        granularity = e.v(parcel, readInt);
                    } else if (c == 3) {
                        bypass = e.p(parcel, readInt);
                    } else if (c == 4) {
                        moduleId = e.g(parcel, readInt);
                    } else if (c != 5) {
                        e.C(parcel, readInt);
                    } else {
                        identity = (zzd) e.f(parcel, readInt, zzd.CREATOR);
                    }
                }
                e.k(parcel, end);
                return new LastLocationRequest(maxUpdateAge, granularity, bypass, moduleId, identity);
            }
            // The constructor order differs from the id order. It takes availabilityStatus (id 4)
            // first, then cellStatus (id 1), wifiStatus (id 2), the nanosecond time (id 3) and the
            // entry array (id 5).
            case 11: {
                int end = e.D(parcel);
                // These defaults apply when the matching ids are absent: 1000 for
                // availabilityStatus, and 1 for both cellStatus and wifiStatus.
                int availabilityStatus = 1000;
                long elapsedRealtimeNanos = 0L;
                int cellStatus = 1;
                int wifiStatus = 1;
                zzac[] statusEntries = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            cellStatus = e.v(parcel, readInt);
                            break;
                        case 2:
                            wifiStatus = e.v(parcel, readInt);
                            break;
                        case 3:
                            elapsedRealtimeNanos = e.x(parcel, readInt);
                            break;
                        case 4:
                            availabilityStatus = e.v(parcel, readInt);
                            break;
                        case 5:
                            // The cast assumes that e.i yields an array whose runtime type is
                            // zzac[]. If it yields another array type, the cast throws
                            // ClassCastException.
                            statusEntries = (zzac[]) e.i(parcel, readInt, zzac.CREATOR);
                            break;
                        case 6:
                            // read and discarded
                            e.p(parcel, readInt);
                            break;
                        default:
                            e.C(parcel, readInt);
                            break;
                    }
                }
                e.k(parcel, end);
                return new LocationAvailability(availabilityStatus, cellStatus, wifiStatus, elapsedRealtimeNanos, statusEntries);
            }
            // This is the widest case, with sixteen stored fields spread over ids 1 to 17. Id 4
            // has no stored value.
            case 12: {
                int end = e.D(parcel);
                // As in case 7, this starts as an empty WorkSource, not null, so a parcel lacking
                // id 16 still passes a work source.
                WorkSource workSource = new WorkSource();
                float minUpdateDistance = 0.0f;
                boolean waitForAccurateLocation = false;
                int maxUpdates = Integer.MAX_VALUE;
                int throttleBehavior = 0;
                int priority = 102;
                String moduleId = null;
                zzd identity = null;
                long expireAt = Long.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                int granularity = 0;
                boolean bypass = false;
                // These defaults apply when the matching ids are absent: minUpdateInterval is
                // 600000, interval 3600000, maxUpdateDelay 0, and maxUpdateAge -1.
                long minUpdateInterval = 600000L;
                long interval = 3600000L;
                long maxUpdateDelay = 0L;
                long maxUpdateAge = -1L;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            priority = e.v(parcel, readInt);
                            break;
                        case 2:
                            interval = e.x(parcel, readInt);
                            break;
                        case 3:
                            minUpdateInterval = e.x(parcel, readInt);
                            break;
                        // Id 4 is grouped with the default label. It goes to e.C like an unknown
                        // id, and no local takes its value.
                        case 4:
                        default:
                            e.C(parcel, readInt);
                            break;
                        case 5:
                            expireAt = e.x(parcel, readInt);
                            break;
                        case 6:
                            maxUpdates = e.v(parcel, readInt);
                            break;
                        case 7:
                            minUpdateDistance = e.s(parcel, readInt);
                            break;
                        case '\b':
                            maxUpdateDelay = e.x(parcel, readInt);
                            break;
                        case '\t':
                            waitForAccurateLocation = e.p(parcel, readInt);
                            break;
                        case '\n':
                            duration = e.x(parcel, readInt);
                            break;
                        case 11:
                            maxUpdateAge = e.x(parcel, readInt);
                            break;
                        case '\f':
                            granularity = e.v(parcel, readInt);
                            break;
                        case '\r':
                            throttleBehavior = e.v(parcel, readInt);
                            break;
                        case 14:
                            moduleId = e.g(parcel, readInt);
                            break;
                        case 15:
                            bypass = e.p(parcel, readInt);
                            break;
                        case 16:
                            workSource = (WorkSource) e.f(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 17:
                            identity = (zzd) e.f(parcel, readInt, zzd.CREATOR);
                            break;
                    }
                }
                e.k(parcel, end);
                // The argument order does not follow the ids. For example, maxUpdateDelay (id 8)
                // is the fourth argument, ahead of expireAt (id 5). Check this list before
                // inserting a field.
                return new LocationRequest(priority, interval, minUpdateInterval, maxUpdateDelay, expireAt, duration, maxUpdates, minUpdateDistance, waitForAccurateLocation, maxUpdateAge, granularity, throttleBehavior, moduleId, bypass, workSource, identity);
            }
            // One field: the Location list under id 1.
            case 13: {
                int end = e.D(parcel);
                // Starts from LocationResult.c and is replaced only when id 1 appears. A parcel
                // without that field therefore passes LocationResult.c itself to the constructor.
                List locations = LocationResult.c;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 1) {
                        e.C(parcel, readInt);
                    } else {
                        locations = e.j(parcel, readInt, Location.CREATOR);
                    }
                }
                e.k(parcel, end);
                return new LocationResult(locations);
            }
            // The constructor takes the request list (id 1), alwaysShow (id 2) and needBle (id 3).
            // The list stays null if it is absent.
            case 14: {
                int end = e.D(parcel);
                boolean needBle = false;
                boolean alwaysShow = false;
                ArrayList requests = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        requests = e.j(parcel, readInt, LocationRequest.CREATOR);
                    } else if (c == 2) {
                        alwaysShow = e.p(parcel, readInt);
                    } else if (c != 3) {
                        e.C(parcel, readInt);
                    } else {
                        needBle = e.p(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new LocationSettingsRequest(requests, alwaysShow, needBle);
            }
            // Field ids start at 2 here, and id 1 is treated as unknown. The constructor order is
            // target, zoom (id 3), tilt (id 4), bearing (id 5), which differs from the order in
            // which the locals are declared.
            case 15: {
                int end = e.D(parcel);
                LatLng target = null;
                float tilt = 0.0f;
                float zoom = 0.0f;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        target = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                    } else if (c == 3) {
                        zoom = e.s(parcel, readInt);
                    } else if (c == 4) {
                        tilt = e.s(parcel, readInt);
                    } else if (c != 5) {
                        e.C(parcel, readInt);
                    } else {
                        bearing = e.s(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            // Two floats: tilt from id 2 and bearing from id 3. Either stays 0.0 if it is missing.
            case 16: {
                int end = e.D(parcel);
                float tilt = 0.0f;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        tilt = e.s(parcel, readInt);
                    } else if (c != 3) {
                        e.C(parcel, readInt);
                    } else {
                        bearing = e.s(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new StreetViewPanoramaOrientation(tilt, bearing);
            }
            // A single int under id 2. Anything else, including id 1, is handed to e.C.
            case 17: {
                int end = e.D(parcel);
                int sourceType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 2) {
                        e.C(parcel, readInt);
                    } else {
                        sourceType = e.v(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new StreetViewSource(sourceType);
            }
            // The constructor takes ids 2 to 6 in order: width, fromColor, toColor, geodesic and
            // stampStyle. The stamp stays null when id 6 is missing.
            case 18: {
                int end = e.D(parcel);
                float width = 0.0f;
                boolean geodesic = false;
                int fromColor = 0;
                int toColor = 0;
                StampStyle stampStyle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        width = e.s(parcel, readInt);
                    } else if (c == 3) {
                        fromColor = e.v(parcel, readInt);
                    } else if (c == 4) {
                        toColor = e.v(parcel, readInt);
                    } else if (c == 5) {
                        geodesic = e.p(parcel, readInt);
                    } else if (c != 6) {
                        e.C(parcel, readInt);
                    } else {
                        stampStyle = (StampStyle) e.f(parcel, readInt, StampStyle.CREATOR);
                    }
                }
                e.k(parcel, end);
                return new StrokeStyle(width, fromColor, toColor, geodesic, stampStyle);
            }
            // Note that the constructor takes the nested StrokeStyle (id 2) before the double (id
            // 3). That nested style is decoded with StrokeStyle.CREATOR, not through this class.
            case 19: {
                int end = e.D(parcel);
                double segments = 0.0;
                StrokeStyle strokeStyle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        strokeStyle = (StrokeStyle) e.f(parcel, readInt, StrokeStyle.CREATOR);
                    } else if (c != 3) {
                        e.C(parcel, readInt);
                    } else {
                        segments = e.r(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new StyleSpan(strokeStyle, segments);
            }
            // Width and height come from ids 2 and 3, and the byte data from id 4. With no id 4,
            // data stays null and the Tile is built with a null array.
            case 20: {
                int end = e.D(parcel);
                int width = 0;
                int height = 0;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        width = e.v(parcel, readInt);
                    } else if (c == 3) {
                        height = e.v(parcel, readInt);
                    } else if (c != 4) {
                        e.C(parcel, readInt);
                    } else {
                        data = e.d(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new Tile(width, height, data);
            }
            // Parses five fields into locals. It then builds the options object with the
            // no-argument constructor and sets its fields one by one, turning the id-2 binder into
            // a provider along the way.
            case 21: {
                int end = e.D(parcel);
                IBinder providerBinder = null;
                float zIndex = 0.0f;
                float transparency = 0.0f;
                boolean visible = false;
                // fadeIn defaults to true while visible defaults to false. A parcel lacking id 3
                // therefore gives an invisible overlay, and one lacking id 5 still fades in.
                boolean fadeIn = true;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        providerBinder = e.u(parcel, readInt);
                    } else if (c == 3) {
                        visible = e.p(parcel, readInt);
                    } else if (c == 4) {
                        zIndex = e.s(parcel, readInt);
                    } else if (c == 5) {
                        fadeIn = e.p(parcel, readInt);
                    } else if (c != 6) {
                        e.C(parcel, readInt);
                    } else {
                        transparency = e.s(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                // These three presets are all overwritten at the end of this case by visible,
                // fadeIn and transparency. With no ids 3, 5 and 6 present, field c ends false, u
                // ends true and v ends 0.0.
                tileOverlayOptions.c = true;
                tileOverlayOptions.u = true;
                tileOverlayOptions.v = 0.0f;
                int stubValue = com.google.android.gms.internal.maps.i_2.d;
                com.google.android.gms.internal.maps.j_2 tileProvider = null;
                // When id 2 is absent, the binder stays null, no lookup is done, and field a
                // receives null.
                if (providerBinder != null) {
                    // use the local provider if the binder lives in this process, else wrap it in a proxy
                    IInterface queryLocalInterface = providerBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    tileProvider = queryLocalInterface instanceof com.google.android.gms.internal.maps.j_2
                            ? (com.google.android.gms.internal.maps.j_2) queryLocalInterface
                            : new com.google.android.gms.internal.maps.h_2(providerBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 3);
                }
                tileOverlayOptions.a = tileProvider;
                tileOverlayOptions.c = visible;
                tileOverlayOptions.i = zIndex;
                tileOverlayOptions.u = fadeIn;
                tileOverlayOptions.v = transparency;
                return tileOverlayOptions;
            }
            // Five values come from ids 2 to 6, and the constructor takes them in id order. The
            // four corner LatLngs and the bounds each stay null when their id is missing.
            case 22: {
                int end = e.D(parcel);
                LatLng nearLeft = null;
                LatLng nearRight = null;
                LatLng farLeft = null;
                LatLng farRight = null;
                LatLngBounds latLngBounds = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        nearLeft = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                    } else if (c == 3) {
                        nearRight = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                    } else if (c == 4) {
                        farLeft = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                    } else if (c == 5) {
                        farRight = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                    } else if (c != 6) {
                        e.C(parcel, readInt);
                    } else {
                        latLngBounds = (LatLngBounds) e.f(parcel, readInt, LatLngBounds.CREATOR);
                    }
                }
                e.k(parcel, end);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
            }
            // Id 2 gives the cap type, id 3 a binder and id 4 a boxed Float. The nested if handles
            // id 4 inside the branch for ids other than 3.
            case 23: {
                int end = e.D(parcel);
                int capType = 0;
                IBinder bitmapBinder = null;
                // This is a boxed Float, so it stays null when id 4 is absent, which is distinct
                // from a width of 0.
                Float refWidth = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        capType = e.v(parcel, readInt);
                    } else if (c != 3) {
                        if (c != 4) {
                            e.C(parcel, readInt);
                        } else {
                            refWidth = e.t(parcel, readInt);
                        }
                    } else {
                        bitmapBinder = e.u(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                // The binder is wrapped only when id 3 was present. Without it, the Cap receives a
                // null descriptor rather than one built from a null binder.
                BitmapDescriptor bitmapDescriptor = null;
                if (bitmapBinder != null) {
                    ObjectWrapper wrapper = BitmapDescriptorStub.asInterface(bitmapBinder);
                    bitmapDescriptor = new BitmapDescriptor(wrapper);
                }
                return new Cap(capType, bitmapDescriptor, refWidth);
            }
            // Nine fields with ids 2 to 10 are parsed into locals. They are then written straight
            // into the fields of a default-constructed CircleOptions, in id order from field a
            // through field z.
            case 24: {
                int end = e.D(parcel);
                LatLng center = null;
                double radius = 0.0;
                float strokeWidth = 0.0f;
                int strokeColor = 0;
                int fillColor = 0;
                float zIndex = 0.0f;
                boolean visible = false;
                boolean clickable = false;
                ArrayList strokePattern = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            center = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                            break;
                        case 3:
                            radius = e.r(parcel, readInt);
                            break;
                        case 4:
                            strokeWidth = e.s(parcel, readInt);
                            break;
                        case 5:
                            strokeColor = e.v(parcel, readInt);
                            break;
                        case 6:
                            fillColor = e.v(parcel, readInt);
                            break;
                        case 7:
                            zIndex = e.s(parcel, readInt);
                            break;
                        case '\b':
                            visible = e.p(parcel, readInt);
                            break;
                        case '\t':
                            clickable = e.p(parcel, readInt);
                            break;
                        case '\n':
                            strokePattern = e.j(parcel, readInt, PatternItem.CREATOR);
                            break;
                        default:
                            e.C(parcel, readInt);
                            break;
                    }
                }
                e.k(parcel, end);
                // The assignments run in id order: id 2 goes to field a, id 3 to field c, and so
                // on up to id 10, the pattern list, which goes to field z. A missing pattern
                // leaves z null.
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.a = center;
                circleOptions.c = radius;
                circleOptions.i = strokeWidth;
                circleOptions.u = strokeColor;
                circleOptions.v = fillColor;
                circleOptions.w = zIndex;
                circleOptions.x = visible;
                circleOptions.y = clickable;
                circleOptions.z = strokePattern;
                return circleOptions;
            }
            // Two strings: id 1 feeds the first constructor argument and id 2 the second. Either
            // stays null if absent.
            case 25: {
                int end = e.D(parcel);
                String featureType = null;
                String datasetId = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        featureType = e.g(parcel, readInt);
                    } else if (c != 2) {
                        e.C(parcel, readInt);
                    } else {
                        datasetId = e.g(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new FeatureLayerOptions(featureType, datasetId);
            }
            // All four values are boxed. A missing id leaves null rather than 0, so the
            // constructor can tell an unset colour or width apart from a zero one.
            case 26: {
                int end = e.D(parcel);
                Integer fillColor = null;
                Integer strokeColor = null;
                Float strokeWidth = null;
                Float pointRadius = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        fillColor = e.w(parcel, readInt);
                    } else if (c == 2) {
                        strokeColor = e.w(parcel, readInt);
                    } else if (c == 3) {
                        strokeWidth = e.t(parcel, readInt);
                    } else if (c != 4) {
                        e.C(parcel, readInt);
                    } else {
                        pointRadius = e.t(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new FeatureStyle(fillColor, strokeColor, strokeWidth, pointRadius);
            }
            // Twelve fields with ids 2 to 13 are parsed into locals. They are copied into a
            // default-constructed GroundOverlayOptions after a set of presets.
            case 27: {
                int end = e.D(parcel);
                IBinder imageBinder = null;
                LatLng location = null;
                LatLngBounds latLngBounds = null;
                float width = 0.0f;
                float height = 0.0f;
                float bearing = 0.0f;
                float zIndex = 0.0f;
                boolean visible = false;
                float transparency = 0.0f;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                boolean clickable = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            imageBinder = e.u(parcel, readInt);
                            break;
                        case 3:
                            location = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                            break;
                        case 4:
                            width = e.s(parcel, readInt);
                            break;
                        case 5:
                            height = e.s(parcel, readInt);
                            break;
                        case 6:
                            latLngBounds = (LatLngBounds) e.f(parcel, readInt, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            bearing = e.s(parcel, readInt);
                            break;
                        case '\b':
                            zIndex = e.s(parcel, readInt);
                            break;
                        case '\t':
                            visible = e.p(parcel, readInt);
                            break;
                        case '\n':
                            transparency = e.s(parcel, readInt);
                            break;
                        case 11:
                            anchorU = e.s(parcel, readInt);
                            break;
                        case '\f':
                            anchorV = e.s(parcel, readInt);
                            break;
                        case '\r':
                            clickable = e.p(parcel, readInt);
                            break;
                        default:
                            e.C(parcel, readInt);
                            break;
                    }
                }
                e.k(parcel, end);
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
                groundOverlayOptions.y = true;
                groundOverlayOptions.z = 0.0f;
                groundOverlayOptions.H = 0.5f;
                groundOverlayOptions.I = 0.5f;
                groundOverlayOptions.J = false;
                // The image binder from id 2 goes to asInterface and is wrapped here, with no null
                // test on this path, unlike case 23.
                ObjectWrapper wrapper = BitmapDescriptorStub.asInterface(imageBinder);
                groundOverlayOptions.a = new BitmapDescriptor(wrapper);
                groundOverlayOptions.c = location;
                groundOverlayOptions.i = width;
                groundOverlayOptions.u = height;
                groundOverlayOptions.v = latLngBounds;
                groundOverlayOptions.w = bearing;
                groundOverlayOptions.x = zIndex;
                groundOverlayOptions.y = visible;
                groundOverlayOptions.z = transparency;
                groundOverlayOptions.H = anchorU;
                groundOverlayOptions.I = anchorV;
                groundOverlayOptions.J = clickable;
                return groundOverlayOptions;
            }
            // The southwest corner comes from id 2 and the northeast corner from id 3, each
            // decoded with LatLng.CREATOR and null when missing.
            case 28: {
                int end = e.D(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        southwest = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                    } else if (c != 3) {
                        e.C(parcel, readInt);
                    } else {
                        northeast = (LatLng) e.f(parcel, readInt, LatLng.CREATOR);
                    }
                }
                e.k(parcel, end);
                return new LatLngBounds(southwest, northeast);
            }
            // Reached for index 29 and any unlisted index. It reads latitude from id 2 and
            // longitude from id 3 as doubles, each 0.0 if absent, so an empty field set yields
            // LatLng(0.0, 0.0).
            default: {
                int end = e.D(parcel);
                double latitude = 0.0;
                double longitude = 0.0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        latitude = e.r(parcel, readInt);
                    } else if (c != 3) {
                        e.C(parcel, readInt);
                    } else {
                        longitude = e.r(parcel, readInt);
                    }
                }
                e.k(parcel, end);
                return new LatLng(latitude, longitude);
            }
        }
    }
}
