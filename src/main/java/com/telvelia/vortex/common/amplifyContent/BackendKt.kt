package com.telvelia.vortex.common.amplifyContent

import com.google.gson.Gson
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.main.message.MessageFilter

/**
 * Joins each entry as key:value with comma-newline separators, then wraps the result in braces, so
 * {a=1, b=2} gives "{\na:1,\nb:2\n}". An empty map yields the empty string, not "{}".
 */
fun Backend.Companion.toDocumentString(map: Map<String, String>): String {
    var document = ""
    if (map.isNotEmpty()) {
        // The separator is left out while the accumulator is still empty, so the first entry gets
        // no leading comma.
        document = map.asIterable().fold(document) {
                result, item ->
            result + (if(result.isEmpty()) "" else ",\n") + "${item.key}:${item.value}"
        }
        document = "{\n" + document + "\n}"
    }
    return document
}

fun MessageFilter.documentString(): String {
    val conditions = mutableMapOf<String, String>()

    val types = mutableListOf<String>()
    type.forEach { types.add(it.key) }
    // Gson writes the key list as a JSON array such as ["a","b"], so it arrives already quoted.
    conditions["triggerType"] = Gson().toJson(types)

    if (this.source.isNotEmpty()) {
        // Builds an array literal by appending one brace object per source to the opening bracket.
        conditions["source"] = this.source.fold("[", operation = { sum, item ->
            "$sum{ derivant : \"${item.derivant}\", thingName : \"${item.thingName}\" },"
        }) + "]"
    }

    val time = start
    if (time != null) {
        val stamp = end
        // Times are quoted epoch seconds, and end is written only when it is set. An end with no
        // start adds nothing.
        conditions["time"] = if (stamp != null) { "{start:\"${time.epochSecond}\",end:\"${stamp.epochSecond}\"}" } else { "{start:\"${time.epochSecond}\"}" }
    }
    return Backend.toDocumentString(conditions)
}

fun MessageFilter.toAccessVariable(): Map<String, Any> {
    val variables = mutableMapOf<String, Any>()

    val types = mutableListOf<String>()
    // A type with subtypes contributes only its subtype keys, so a type with two subtypes adds two
    // keys and not its own.
    type.forEach { type ->
        if (type.subTypes.isNotEmpty()) {
            type.subTypes.forEach { subType ->
                types.add(subType.key)
            }
        } else {
            types.add(type.key)
        }
    }
    variables["triggerType"] = types.toList()

    if (this.source.isNotEmpty()) {
        variables["source"] = this.source.fold("[", operation = { sum, item ->
            "$sum{ derivant : \"${item.derivant}\", thingName : \"${item.thingName}\" },"
        }) + "]"
    }

    val time = start
    if (time != null) {
        // Unlike the other two shapes, times here use the toString() form of start and end.
        val range = mutableMapOf<String, Any>("start" to time.toString())

        val stamp = end
        if (stamp != null) {
            range["end"] = stamp.toString()
        }

        variables["time"] = range
    }

    if (this.triggerSources.isNotEmpty()) {
        // sourceType and sourceId are written without quotes, with sourceId wrapped in brackets.
        variables["triggerSources"] = this.triggerSources.fold("[", operation = { sum, item ->
            "$sum{ sourceType : ${item.sourceType}, sourceId : [${item.sourceId}] },"
        }) + "]"
    }

    if (this.groupItems.isNotEmpty()) {
        // DeviceManager first expands the group items into devices, and each device is then
        // written as an object.
        variables["bindingDevices"] = DeviceManager.shared().generateDeviceListByGroups(this.groupItems).fold("[", operation = { sum, item ->
            "$sum{ thingName : \"${item.thingName}\", derivant : \"${item.derivant}\" },"
        }) + "]"
    }

    return variables
}

fun MessageFilter.toVariables(): Map<String, Any> {
    val variables = mutableMapOf<String, Any>()

    val types = mutableListOf<String>()
    type.forEach { types.add("${it.key}") }
    variables["triggerType"] = types.toList()

    if (this.source.isNotEmpty()) {
        // Pairs each source's thingName and derivant, then maps each pair to a two-key map, giving
        // a list of maps.
        variables["source"] = this.source.map {
            "${it.thingName}" to
            "${it.derivant}" }.map { m ->
                mapOf("thingName" to m.first, "derivant" to m.second)
        }.toList()
    }

    val time = start
    if (time != null) {
        // Times stay as Long epoch seconds under start and, if set, end.
        val range = mutableMapOf<String, Long>("start" to time.epochSecond)

        val stamp = end
        if (stamp != null) {
            range["end"] = stamp.epochSecond
        }

        variables["time"] = range
    }

    return variables
}
