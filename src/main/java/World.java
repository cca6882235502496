/**
 * Keeps the current Module in a static field, with a setter and a getter.
 */
public class World
{
	static Module m_currModule=null;

	static void SetModule(Module mod)
	{
					m_currModule=mod;
	}
	static Module GetModule()
	{
					return m_currModule;
	}

}
