/*
 * Unchecked marker exception with no message or fields, caught by its type alone.
 */
package com.garrivio.novelenders.api.exception;

public class EmptyAdIdException extends RuntimeException {
}
