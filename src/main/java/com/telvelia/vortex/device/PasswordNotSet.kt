/*
 * Exception whose message reports that no password has been set.
 */
package com.telvelia.vortex.device

class PasswordNotSet : Exception("password not set")
