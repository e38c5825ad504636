package com.telvelia.vortex.common.timeline

data class TimelineInfo(
    var width: Float = 0f,
    var widthPerCalibration: Float = 0f,
) {
    var minutesPerCalibration: Long = 5

    fun getVisibleCalibration(): Int = (width / widthPerCalibration).toInt()

    fun getSecondsPerCalibration(): Long = minutesPerCalibration * 60

    /**
     * Example: width 1000 and spacing 100 give 10 visible, 21 total and a first x of -500.
     */
    fun getTotalCalibration(): Int = getVisibleCalibration() * 2 + 1

    fun getFirstCalibrationDefaultX(): Float =
        (width * 0.5f) - (getVisibleCalibration() * widthPerCalibration)
}
