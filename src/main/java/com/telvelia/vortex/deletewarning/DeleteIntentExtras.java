/*
 * Reads the delete type and device key from an Intent's extras, using the class-typed extra
 * lookups.
 */
package com.telvelia.vortex.deletewarning;

import android.content.Intent;

import com.telvelia.vortex.DevicePrimaryKey2;

import java.io.Serializable;

public abstract class DeleteIntentExtras {

    public static DeleteType getDeleteType(Intent intent) {
        // Returns null when the "deleteType" extra is absent; this typed overload exists only on
        // API 33 and later.
        return intent.getSerializableExtra("deleteType", DeleteType.class);
    }

    public static DevicePrimaryKey2 getDevicePrimaryKey(Intent intent) {
        return intent.getParcelableExtra("devicePK", DevicePrimaryKey2.class);
    }
}
