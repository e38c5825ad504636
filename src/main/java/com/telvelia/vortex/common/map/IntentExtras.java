/*
 * Reads typed extras from Bundles and Intents and starts a reverse geocode, as static helpers with
 * no state of their own. Each getter passes a fixed key and the expected class to the platform's
 * class-checked accessor and returns the result unchanged, so callers cast it themselves. None of
 * the getters check whether the key is present.
 */
package com.telvelia.vortex.common.map;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;

import com.telvelia.vortex.common.DeviceItem;
import com.telvelia.vortex.common.DevicePrimaryKey;
import com.telvelia.vortex.deepsearch.model.DeepSearchFilter;
import com.telvelia.vortex.licensewarning.LicenseInfo;
import com.telvelia.vortex.main.message.PushMessageInfo;
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo;
import com.telvelia.vortex.playbackrangepicker.ActionType;
import com.telvelia.vortex.singlechannel.StartFrom;
import com.telvelia.vortex.singlechannel.VideoQualityType;

import java.io.Serializable;

public abstract class IntentExtras {
    public static Object[] getDevices(Bundle bundle) {
        return bundle.getParcelableArray("devices", DeviceItem.class);
    }

    /**
     * Shares the "selection" key with getSelectedDevices; the caller chooses whether the stored
     * array is read as device keys or as device items.
     */
    public static Object[] getSelectedDeviceKeys(Bundle bundle) {
        return bundle.getParcelableArray("selection", DevicePrimaryKey.class);
    }

    public static Object[] getSelectedDevices(Bundle bundle) {
        return bundle.getParcelableArray("selection", DeviceItem.class);
    }

    public static Object getPendingIntent(Intent intent) {
        return intent.getParcelableExtra("pending", Intent.class);
    }

    public static Object getLicenseInfo(Intent intent) {
        return intent.getParcelableExtra("licenseInfo", LicenseInfo.class);
    }

    public static Object getMultiChannelsInfo(Intent intent) {
        return intent.getParcelableExtra("multiChannelsInfo", MultiChannelsInfo.class);
    }

    /**
     * Quality, action type and start point are stored as Serializable extras rather than
     * Parcelable ones, so they are read with the serializable accessor.
     */
    public static Serializable getVideoQuality(Intent intent) {
        return intent.getSerializableExtra("quality", VideoQualityType.class);
    }

    public static Serializable getActionType(Intent intent) {
        return intent.getSerializableExtra("actionType", ActionType.class);
    }

    public static Object getPushNotificationInfo(Intent intent) {
        return intent.getParcelableExtra("pushNotificationInfo", PushMessageInfo.class);
    }

    public static Object getDeepSearchFilter(Intent intent) {
        return intent.getParcelableExtra("deepSearchFilter", DeepSearchFilter.class);
    }

    public static Serializable getStartFrom(Intent intent) {
        return intent.getSerializableExtra("startFrom", StartFrom.class);
    }

    /**
     * Asks for at most one address for the coordinates; the result comes back later through the
     * listener, not as a return value.
     */
    public static void requestReverseGeocode(Geocoder geocoder, double latitude, double longitude, Geocoder.GeocodeListener geocodeListener) {
        geocoder.getFromLocation(latitude, longitude, 1, geocodeListener);
    }
}
