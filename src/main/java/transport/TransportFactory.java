package transport;

/**
 * TransportFactory creates a Transport instance.
 */
public interface TransportFactory {
    <T> Transport<T> getTransport(
            String name,
            Class<T> payloadType,
            Encoding payloadEncoding,
            Transformer<T, byte[]> payloadTransformer);
}
