/*
 * Gson type token that keeps the Response<VideoSetting> generic argument available at runtime.
 */
package com.telvelia.vortex.odysseysdk

import com.google.gson.reflect.TypeToken
import com.telvelia.vortex.camerasetting.Response
import com.telvelia.vortex.camerasetting.VideoSetting

internal class SetVideoInGeneralResponseType : TypeToken<Response<VideoSetting>?>()
