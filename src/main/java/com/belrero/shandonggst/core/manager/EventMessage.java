/*
 * Event payload with no setters. Each constructor sets the code and, optionally, a message and an
 * object, leaving the rest null; only the code and the object have getters.
 */
package com.belrero.shandonggst.core.manager;

/**
 * EventBus 传递的消息：事件码，可选的说明文字和附带对象
 */
public class EventMessage {

    private EventMessageCode code;
    private String message;
    private Object object;

    public EventMessage(EventMessageCode code) {
        this.code = code;
    }

    public EventMessage(EventMessageCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public EventMessage(EventMessageCode code, String message, Object object) {
        this.code = code;
        this.message = message;
        this.object = object;
    }

    public EventMessageCode getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
