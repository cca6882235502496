/**
 * Two string constants: one for an undefined value and one for "any".
 */
public class EAnimals
{
	static final String _NO_DEFINED	  = "No_defined";
	static final String _ANY				= "Any";
};
