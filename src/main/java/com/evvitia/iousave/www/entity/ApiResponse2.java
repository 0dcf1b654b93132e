/*
 * Generic envelope that pairs an error string and a request id with a payload of type T. The class
 * and its accessors are final, and nothing ties error to payload, so callers must check both.
 */
package com.evvitia.iousave.www.entity;

public final class ApiResponse2<T> {

    private String error;

    private String requestId;

    private T payload;
    public final String getError() {
        return this.error;
    }

    public final void setError(String error) {
        this.error = error;
    }


    public final String getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final T getPayload() {
        return this.payload;
    }

    public final void setPayload(T payload) {
        this.payload = payload;
    }

}
