/*
 * Defines an exception with a fixed message that carries no other data.
 */
package com.telvelia.vortex.playbackrangepicker

class ExportTooMany : Exception("export too many")
