package com.belrero.shandonggst.module.home.bean;

import java.io.Serializable;

/**
 * One search result: type 0 a toll station, 1 a service area, 2 an interchange. Serializable
 * because it travels in an EventMessage and in the road tab's arguments.
 */
public class SearchItemBean implements Serializable {

    private String id;
    private String name;
    private int type;

    public SearchItemBean(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
