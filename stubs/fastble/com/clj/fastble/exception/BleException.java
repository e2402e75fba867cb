// Stand-in for FastBle (com.clj.fastble): the error handed to connect/notify callbacks, written from the app's callers.
package com.clj.fastble.exception;

public class BleException extends Exception {

    public BleException(String message) {
        super(message);
    }
}
