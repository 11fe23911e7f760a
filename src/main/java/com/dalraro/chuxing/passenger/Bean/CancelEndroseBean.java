/*
 * Reply to cancelling a ticket change, holding just its message.
 */
package com.dalraro.chuxing.passenger.Bean;

public class CancelEndroseBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
