/*
 * Base grid event holding a job id, a task id and optional error text, with XML conversion for it
 * and its three subclasses. toXML writes one gridEvent element whose type attribute is the runtime
 * class name. fromXML reads that name to choose which subclass to build, then copies the common
 * attributes back onto it.
 */
package ralderex.event;

import java.io.StringReader;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class GridEvent
{
    private String m_error;
    private String m_jid;
    private String m_tid;
    
    public GridEvent()
    {
        m_jid = null;
        m_tid = null;
    }
    
    public GridEvent(String jid, String tid)
    {
        m_jid = jid;
        m_tid = tid;
    }
    
    public GridEvent(String jid, String tid, String error)
    {
        m_jid = jid;
        m_tid = tid;
        m_error = error;
    }
    
    public void setJobId(String jid)
    {
        m_jid = jid;
    }
    
    public String getJobId()
    {
        return m_jid;
    }
    
    public void setTaskId(String tid)
    {
        m_tid = tid;
    }
    
    public String getTaskId()
    {
        return m_tid;
    }
    
    /**
     * Any non-null error counts, even an empty string. toXML drops an empty error, so after a
     * round trip this returns false.
     */
    public boolean hasError()
    {
        if(m_error!=null)
            return true;
        
        return false;
    }
    
    public void setError(String error)
    {
        m_error = error;
    }
    
    public String getError()
    {
        return m_error;
    }
    
    
    
    
    
    public String toXML()
    {
        Element geElement = new Element("gridEvent");
        // fromXML compares this fully qualified name, for example ralderex.event.EventQueued, to
        // choose the subclass.
        geElement.addAttribute(new Attribute("type", getClass().getName()));
        
        // Null and empty values are both left out, so fromXML leaves such a field at its
        // constructor default of null.
        if(m_jid != null && m_jid.length() > 0)
            geElement.addAttribute(new Attribute("jobId", m_jid));
        
        if(m_tid != null && m_tid.length() > 0)
            geElement.addAttribute(new Attribute("taskId", m_tid));
        
        if(m_error != null && m_error.length() > 0)
            geElement.addAttribute(new Attribute("error", m_error));
        
        if(this instanceof EventFinished)
        {
            EventFinished ef = (EventFinished)this;
            
            geElement.addAttribute(new Attribute("endTime", Long.toString(ef.getEndTime())));
            geElement.addAttribute(new Attribute("exitStatus", Integer.toString(ef.getExitStatus())));
        }
        
        Document doc = new Document(geElement);
        
        return doc.toXML();
    }
    
    public static GridEvent fromXML(String xml)
    {
        StringReader sr = new StringReader(xml);
        Builder builder = null;
        Document doc = null;
        
        try 
        {
            // reject DOCTYPE declarations so no external entities get resolved
            XMLReader reader = XMLReaderFactory.createXMLReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builder = new Builder(reader);
            doc = builder.build(sr);
        } 
        catch (Exception ex) 
        {
            // Any failure to set up the reader or parse the text returns null rather than
            // throwing, including a document that has a DOCTYPE.
            return null;
        }
        
        Element geElement = doc.getRootElement();
        
        String str = null;
        
        GridEvent ge = null;
        
        // A missing type attribute matches no branch, so the method returns null. The type of a
        // plain GridEvent also returns null, because only the three subclasses are recognised.
        str = geElement.getAttributeValue("type");
        if(EventFinished.class.getName().equals(str))
        {
            ge = new EventFinished();
            
            // Number parsing happens outside the try, so a non-numeric endTime or exitStatus
            // throws NumberFormatException to the caller. Absent attributes keep the defaults of 0
            // and -1000.
            str = geElement.getAttributeValue("endTime");
            if(str!=null)
                ((EventFinished)ge).setEndTime(Long.parseLong(str));
            
            str = geElement.getAttributeValue("exitStatus");
            if(str!=null)
                ((EventFinished)ge).setExitStatus(Integer.parseInt(str));
        }
        else if(EventQueued.class.getName().equals(str))
            ge = new EventQueued();
        else if(EventRunning.class.getName().equals(str))
            ge = new EventRunning();
        
        // unknown event type
        if(ge == null)
            return null;
        
        // Common attributes are set only after the subclass exists, and only when they are
        // present.
        str = geElement.getAttributeValue("jobId");
        if(str!=null)
            ge.setJobId(str);
        
        str = geElement.getAttributeValue("taskId");
        if(str!=null)
            ge.setTaskId(str);
        
        str = geElement.getAttributeValue("error");
        if(str!=null)
            ge.setError(str);
        
        return ge;
    }
    
    
}
