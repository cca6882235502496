/**
 *	Derivejo de GameObject.
 */
public class Species extends GameObject
{

	String				m_sName;
	/**
	 * Created in OnCreate; loading data before OnCreate runs would fail on this null.
	 */
	AdverbSpace			m_advSpace;
	String				m_sMeshFileName;
	java.util.Vector	m_verbs			= null;
	java.util.Vector	m_transitions	= null;

	/**
	 *  metodo para leer los datos de un fichero
	 *  @param  String sFileName: nombre del fichero
	 *  @return boolean: cierto si se ha podido leer
	 */
	public boolean LoadData(String sFileName)
	{
		// Keys are matched in file order; a repeated Name or Mesh key overwrites the earlier
		// value.
		ParseKeyword root = ParseFile(sFileName);

		if (root == null)
		{
			CrashLog("No file !\n");
			return false;
		}

		for (ParseKeyword key = root; key != null; key = key.GetNext())
		{
			if (key.Equals("Name"))
			{
				m_sName = key.GetSParam(0);
			}

			if (key.Equals("Mesh"))
			{
				m_sMeshFileName = key.GetSParam(0);
			}

			if (key.Equals("AdverbSpace"))
			{
				LoadAdverbSpace(key);
			}

			if (key.Equals("ActivityGraph"))
			{
				LoadActivityGraph(key);
			}
		}

		return true;
	}

	/**
	 *  metodo para leer los adverbios
	 *  @param  ParseKeyword adverbSpace: adverb space
	 */
	public void LoadAdverbSpace(ParseKeyword adverbSpace)
	{
		// Each Adverb adds its name and then every Value child to the adverb space; children with
		// other keys are ignored.
		for (ParseKeyword adverb = adverbSpace.GetChild(); adverb != null; adverb = adverb.GetNext())
		{
			if (adverb.Equals("Adverb"))
			{
				m_advSpace.AddAdverb(adverb.GetSParam(0));

				for (ParseKeyword value = adverb.GetChild(); value != null; value = value.GetNext())
				{
					if (value.Equals("Value"))
					{
						m_advSpace.AddValue(adverb.GetSParam(0), value.GetSParam(0));
					}
				}
			}
		}
	}

	/**
	 *  metodo para leer las actividades
	 *  @param  ParseKeyword actGraph: actividades
	 */
	public void LoadActivityGraph(ParseKeyword actGraph)
	{
		// Verbs and transitions are handled in file order, so a transition's source verb must be
		// defined earlier in the file.
		for (ParseKeyword object = actGraph.GetChild(); object != null; object = object.GetNext())
		{
			if (object.Equals("Verb"))
			{
				Verb verb = (Verb) (CreateObject("Verb"));
				String sName = object.GetSParam(0);
				verb.SetName(sName);

				for (ParseKeyword attrib = object.GetChild(); attrib != null; attrib = attrib.GetNext())
				{
					if (attrib.Equals("StartAnimations"))
					{
						verb.SetStartAnimations(ReadAnims(attrib));
					}

					if (attrib.Equals("InnerAnimations"))
					{
						verb.SetInnerAnimations(ReadAnims(attrib));
					}

					if (attrib.Equals("EndAnimations"))
					{
						verb.SetEndAnimations(ReadAnims(attrib));
					}

					if (attrib.Equals("Sounds"))
					{
						verb.SetSounds(ReadSounds(attrib));
					}

					if (attrib.Equals("Stable"))
					{
						// Flags are read as integers where any non-zero value means true.
						verb.m_bStable = (attrib.GetIParam(0) != 0);
					}

					if (attrib.Equals("MorphTime"))
					{
						verb.m_fMorphTime = attrib.GetFParam(0);
					}

					if (attrib.Equals("AngleSpeed"))
					{
						verb.m_AngleSpeed = attrib.GetFParam(0);
					}

					if (attrib.Equals("Physics"))
					{
						verb.m_bPhysic = (attrib.GetIParam(0) != 0);
						// The second parameter of Physics is the physics type, read independently
						// of the flag.
						verb.m_nPhysicType = attrib.GetIParam(1);
					}
				}

				AddVerb(verb);
			}

			if (object.Equals("Transition"))
			{
				Transition trans = (Transition) (CreateObject("Transition"));
				// The first parameter names the source verb, the second both the target verb and
				// the transition name.
				String sSource = object.GetSParam(0);
				String sName = object.GetSParam(1);

				// GetVerb returns null when no verb has that name, so the transition is then left
				// without a verb.
				trans.SetVerb(GetVerb(sName));
				trans.SetName(sName);
				trans.SetPredecessor(sSource);

				for (ParseKeyword attrib = object.GetChild(); attrib != null; attrib = attrib.GetNext())
				{
					if (attrib.Equals("Animations"))
					{
						trans.SetAnimations(ReadAnims(attrib));
					}

					if (attrib.Equals("Sounds"))
					{
						trans.SetSounds(ReadSounds(attrib));
					}

					if (attrib.Equals("Probability"))
					{
						trans.m_fProbability = attrib.GetFParam(0);
					}

					if (attrib.Equals("MorphTime"))
					{
						trans.m_fMorphTime = attrib.GetFParam(0);
					}

					if (attrib.Equals("Physics"))
					{
						trans.m_bPhysic = (attrib.GetIParam(0) != 0);
						trans.m_nPhysicType = attrib.GetIParam(1);
					}
				}

				AddTransition(trans);

				// A source name with no matching verb gives null here, and the following call then
				// fails.
				Verb verb = GetVerb(sSource);
				verb.AddTransition(trans);
			}
		}
	}

