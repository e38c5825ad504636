package com.telvelia.vortex.common.amplifyContent

/**
 * Declares no members, so implementing it requires no overrides.
 */
public interface Backend {

}
