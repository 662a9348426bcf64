/*
 * Grid event for a running task, holding only job and task ids.
 */
package ralderex.event;

public class EventRunning extends GridEvent
{
    public EventRunning()
    {
        super();
    }
    
    public EventRunning(String jid, String tid)
    {
        super(jid, tid);
    }
}