	/**
	 * Each Sound child becomes one entry with its own context sized to the adverb space dimension.
	 */
	MediaList ReadSounds(ParseKeyword soundNode)
	{
		Sound sound;
		ParseKeyword node, subnode;
		Context context;
		MediaList sounds = new MediaList();

		int nSizeContext = m_advSpace.GetDimension();

		for (node = soundNode.GetChild(); node != null; node = node.GetNext())
		{
			if (node.Equals("Sound"))
			{
				sound = new Sound(node.GetSParam(0));

				context = new Context(nSizeContext);

				for (subnode = node.GetChild(); subnode != null; subnode = subnode.GetNext())
				{
					if (subnode.Equals("Context"))
					{
						// The same Context pair is applied once per dimension, so repeating it
						// gives the same result as a single call.
						for (int c = 0; c < nSizeContext; ++c)
						{
							context.SetValue(subnode.GetSParam(0), subnode.GetSParam(1), m_advSpace);
						}
					}

					if (subnode.Equals("Length"))
					{
						sound.m_fLength = subnode.GetFParam(0);
					}

					if (subnode.Equals("RangeMin"))
					{
						sound.m_fRangeMin = subnode.GetFParam(0);
					}

					if (subnode.Equals("RangeMax"))
					{
						sound.m_fRangeMax = subnode.GetFParam(0);
					}

					if (subnode.Equals("Pause"))
					{
						sound.m_fPause = subnode.GetFParam(0);
					}

					if (subnode.Equals("Cyclic"))
					{
						sound.m_bIsCyclic = (subnode.GetIParam(0) != 0);
					}
				}

				// The context is attached after all child keys are read, so their order does not
				// matter.
				sound.SetPattContext(context);

				sounds.AddObject(sound);
			}
		}

		return sounds;
	}

	/**
	 *  metodo para obtener numero de acciones 
	 *  @return int: el numero de acciones
	 */
	public int GetVerbCount()
	{
		return m_verbs.size();
	}

	/**
	 *  metodo para obtener el nombre
	 *  @return String: el nombre
	 */
	public String GetName()
	{
		return m_sName;
	}

	/**
	 *  metodo para anadir una actividad
	 *  @param  Verb verb: actividad
	 */
	public void AddVerb(Verb verb)
	{
		m_verbs.addElement(verb);
	}

