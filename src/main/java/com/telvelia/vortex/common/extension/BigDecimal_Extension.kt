package com.telvelia.vortex.common.extension

import java.math.BigDecimal
import java.math.RoundingMode

// Rounds to this decimal's scale, so a non-terminating quotient doesn't throw an ArithmeticException.
operator fun BigDecimal.div(i: Int) = divide(BigDecimal(i), RoundingMode.HALF_EVEN)

/**
 * Always two decimal places; a zero divisor still throws ArithmeticException.
 */
fun BigDecimal.div2(divisor: BigDecimal) = this.divide(divisor, 2, RoundingMode.HALF_EVEN)

/**
 * BigDecimal(Double) keeps the exact binary value, so 2.675.roundTo(2) gives 2.67.
 */
fun Double.roundTo(i: Int) = BigDecimal(this).setScale(i, RoundingMode.HALF_UP).toDouble()
