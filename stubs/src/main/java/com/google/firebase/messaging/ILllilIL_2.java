// Stand-in for a renamed Firebase Messaging internal (firebase-messaging): an operation that
// produces a result (such as a token) on a background thread, whose result or failure completes
// a task. Nothing here talks to Firebase.
package com.google.firebase.messaging;

public interface ILllilIL_2 {
    Object iII1lliI1LL1() throws Exception;
}
