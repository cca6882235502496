// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** Reading and making the game's Vector (fX, fY, fZ) through reflection, in the current game loader. */
final class Vectors
{
	private static Class<?> cls;
	private static Constructor<?> ctor;
	private static Field fx, fy, fz;

	private Vectors()
	{
	}

	static void reset()
	{
		cls = null;
	}

	private static void bind(Class<?> c)
	{
		try
		{
			cls = c;
			ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			fx = c.getDeclaredField("fX");
			fy = c.getDeclaredField("fY");
			fz = c.getDeclaredField("fZ");
			fx.setAccessible(true);
			fy.setAccessible(true);
			fz.setAccessible(true);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("the game's Vector class is not usable", e);
		}
	}

	private static void ensure(Object v)
	{
		if (v != null && v.getClass() != cls)
			bind(v.getClass());
		else if (cls == null)
		{
			try
			{
				bind(Class.forName("Vector", true, Engine.loader));
			}
			catch (ClassNotFoundException e)
			{
				throw new IllegalStateException("no Vector class in the game", e);
			}
		}
	}

	static Object make(float x, float y, float z)
	{
		ensure(null);
		try
		{
			Object v = ctor.newInstance();
			fx.setFloat(v, x);
			fy.setFloat(v, y);
			fz.setFloat(v, z);
			return v;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static Object make(float[] a)
	{
		return make(a[0], a[1], a[2]);
	}

	/** The vector's components; a null vector reads as zero. */
	static float[] get(Object v)
	{
		if (v == null)
			return new float[3];
		ensure(v);
		try
		{
			return new float[] { fx.getFloat(v), fy.getFloat(v), fz.getFloat(v) };
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static void set(Object v, float[] a)
	{
		if (v == null)
			return;
		ensure(v);
		try
		{
			fx.setFloat(v, a[0]);
			fy.setFloat(v, a[1]);
			fz.setFloat(v, a[2]);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static float[] cross(float[] a, float[] b)
	{
		return new float[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
	}

	static float[] normalize(float[] a)
	{
		double l = Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
		if (l == 0)
			return a.clone();
		return new float[] { (float) (a[0] / l), (float) (a[1] / l), (float) (a[2] / l) };
	}

	/** Rodrigues rotation of v by angle (degrees) about axis. */
	static float[] rotate(float[] v, float degrees, float[] axis)
	{
		float[] k = normalize(axis);
		double t = Math.toRadians(degrees), c = Math.cos(t), s = Math.sin(t);
		float[] kxv = cross(k, v);
		double kv = k[0] * v[0] + k[1] * v[1] + k[2] * v[2];
		float[] r = new float[3];
		for (int i = 0; i < 3; i++)
			r[i] = (float) (v[i] * c + kxv[i] * s + k[i] * kv * (1 - c));
		return r;
	}
}
