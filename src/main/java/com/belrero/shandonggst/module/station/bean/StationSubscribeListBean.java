package com.belrero.shandonggst.module.station.bean;

import java.io.Serializable;

/**
 * It declares no fields, so as a Serializable type it carries no state.
 */
public class StationSubscribeListBean implements Serializable {
}
