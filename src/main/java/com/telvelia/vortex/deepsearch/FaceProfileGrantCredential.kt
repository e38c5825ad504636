package com.telvelia.vortex.deepsearch

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

/*
{
  "statusCode": 200,
  "body": {
    "AccessKeyId": "<access-key-id>",
    "SecretAccessKey": "<secret-access-key>",
    "SessionToken": "<session-token>"
  }
}
* */
@StabilityInferred(parameters = 1)
data class FaceProfileGrantCredential(
    @SerializedName("AccessKeyId") val accessKeyID: String,
    @SerializedName("SecretAccessKey") val secretAccessKey: String,
    @SerializedName("SessionToken") val sessionToken: String
)
