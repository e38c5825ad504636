package com.telvelia.vortex.common.timeline

/**
 * Works out tick counts and positions from the view width and tick spacing.
 */
data class TimelineInfo(
    var width: Float = 0f,
    var widthPerCalibration: Float = 0f,
) {
    var minutesPerCalibration: Long = 5

    val visibleCalibration: Int get() = (width / widthPerCalibration).toInt()

    val secondsPerCalibration: Long get() = minutesPerCalibration * 60

    val totalCalibration: Int get() = visibleCalibration * 2 + 1

    /**
     * For example, a width of 1000 and a spacing of 100 give 10 visible ticks, 21 in total, and a
     * first x of -500.
     */
    val firstCalibrationDefaultX: Float
        get() = (width * 0.5f) - (visibleCalibration * widthPerCalibration)
}
