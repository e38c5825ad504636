/*
 * Open base type for every camera control payload that PTZ publishes.
 */
package com.telvelia.vortex.device

open class Command
