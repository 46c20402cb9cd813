// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

/** A refusal the app checks: MESSAGE_CODE (or the direct code) plus its text. */
final class Refusal extends Exception {
    static final String TOKEN_INVALID = "100001";

    final String code;

    Refusal(String code, String text) {
        super(text);
        this.code = code;
    }

    Refusal(String text) {
        this("0", text);
    }
}
