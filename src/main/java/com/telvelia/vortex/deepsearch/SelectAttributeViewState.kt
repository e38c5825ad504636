/*
 * Holds six mutable attribute selections for people and vehicles, each defaulting to its Any
 * entry; they are plain vars, not Compose state, so changing one does not trigger recomposition.
 */
package com.telvelia.vortex.deepsearch

import com.telvelia.vortex.deepsearch.schema.Age
import com.telvelia.vortex.deepsearch.schema.ClothingColor
import com.telvelia.vortex.deepsearch.schema.Gender
import com.telvelia.vortex.deepsearch.schema.VehicleColor
import com.telvelia.vortex.deepsearch.schema.VehicleType

class SelectAttributeViewState(
    var gender: Gender = Gender.Any,
    var age: Age = Age.Any,
    var upperClothingColor: ClothingColor = ClothingColor.Any,
    var lowerClothingColor: ClothingColor = ClothingColor.Any,
    var vehicleType: VehicleType = VehicleType.Any,
    var vehicleColor: VehicleColor = VehicleColor.Any
)
