/*
 * Converts a loosely typed result into a LuckyDrawEntity by round-tripping it through JSON text.
 */
package com.example.appshell.entity

import com.example.appshell.activity.LuckyDrawEntity
import com.example.appshell.utils.gson.JsonUtils

/**
 * Turns a gateway RESULT that Gson read as plain maps and lists into the lucky-draw entity.
 */
fun entityData(data: Any?): LuckyDrawEntity? {
    if (data == null || data is LuckyDrawEntity) {
        return data as LuckyDrawEntity?
    }
    // Any other shape is serialized and then parsed, so its matching keys fill the entity's
    // fields.
    return JsonUtils.toObject(JsonUtils.toJson(data), LuckyDrawEntity::class.java)
}
