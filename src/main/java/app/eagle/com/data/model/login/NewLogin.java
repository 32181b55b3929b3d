package app.eagle.com.data.model.login;

/**
 * The answer to an activation: status 100 when activated; the message tells the expiry, or the
 * error.
 */
public class NewLogin {
    /**
     * Primitive int: a missing status reads as 0, never as 100.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
