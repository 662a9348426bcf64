/*
 * Grid event for a queued task, with optional error text. GridEvent.fromXML rebuilds it with the
 * no-argument constructor.
 */
package ralderex.event;

public class EventQueued extends GridEvent
{
    public EventQueued()
    {
        super();
    }
    
    public EventQueued(String jid, String tid)
    {
        super(jid, tid, null);
    }
    
    public EventQueued(String jid, String tid, String error)
    {
        super(jid, tid, error);
    }
}
