/**
 * Holds three optional lists of Animation objects (start, inner and end) and a list of outgoing
 * Transition objects. Each animation list is created on its first add, or replaced whole by its
 * setter, so the count methods return 0 while a list is still null. The Get*Animation methods
 * expect a list to exist and the index to be below the matching count. m_successors exists only
 * after OnCreate has run, so AddTransition, both GetSuccessor overloads and GetSuccCount all
 * depend on that call coming first.
 */
public class Verb extends GraphObject
{
	boolean 	m_bStable = true; // if its possible to return from this verb back to the same verb
    float 		m_AngleSpeed; // helper variable for angle speed
    
	MediaList	 m_startAnims = null;
    MediaList	 m_innerAnims = null;
    MediaList	 m_endAnims = null;

	protected java.util.Vector	 m_successors;
		
    public void SetStartAnimations(MediaList animationList)
    {
        m_startAnims = animationList;
    }
    
    public void AddInnerAnimation(Animation animation)
    {
    	if (m_innerAnims == null)
    	{
    		m_innerAnims = new MediaList();
    	}
        m_innerAnims.AddObject(animation);
    }
    
    /**
     * Callers should check GetInnerAnimCount first, since m_innerAnims stays null until
     * AddInnerAnimation or SetInnerAnimations has run.
     */
    public Animation GetInnerAnimation(int nIndex)
    {
        return (Animation)m_innerAnims.GetObject(nIndex);            
    }
    
    public void AddEndAnimation(Animation animation)
    {
    	if (m_endAnims == null)
    	{
    		m_endAnims = new MediaList();
    	}
        m_endAnims.AddObject(animation);
    }
    
    public Animation GetEndAnimation(int nIndex)
    {
        return (Animation)m_endAnims.GetObject(nIndex);            
    }

    public int GetInnerAnimCount()
    {
    	if (m_innerAnims == null)
    	{
    		return 0;
    	}    	
        return m_innerAnims.GetSize();
    }
    
    public int GetEndAnimCount()
    {
    	if (m_endAnims == null)
    	{
    		return 0;
    	}    	
        return m_endAnims.GetSize();
    }

    /**
     * Indexes follow the order in which AddTransition appended the transitions.
     */
    public Transition GetSuccessor(int nIndex)
    {
        return (Transition) m_successors.elementAt(nIndex);
    }
    
    // finds the transition by its name, returns null if there is none
    public Transition GetSuccessor(String sName)
    {    	
    	int nIndex = -1;
    	
    	int nSize = m_successors.size();
    	Transition trans;
    	
    	for (int i = 0; i < nSize; i++)
    	{
    		trans = (Transition)m_successors.elementAt(i);
    		// This is a linear scan in insertion order, so when two transitions share a name the
    		// one added first is returned.
    		if (sName.equals(trans.m_sName))
    		{
    			nIndex = i;
    			break;
    		}
    	}
    	
    	if (nIndex == -1)
    	{
    		return null;
    	}
    	else
    	{
    		return (Transition)m_successors.elementAt(nIndex);
    	}
    }

    public void AddTransition(Transition trans)
    {
        m_successors.addElement(trans);
    }
    
    public void AddStartAnimation(Animation animation)
    {
    	if (m_startAnims == null)
    	{
    		m_startAnims = new MediaList();
    	}
        m_startAnims.AddObject(animation);
    }
    
    public Animation GetStartAnimation(int nIndex)
    {
        return (Animation)m_startAnims.GetObject(nIndex);            
    }

    public int GetStartAnimCount()
    {
    	if (m_startAnims == null)
    	{
    		return 0;
    	}    	
        return m_startAnims.GetSize();
    }
    
    public void SetInnerAnimations(MediaList animationList)
    {
        m_innerAnims = animationList;
    }
    
    public void SetEndAnimations(MediaList animationList)
    {
        m_endAnims = animationList;
    }

    /**
     * Only m_successors is set up here; the animation lists need no setup because they are created
     * lazily or assigned by the setters.
     */
    void OnCreate()
    {
        m_successors = new java.util.Vector();
    }

    public int GetSuccCount()
    {
        return m_successors.size();
    }
}
