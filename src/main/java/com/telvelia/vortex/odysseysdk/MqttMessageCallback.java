/*
 * Adapts AWS IoT MQTT message delivery to MqttManager handlers, carrying the manager and a Kotlin
 * callback captured at construction. For each arriving message, the topic and payload bytes go,
 * with both captured values, to the relay-answer handler for type 0 or to the relay-ICE-candidate
 * handler for any other type.
 */
package com.telvelia.vortex.odysseysdk;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;

import kotlin.jvm.functions.Function1;

public final class MqttMessageCallback implements AWSIotMqttNewMessageCallback {
    public final int type;
    public final MqttManager manager;
    public final Function1 callback;

    public MqttMessageCallback(MqttManager mqttManager, Function1 function1, int i) {
        this.type = i;
        this.manager = mqttManager;
        this.callback = function1;
    }

    @Override // com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
    public final void onMessageArrived(String str, byte[] bArr) {
        int i = this.type;
        Function1 function1 = this.callback;
        MqttManager mqttManager = this.manager;
        switch (i) {
            case 0:
                MqttManager.registerRelayAnswer$lambda$12(mqttManager, function1, str, bArr);
                return;
            default:
                MqttManager.registerRelayIceCandidate$lambda$18(mqttManager, function1, str, bArr);
                return;
        }
    }
}
