package transport;

/**
 * A interface for encapsulating transformation of typed data.
 */
public interface Transformer<T, U> {
  /**
   * TransportFactory uses this with U as byte[] to turn payloads into bytes.
   */
  U apply(T input);
}
