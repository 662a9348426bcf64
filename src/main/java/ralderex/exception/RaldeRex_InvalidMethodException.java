/*
 * Checked exception that holds only a message, passed to Exception.
 */
package ralderex.exception;

public class RaldeRex_InvalidMethodException extends Exception
{
    public RaldeRex_InvalidMethodException(String err)
    {
        super(err);
    }
}
