package com.amplifyframework.datastore.generated.model;

/**
 * 
 *             Device type, can be NVR, NVR Channel, Camera, IP Speaker, POE Switch or
 *             Unknown
 *         
 */
public enum DeviceType {
    /**
     * name() and valueOf() use these exact spellings, including mixed case such as poeSwitch.
     */
    unknownDevice,
    camera,
    nvr,
    nvrchannel,
    ipspeaker,
    poeSwitch
}
