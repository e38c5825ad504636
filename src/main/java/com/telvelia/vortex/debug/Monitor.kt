package com.telvelia.vortex.debug

import com.telvelia.vortex.StreamControllerJniWrapper

class Monitor {
  companion object {
    // Makes sure StreamControllerJniWrapper is initialized before any native call
    init { StreamControllerJniWrapper }

    fun enable(enable: Boolean) {
      nativeEnable(enable)
    }

    @JvmStatic
    external fun nativeEnable(enable: Boolean)
  }
}
