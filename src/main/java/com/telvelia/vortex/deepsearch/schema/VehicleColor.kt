/*
 * Lists the vehicle colors, each with a display-string resource and either an icon or a color
 * resource. Gson reads the colored constants from JSON through their @SerializedName values.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.R

/**
 * imageResourceId and colorResourceId are both nullable, and exactly one of them is set per
 * constant, so UI code must check each for null before loading it.
 */
enum class VehicleColor (val stringResourceId: Int, val imageResourceId: Int?, val colorResourceId: Int?){
  Any(stringResourceId = R.string.Any, imageResourceId = R.drawable.icon_general_category_line, colorResourceId = null),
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
  @SerializedName("Gray")
  Gray(stringResourceId = R.string.Gray, imageResourceId = null, colorResourceId = R.color.Gray),
  @SerializedName("Brown")
  Brown(stringResourceId = R.string.Brown, imageResourceId = null, colorResourceId = R.color.Brown),
  @SerializedName("White")
  White(stringResourceId = R.string.White, imageResourceId = null, colorResourceId = R.color.white),
  @SerializedName("Black")
  Black(stringResourceId = R.string.Black, imageResourceId = null, colorResourceId = R.color.black)
}