	/**
	 *  metodo para obtener una actividad
	 *  @param  String sName: nombre de la actividad
	 *  @return Verb: actividad
	 */
	public Verb GetVerb(String sName)
	{
		// Linear search by name; the first verb with the name wins when names repeat.
		int nIndex = -1;
		int nSize = m_verbs.size();
		for (int i = 0; i < nSize; i++)
		{
			Verb verb = (Verb) m_verbs.elementAt(i);
			if (sName.equals(verb.GetName()))
			{
				nIndex = i;
				break;
			}
		}
		if (nIndex == -1)
		{
			return null;
		}
		return (Verb) m_verbs.elementAt(nIndex);
	}

	/**
	 *  metodo para obtener una actividad por su posicion
	 *  @param  int nIndex: posicion de la actividad
	 *  @return Verb: actividad
	 */
	public Verb GetVerb(int nIndex)
	{
		// The size check only covers an empty list; an index outside a non-empty list still
		// throws.
		if (m_verbs.size() > 0)
		{
			return (Verb) m_verbs.elementAt(nIndex);
		}
		return null;
	}

	/**
	 *  metodo para anadir una transicion
	 *  @param  Transition trans: transicion
	 */
	public void AddTransition(Transition trans)
	{
		m_transitions.addElement(trans);
	}

	/**
	 *  metodo para obtener una transicion
	 *  @param  String sSource: nombre del predecesion
	 *	@param	String sDest: nombre de la siguiente transicion
	 *  @return Transition: transicion
	 */
	public Transition GetTransition(String sSource, String sDest)
	{
		int nIndex = -1;
		int nSize = m_transitions.size();
		for (int i = 0; i < nSize; i++)
		{
			Transition trans = (Transition) m_transitions.elementAt(i);
			String sSourceName = trans.GetPredecessor();
			String sDestName = trans.GetName();
			// Both the predecessor and the name must match; the first such transition is returned.
			if (sSourceName.equals(sSource) && sDest.equals(sDestName))
			{
				nIndex = i;
				break;
			}
		}
		if (nIndex == -1)
		{
			return null;
		}
		return (Transition) m_transitions.elementAt(nIndex);
	}

	/**
	 *  metodo para obtener una transicion
	 *  @param  int nIndex: posicion de la transicion
	 *  @return Transition: transicion
	 */
	public Transition GetTransition(int nIndex)
	{
		if (m_transitions.size() > 0)
		{
			return (Transition) m_transitions.elementAt(nIndex);
		}
		return null;
	}

	/**
	 *  metodo para obtener el numero de transiciones
	 *  @return int: numero de transiciones
	 */
	public int GetTransCount()
	{
		return m_transitions.size();
	}

	/**
	 *  metodo para leer la animacion de los nodos
	 *	@param	ParseKeyword animNode
	 *  @return MediaList: la animacion
	 */
	MediaList ReadAnims(ParseKeyword animNode)
	{
		Animation anim;
		ParseKeyword node, subnode;
		Context context;
		MediaList animations = new MediaList();

		int nSizeContext = m_advSpace.GetDimension();

		for (node = animNode.GetChild(); node != null; node = node.GetNext())
		{
			if (node.Equals("Animation"))
			{
				// Parameter 0 is the animation name, parameters 1 and 2 its start and end.
				anim = new Animation(node.GetSParam(0));

				anim.m_nStart = node.GetIParam(1);
				anim.m_nEnd = node.GetIParam(2);

				context = new Context(nSizeContext);

				for (subnode = node.GetChild(); subnode != null; subnode = subnode.GetNext())
				{
					if (subnode.Equals("Context"))
					{
						context.SetValue(subnode.GetSParam(0), subnode.GetSParam(1), m_advSpace);
					}

					if (subnode.Equals("Speed"))
					{
						anim.m_fSpeed = subnode.GetFParam(0);
					}
				}

				anim.SetPattContext(context);
				animations.AddObject(anim);
			}
		}

		return animations;
	}

	/**
	 * Lists and adverb space must exist before any loading or AddVerb and AddTransition calls.
	 */
	void OnCreate()
	{
		m_advSpace = new AdverbSpace();
		m_verbs = new java.util.Vector();
		m_transitions = new java.util.Vector();
	}
}
