/*
 * Status reply holding a nullable VolumeIssue value as its only field.
 */
package com.telvelia.vortex.device

open class StatusSubRes(val status: VolumeIssue?) {

}
