/*
 * Checks that GridEvent.fromXML rebuilds each event subclass from its own toXML output, and pins
 * down the edge cases: start time is not carried over, empty strings are dropped and read back as
 * null, malformed, DOCTYPE-bearing or base-type XML yields null, missing finished attributes keep
 * defaults, and a non-numeric exit status throws.
 */
package ralderex.event;

import static org.junit.Assert.*;

import org.junit.Test;

public class GridEventTest
{
    /**
     * Opening of a finished-event element with its end left off, so each test appends only the
     * attributes it needs.
     */
    private static final String FINISHED = "<gridEvent type=\"ralderex.event.EventFinished\"";
    
    @Test
    public void queuedEventRoundTripsWithError()
    {
        GridEvent ge = GridEvent.fromXML(new EventQueued("job1", "task1", "no slot").toXML());
        
        assertTrue(ge instanceof EventQueued);
        assertEquals("job1", ge.getJobId());
        assertEquals("task1", ge.getTaskId());
        assertEquals("no slot", ge.getError());
        assertTrue(ge.hasError());
    }
    
    @Test
    public void runningEventRoundTripsIds()
    {
        GridEvent ge = GridEvent.fromXML(new EventRunning("job1", "task2").toXML());
        
        assertTrue(ge instanceof EventRunning);
        assertEquals("job1", ge.getJobId());
        assertEquals("task2", ge.getTaskId());
        assertFalse(ge.hasError());
    }
    
    @Test
    public void finishedEventRoundTripsEndTimeAndExitStatusButNotStartTime()
    {
        // End time 2000 is passed before start time 1000, and only the end time survives the round
        // trip, so start time reads back as 0.
        String xml = new EventFinished("job1", "task3", 2000L, 1000L, 3).toXML();
        EventFinished ef = (EventFinished)GridEvent.fromXML(xml);
        
        assertEquals("job1", ef.getJobId());
        assertEquals("task3", ef.getTaskId());
        assertEquals(2000L, ef.getEndTime());
        assertEquals(3, ef.getExitStatus());
        assertEquals(0L, ef.getStartTime());
    }
    
    @Test
    public void badInputReadsAsNull()
    {
        // A truncated tag, a DOCTYPE declaration and a type naming the base class each read as
        // null rather than throwing.
        assertNull(GridEvent.fromXML("<gridEvent type=\"ralderex.event.EventRunning\""));
        assertNull(GridEvent.fromXML("<!DOCTYPE gridEvent>"
                + "<gridEvent type=\"ralderex.event.EventRunning\" jobId=\"j\"/>"));
        assertNull(GridEvent.fromXML("<gridEvent type=\"ralderex.event.GridEvent\" jobId=\"j\"/>"));
    }
    
    @Test
    public void emptyValuesAreLeftOutAndReadBackAsNull()
    {
        EventQueued eq = new EventQueued("", "", "");
        // An empty error string still counts as an error before serialization, yet after the round
        // trip hasError is false.
        assertTrue(eq.hasError());
        
        GridEvent ge = GridEvent.fromXML(eq.toXML());
        
        assertNull(ge.getJobId());
        assertNull(ge.getTaskId());
        assertNull(ge.getError());
        assertFalse(ge.hasError());
    }
    
    @Test
    public void finishedAttributesMissingFromXmlKeepDefaults()
    {
        EventFinished ef = (EventFinished)GridEvent.fromXML(FINISHED + " jobId=\"j\"/>");
        
        assertEquals(0L, ef.getEndTime());
        assertEquals(-1000, ef.getExitStatus());
    }
    
    @Test(expected = NumberFormatException.class)
    public void nonNumericExitStatusThrows()
    {
        // Unlike malformed XML, a bad number is not turned into null but propagates out of
        // fromXML.
        GridEvent.fromXML(FINISHED + " exitStatus=\"failed\"/>");
    }
}
