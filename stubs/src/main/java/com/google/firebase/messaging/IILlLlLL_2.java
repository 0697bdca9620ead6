// Stand-in for Firebase Messaging's RPC client (relocated; not on the build's class path): the
// service reply it gets is turned into a token by its continuation.
package com.google.firebase.messaging;

public final class IILlLlLL_2 {
}
