/*
 * Round-trips one task's queued, running and finished events through toXML and GridEvent.fromXML,
 * printing each event's XML followed by the decoded type, ids, error and, for a finished event,
 * its end time and exit status.
 */
import ralderex.event.EventFinished;
import ralderex.event.EventQueued;
import ralderex.event.EventRunning;
import ralderex.event.GridEvent;

/**
 * Builds the three events for one task, prints each one's XML and what fromXML reads back.
 * Arguments: job id, task id, exit status.
 */
public class EventExample
{
    public static void main(String[] args)
    {
        // Fewer than three arguments, or a non-numeric third one, ends main with an exception
        // before any event is built.
        String jid = args[0];
        String tid = args[1];
        int exit_status = Integer.parseInt(args[2]);
        
        GridEvent[] events = {
            new EventQueued(jid, tid),
            new EventRunning(jid, tid),
            new EventFinished(jid, tid, System.currentTimeMillis(), exit_status)
        };
        
        for(GridEvent ge : events)
        {
            String xml = ge.toXML();
            System.out.print(xml);
            
            GridEvent back = GridEvent.fromXML(xml);
            System.out.print("  read back: " + back.getClass().getSimpleName() + " job="
                    + back.getJobId() + " task=" + back.getTaskId() + " error=" + back.getError());
            // Only the finished event has end time and exit status, so the cast is guarded by
            // instanceof.
            if(back instanceof EventFinished)
            {
                EventFinished ef = (EventFinished)back;
                System.out.print(" endTime=" + ef.getEndTime() + " exitStatus=" + ef.getExitStatus());
            }
            // Everything before this uses print, so the finished-only fields join the same line
            // and println closes it.
            System.out.println();
        }
    }
}
