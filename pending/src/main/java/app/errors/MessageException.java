package app.errors;

import checks.Checks;

/**
 * Exception that requires a non-empty message.
 */
public final class MessageException extends Exception {

    public MessageException(String message) {
        super(requireMessage(message));
    }

    public MessageException(String message, Exception cause) {
        super(requireMessage(message), cause);
    }

    // Validates the message before it is handed to the superclass.
    private static String requireMessage(String message) {
        Checks.requireNotEmpty("Provided message must not be empty.", message);
        return message;
    }
}
