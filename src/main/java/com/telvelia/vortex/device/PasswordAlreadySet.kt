/*
 * Exception whose message reports that a password is already set.
 */
package com.telvelia.vortex.device

class PasswordAlreadySet : Exception("password already setted")
