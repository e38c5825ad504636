/*
 * Defines three shared text styles as composable getters, because each one reads its colour from a
 * colour resource, and that lookup needs a composition. A new TextStyle is built on every read
 * instead of being stored once.
 */
package com.telvelia.vortex.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * Body copy style: 16sp text on a 24sp line with 0.5sp letter spacing, start-aligned, in the
 * text02 colour.
 */
@get:Composable
val Body1: TextStyle
    get() = TextStyle(
        color = colorResource(id = R.color.text02),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.5.sp,
        textAlign = TextAlign.Start,
        lineHeight = 24.sp
    )

/**
 * This is the only style here that sets neither letter spacing nor alignment, so both fall back to
 * the TextStyle defaults; the text is 12sp on a 16sp line.
 */
@get:Composable
val Caption1Regular: TextStyle
    get() = TextStyle(
        color = colorResource(id = R.color.text01),
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 16.sp
    )

/**
 * No line height is set, so it comes from the font and platform defaults rather than a fixed
 * value.
 */
@get:Composable
val H6: TextStyle
    get() = TextStyle(
        color = colorResource(id = R.color.text01),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.15.sp,
        textAlign = TextAlign.Start
    )
