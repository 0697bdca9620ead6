package parsing;

/**
 * A failure to read the data of an answer; ApiExceptionHandle shows it as a parse error.
 */
public class DataParseException extends RuntimeException {
}
