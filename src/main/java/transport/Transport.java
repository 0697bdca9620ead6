/*
 * Typed handle for payloads of type T, with no methods; TransportFactory returns it.
 */
package transport;

public interface Transport<T> {
}
