/*
 * Tags naming the action that entering the home page may perform.
 */
package com.belrero.shandonggst.module.road.model;

/**
 *  进入首页，可能需要执行动作
 */
public enum  ModelEnum {
    NONE,LOCATION,MAP,SMART_REFRESH,USER_REFRESH,WEB
}
