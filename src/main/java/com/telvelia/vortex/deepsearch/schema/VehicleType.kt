/*
 * Lists the vehicle types, each with a display string and an icon drawable, with Gson names for
 * all but Any.
 */
package com.telvelia.vortex.deepsearch.schema

import com.google.gson.annotations.SerializedName
import com.telvelia.vortex.R

enum class VehicleType(val stringResourceId: Int, val imageResourceId: Int) {
  Any(R.string.Any, R.drawable.icon_general_category_line),
  @SerializedName("Car")
  Car(R.string.Car, R.drawable.icon_general_car_line),
  @SerializedName("Truck")
  Truck(R.string.Truck, R.drawable.icon_general_truck_line),
  @SerializedName("Bus")
  Bus(R.string.Bus, R.drawable.icon_general_bus_line),
  @SerializedName("Motorcycle")
  Motorcycle(R.string.Motorcycle, R.drawable.icon_general_motor_line),
  @SerializedName("Bicycle")
  Bicycle(R.string.Bicycle, R.drawable.icon_general_bike_line),
}
