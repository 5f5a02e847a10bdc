package com.solbetec.proform4;

/**
 * Sticky EventBus message that carries the report number from FragmentOne to the other tabs and
 * the device forms.
 */
public class MessageEvent {
    private final String data;

    public MessageEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
