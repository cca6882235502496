// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The dispatcher every rewritten native calls, plus the helpers the handler groups share: the game
 * clock, the trace output, reflection on the game's classes and the callback rule "current State
 * first, then the object".
 */
public final class Engine
{
	/** A native's stand-in body: self is null for static natives. */
	public interface Native
	{
		Object call(Object self, Object[] a) throws Exception;
	}

	static final Map<String, Native> HANDLERS = new HashMap<>();
	private static final Set<String> warned = new HashSet<>();
	private static final Map<Class<?>, Map<String, Method>> methods = new HashMap<>();
	private static final Map<String, Integer> errors = new HashMap<>();
	/** Classes whose natives only describe things to draw (the FX definitions): defaults, without a warning. */
	private static final Set<String> QUIET_CLASSES = Set.of("FX", "FXTexture");

	static PrintStream out = System.out;
	static ClassLoader loader = Engine.class.getClassLoader();
	/** Game clock in seconds and the fixed step. */
	static double now;
	static double dt = 1.0 / 30.0;
	static boolean exitRequested;

	static
	{
		Objects.register();
		Scheduler.register();
		Modules.register();
		Sprites.register();
		Media.register();
		Input.register();
		ParseFiles.register();
		// ready for game classes used without the host (tests): the classes' own loader, standard output
		reset(Engine.class.getClassLoader(), System.out, dt);
	}

	private Engine()
	{
	}

	static void on(String key, Native n)
	{
		if (HANDLERS.put(key, n) != null)
			throw new IllegalStateException("two handlers for " + key);
	}

	/** Registers one handler under several keys. */
	static void on(String[] keys, Native n)
	{
		for (String k : keys)
			on(k, n);
	}

	/** Clears every piece of engine state before a run. */
	static void reset(ClassLoader gameLoader, PrintStream o, double step)
	{
		loader = gameLoader;
		out = o;
		dt = step;
		now = 0;
		exitRequested = false;
		warned.clear();
		methods.clear();
		errors.clear();
		Vectors.reset();
		Objects.reset();
		Scheduler.reset();
		Modules.reset();
		Sprites.reset();
		Media.reset();
		Input.reset();
		Collisions.reset();
	}

	public static Object call(String key, Object self, Object[] args)
	{
		Native n = HANDLERS.get(key);
		if (n != null)
		{
			try
			{
				return n.call(self, args);
			}
			catch (RuntimeException | Error e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
		if (!QUIET_CLASSES.contains(key.substring(0, key.indexOf('#'))) && warned.add(key))
			trace("unimplemented native: " + key);
		return defaultFor(key, self);
	}

	/** The plain default for a native's return type: null (unboxed to 0/false), a fresh Vector or an empty array. */
	static Object defaultFor(String key, Object self)
	{
		String ret = key.substring(key.lastIndexOf(')') + 1);
		if (ret.equals("LVector;"))
			return Vectors.make(0, 0, 0);
		if (ret.startsWith("["))
		{
			try
			{
				Class<?> arr = Class.forName(ret.replace('/', '.'), false, loader);
				return Array.newInstance(arr.getComponentType(), 0);
			}
			catch (ClassNotFoundException e)
			{
				return null;
			}
		}
		return null;
	}

	// ---- unboxing for the rewritten bodies (null gives 0/false)

	public static int asI(Object o)
	{
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Boolean)
			return ((Boolean) o) ? 1 : 0;
		return o == null ? 0 : ((Number) o).intValue();
	}

	public static float asF(Object o)
	{
		return o == null ? 0 : ((Number) o).floatValue();
	}

	public static double asD(Object o)
	{
		return o == null ? 0 : ((Number) o).doubleValue();
	}

	public static long asJ(Object o)
	{
		return o == null ? 0 : ((Number) o).longValue();
	}

	public static short asS(Object o)
	{
		return (short) asI(o);
	}

	public static byte asB(Object o)
	{
		return (byte) asI(o);
	}

	public static char asC(Object o)
	{
		return o instanceof Character ? (Character) o : (char) asI(o);
	}

	public static boolean asZ(Object o)
	{
		if (o instanceof Number)
			return ((Number) o).intValue() != 0;
		return o != null && (Boolean) o;
	}

	/** Called from the end of every GameObject constructor (added by the agent). */
	public static void constructed(Object o)
	{
		Objects.register(o);
	}

	// ---- output

	static void trace(String msg)
	{
		out.println(String.format("[%7.2f] ", now) + msg);
	}

	static void scriptError(String where, Throwable t)
	{
		if (t instanceof InvocationTargetException && t.getCause() != null)
			t = t.getCause();
		StackTraceElement[] st = t.getStackTrace();
		String sig = where + ": " + t + (st.length > 0 ? " at " + st[0] : "");
		int n = errors.merge(sig, 1, Integer::sum);
		if (n > 1)
		{
			// the same error again (often every frame): only a count now and then
			if (n == 10 || n == 100 || n % 1000 == 0)
				trace("script error: " + where + ": " + t + " (" + n + " times so far)");
			return;
		}
		trace("script error: " + where + ": " + t);
		// the game's frames only: stop where the engine's reflection call begins
		for (StackTraceElement e : st)
		{
			if (e.getClassName().startsWith("jdk.internal.reflect") || e.getClassName().startsWith("java.lang.reflect")
				|| e.getClassName().startsWith("engine."))
				break;
			out.println("\tat " + e);
		}
	}


	// ---- reflection on game objects

	static float time()
	{
		return (float) now;
	}

	/** Finds a method by name and argument count (declared anywhere up the class chain); null if none. */
	static Method find(Class<?> c, String name, int argc)
	{
		Map<String, Method> known = methods.computeIfAbsent(c, k -> new HashMap<>());
		String k = name + "/" + argc;
		if (known.containsKey(k))
			return known.get(k);
		Method found = null;
		for (Class<?> k2 = c; k2 != null && k2 != Object.class && found == null; k2 = k2.getSuperclass())
			for (Method m : k2.getDeclaredMethods())
				if (m.getName().equals(name) && m.getParameterCount() == argc && !m.isBridge())
				{
					m.setAccessible(true);
					found = m;
					break;
				}
		known.put(k, found);
		return found;
	}

	/** The object's current State (the package-private field CurrentState), or null. */
	static Object stateOf(Object obj)
	{
		Object s = Objects.state(obj);
		if (s != null)
			return s;
		try
		{
			for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass())
				if (c.getName().equals("GameObject"))
				{
					Field f = c.getDeclaredField("CurrentState");
					f.setAccessible(true);
					return f.get(obj);
				}
		}
		catch (ReflectiveOperationException e)
		{
			// no state field: plain object
		}
		return null;
	}

