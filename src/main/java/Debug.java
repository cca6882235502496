/*
 * Reflection helpers that check whether a class or any superclass declares a named field, and that
 * list field names starting with a typed prefix for completion. Both walk up the superclass chain
 * and stop at java.lang.Object, whose Class is looked up once and cached in objectClass. The
 * overloads that take a String resolve the class with Class.forName; when the class is missing
 * they log it and return false or null.
 */
import java.lang.reflect.Field;

public class Debug {
    static private Class objectClass;
    private static void GetClassFieldsNames( Class cClass, String sMethodToComplete, java.util.Vector aNames )
	{
		// Find all declared fields
        Field[] aFields=cClass.getDeclaredFields();
        int nMethodLen=sMethodToComplete.length();
        for (int i=0;i<aFields.length;i++)
        {
            // This is a case-insensitive prefix match. For example, the prefix "m_p" matches
            // "m_Pos" and "M_PARENT", and an empty prefix matches every field.
            if (sMethodToComplete.regionMatches(true,0,aFields[i].getName(), 0, nMethodLen))
            {
                aNames.addElement(new String(aFields[i].getName()));
            }
        }
        Class cSuperClass=cClass.getSuperclass();
        // The recursion ends at Object. Each class's fields are added before its superclass's, so
        // subclass names come first, and a shadowed name appears once per declaring class.
        if ((cClass==((objectClass!=null)?objectClass:(objectClass = classForName("java.lang.Object")))))
        {
        } else
        {
        	GetClassFieldsNames( cSuperClass, sMethodToComplete, aNames );
        }

	}

    public static boolean CheckClassMember( String sClassName, String sMemberName )
    {
    	try
        {
            Class cClass=Class.forName(sClassName);
            return CheckClassMember( cClass, sMemberName );
     	} catch (ClassNotFoundException e)
        {
            GameObject.LogD("No such class <"+sClassName+">\n");
        }
    	return false;
    }
    public static boolean CheckClassMember( Class cClass, String sMemberName )
    {
    	try
        {
            cClass.getDeclaredField(sMemberName);
            return true;
     	} catch (NoSuchFieldException e)
        {
            Class cSuperClass=cClass.getSuperclass();
            if ((cClass==((objectClass!=null)?objectClass:(objectClass = classForName("java.lang.Object")))))
            {
            } else
            {
            	// When the field is not declared here the search moves to the superclass; at
            	// Object it falls through to false.
            	return CheckClassMember( cSuperClass,sMemberName );
            }
        } catch (SecurityException e)
        {
        	GameObject.LogD("Security exception\n");
        }
    	return false;
    }
    public static String[] CompleteFieldMember( String sClassName, String sMethodToComplete )
	{
    	try
        {
            Class cClass=Class.forName(sClassName);
            return CompleteFieldMember( cClass, sMethodToComplete );
        } catch (ClassNotFoundException e)
        {
            GameObject.LogD("No such class <"+sClassName+">\n");
        }
    	return null;
	}
    public static String[] CompleteFieldMember( Class cClass, String sMethodToComplete )
	{
		java.util.Vector aNames=new java.util.Vector(0);
		GetClassFieldsNames( cClass, sMethodToComplete, aNames );
		String [] aRet = new String[aNames.size()];
		aNames.copyInto(aRet);
		return aRet;
	}

	private static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            // the requested class is expected to always be available
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
