/*
 * Holds the key names for event-tracking data as string constants, each equal to its own name, so
 * every caller uses one spelling.
 */
package com.belrero.shandonggst.module.event.data

class EventTrackingBundle {
    companion object {
        //类型
        const val type = "type"
        //类型id
        const val typeId = "typeId"
        //表名
        const val tableName = "tableName"
        //页面地址
        const val pageUrl = "pageUrl"
        //驻留时长
        const val stayTime = "stayTime"
        //总数
        const val totalCount = "totalCount"
        //模块字段
        const val module = "module"
    }
}
