package obj.fork.laika;

/**
 * Exception raised by the data backend.
 */
public class LaikaDataBackendException extends Exception
{

    /** explaining message for this exception */
    private String msg = "generic data backend exception";

	/**
	 * Creates a new instance.
	 */
    public LaikaDataBackendException(String message)
    {
        // The only constructor overwrites the default text, so getMessage returns exactly the
        // given message, even null.
        msg = message;
    }

	/**
	 * Returns the message for this exception.
	 */
    public String getMessage()
    {
        return msg;
    }
}
