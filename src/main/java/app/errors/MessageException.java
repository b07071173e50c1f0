package app.errors;

import com.google.android.gms.common.internal.Preconditions;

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
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        return message;
    }
}
