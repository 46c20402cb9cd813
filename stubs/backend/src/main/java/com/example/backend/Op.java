// Part of the stand-in for the app's backend (see BackendServer).
package com.example.backend;

import com.google.gson.JsonElement;

/** One backend operation: computes its payload from the request and the state, or refuses. */
interface Op {
    JsonElement run(Req r) throws Refusal;
}
