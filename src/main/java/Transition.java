/**
 * Holds one graph transition: a probability, a predecessor name, a verb and an ordered list of
 * animations that callers read by index below GetAnimCount.
 */
public class Transition extends GraphObject
{
	float m_fProbability;
	String m_sPredecessor = null;
	Verb m_verb = null;
	MediaList m_animations = null;

	public Animation GetAnimation(int nIndex)
	{
		return (Animation) m_animations.GetObject(nIndex);
	}

	public int GetAnimCount()
	{
		if (m_animations == null) return 0;
		return m_animations.GetSize();
	}

	public void SetVerb(Verb verb)
	{
		m_verb = verb;
	}

	public Verb GetVerb()
	{
		return m_verb;
	}

	public void SetPredecessor(String sName)
	{
		m_sPredecessor = sName;
	}

	public String GetPredecessor()
	{
		return m_sPredecessor;
	}

	public void SetAnimations(MediaList animationList)
	{
		m_animations = animationList;
	}

	public float GetProbability()
	{
		return m_fProbability;
	}

	public void AddAnimation(Animation animation)
	{
		// Created on the first add, so a transition with no animations keeps a null list, which
		// GetAnimCount reports as 0.
		if (m_animations == null)
			m_animations = new MediaList();

		m_animations.AddObject(animation);
	}
}
