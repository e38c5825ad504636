/*
 * Snap intervals in seconds for thumbnail times; free-plan NVR channels use the coarser one.
 */
@file:JvmName("ThumbnailManagerKt")

package com.telvelia.vortex.common.thumbnail

const val NVR_CHANNEL_FREE_PLAN_THUMBNAIL_INTERVAL = 60
const val THUMBNAIL_INTERVAL = 20
