/*
 * Lists clothing colors, each with a label string and either an icon or a color resource. Any has
 * only an icon and a null color, and every other constant has a color and a null icon, so code
 * that draws them must check which one is set.
 */
package com.telvelia.vortex.deepsearch.schema

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.R

enum class ClothingColor(@StringRes val stringResourceId: Int, @DrawableRes val imageResourceId: Int?, @ColorRes val colorResourceId: Int?) {
    Any(stringResourceId = R.string.Any, imageResourceId = R.drawable.icon_general_category_line, colorResourceId = null),
    /**
     * Each JSON string equals the constant name, which is also what Attributes writes to a Parcel.
     */
    @SerializedName("Red")
    Red(stringResourceId = R.string.Red, imageResourceId = null, colorResourceId = R.color.Red),
    @SerializedName("Orange")
    Orange(stringResourceId = R.string.Orange, imageResourceId = null, colorResourceId = R.color.Orange),
    @SerializedName("Yellow")
    Yellow(stringResourceId = R.string.Yellow, imageResourceId = null, colorResourceId = R.color.Yellow),
    @SerializedName("Green")
    Green(stringResourceId = R.string.Green, imageResourceId = null, colorResourceId = R.color.Green),
    @SerializedName("Blue")
    Blue(stringResourceId = R.string.Blue, imageResourceId = null, colorResourceId = R.color.Blue),
    @SerializedName("Purple")
    Purple(stringResourceId = R.string.Purple, imageResourceId = null, colorResourceId = R.color.Purple),
    @SerializedName("Pink")
    Pink(stringResourceId = R.string.Pink, imageResourceId = null, colorResourceId = R.color.Pink),
    @SerializedName("Gray")
    Gray(stringResourceId = R.string.Gray, imageResourceId = null, colorResourceId = R.color.Gray),
    @SerializedName("Brown")
    Brown(stringResourceId = R.string.Brown, imageResourceId = null, colorResourceId = R.color.Brown),
    /**
     * White and Black use the lowercase white and black color resources, unlike the other
     * constants.
     */
    @SerializedName("White")
    White(stringResourceId = R.string.White, imageResourceId = null, colorResourceId = R.color.white),
    @SerializedName("Black")
    Black(stringResourceId = R.string.Black, imageResourceId = null, colorResourceId = R.color.black),
}
