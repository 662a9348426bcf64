/*
 * Grid event for a finished task. It adds an end time, a start time and an exit status to the job
 * and task ids held by GridEvent. GridEvent.toXML writes only the end time and exit status, so the
 * start time is lost when an event goes through XML and back.
 */
package ralderex.event;

public class EventFinished extends GridEvent
{
    private int m_exit_status;
    private long m_start_time;
    private long m_end_time;
    
    public EventFinished()
    {
        super();
        
        m_end_time = 0;
        // This is the default when no status is given. GridEvent.fromXML keeps it if the
        // exitStatus attribute is absent.
        m_exit_status = -1000;
    }
    
    public EventFinished(String jid, String tid, long end_time, int exit_status)
    {
        // The start time stays at its field default of 0 here.
        super(jid, tid);
        
        m_end_time = end_time;
        m_exit_status = exit_status;
    }
    
    public EventFinished(String jid, String tid, long end_time, long start_time, int exit_status)
    {
        super( jid, tid);
        
        m_end_time = end_time;
        m_start_time = start_time;
        m_exit_status = exit_status;
    }
    
    
    public void setEndTime(long end_time)
    {
        m_end_time = end_time;
    }
    
    public void setStartTime(long start_time)
    {
        m_start_time = start_time;
    }
    
    public void setExitStatus(int exit_status)
    {
        m_exit_status = exit_status;
    }
    
    public long getEndTime()
    {
        return m_end_time;
    }
    
    public long getStartTime()
    {
        return m_start_time;
    }
    
    public int getExitStatus()
    {
        return m_exit_status;
    }
}
