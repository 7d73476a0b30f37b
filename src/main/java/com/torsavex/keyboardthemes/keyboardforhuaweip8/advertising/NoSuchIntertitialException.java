/*
 * A checked exception that carries only a message string.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

public class NoSuchIntertitialException extends Exception {
    private static final long serialVersionUID = 1L;

    public NoSuchIntertitialException(String message) {
        super(message);
    }

}