	/**
	 * An engine-initiated call: the method on the object's current State if it declares one, else on
	 * the object, else nothing. Script exceptions are printed and swallowed. Returns whether a method ran.
	 */
	static boolean callback(Object obj, String name, Object... args)
	{
		if (obj == null)
			return false;
		Object target = obj;
		Object state = stateOf(obj);
		Method m = state == null ? null : find(state.getClass(), name, args.length);
		if (m != null)
			target = state;
		else
			m = find(obj.getClass(), name, args.length);
		if (m == null)
			return false;
		invoke(m, target, name, args);
		return true;
	}

	/** Calls a method on exactly this object (no State lookup); script exceptions are printed. */
	static boolean callDirect(Object obj, String name, Object... args)
	{
		Method m = find(obj.getClass(), name, args.length);
		if (m == null)
			return false;
		invoke(m, obj, name, args);
		return true;
	}

	private static void invoke(Method m, Object target, String name, Object[] args)
	{
		try
		{
			Class<?>[] pt = m.getParameterTypes();
			Object[] conv = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				conv[i] = convert(args[i], pt[i]);
			m.invoke(target, conv);
		}
		catch (InvocationTargetException e)
		{
			scriptError(Objects.describe(target) + "." + name, e);
		}
		catch (IllegalAccessException | IllegalArgumentException e)
		{
			scriptError(Objects.describe(target) + "." + name, e);
		}
	}

	private static Object convert(Object v, Class<?> t)
	{
		if (v instanceof Number)
		{
			Number n = (Number) v;
			if (t == float.class || t == Float.class)
				return n.floatValue();
			if (t == int.class || t == Integer.class)
				return n.intValue();
			if (t == double.class || t == Double.class)
				return n.doubleValue();
			if (t == char.class || t == Character.class)
				return (char) n.intValue();
			if (t == boolean.class)
				return n.intValue() != 0;
		}
		return v;
	}

	/** Creates an instance of a game class by its no-arg constructor, whatever its access. */
	static Object instantiate(String className) throws ReflectiveOperationException
	{
		Class<?> c = Class.forName(className, true, loader);
		Constructor<?> k = c.getDeclaredConstructor();
		k.setAccessible(true);
		return k.newInstance();
	}
}
