// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The object registry (creation by class name, names, queries, deletion), each object's transform
 * and flags, the flat world (terrain, traces, RotateVector) and the stored screen and audio settings.
 */
final class Objects
{
	/** What the engine keeps for one game object. */
	static final class Obj
	{
		int id;
		String name = "";
		Object module;
		Object state;
		boolean alive = true;
		/** Placed by the module's placeholder scene (what its level file would have held). */
		boolean placed;
		/** Whether a placed mesh is drawn (EnableRendering): all are, until the game says otherwise. */
		boolean rendered = true;
		float[] pos = { 0, 0, 0 }, fwd = { 0, 0, 1 }, up = { 0, 1, 0 }, right = { 1, 0, 0 };
		int flags, collFlags;
		/** The SetCollHandler mode (ECollFlags): which OnCollision* the collision pass (Collisions) fires. */
		int collHandler;
		boolean onFrame, keys, joyButtons, joyAxis, mouseAxis;
		Map<Integer, String> methodIds;
		Sprites.Spr spr;
	}

	static final Map<Object, Obj> objs = new IdentityHashMap<>();
	/** Live objects in creation order. */
	static final List<Object> live = new ArrayList<>();
	private static int nextId;
	static int screenW, screenH, bpp;
	static final Map<String, Integer> settings = new HashMap<>();

	private Objects()
	{
	}

	static void reset()
	{
		objs.clear();
		live.clear();
		nextId = 1;
		screenW = 640;
		screenH = 480;
		bpp = 32;
		settings.clear();
	}

	/** The record of an object, made on first sight. */
	static Obj obj(Object o)
	{
		Obj r = objs.get(o);
		if (r == null)
		{
			r = new Obj();
			r.id = nextId++;
			objs.put(o, r);
			live.add(o);
		}
		return r;
	}

	static void register(Object o)
	{
		obj(o);
	}

	static Object state(Object o)
	{
		Obj r = objs.get(o);
		return r == null ? null : r.state;
	}

	static boolean alive(Object o)
	{
		Obj r = objs.get(o);
		return r != null && r.alive;
	}

	static String describe(Object o)
	{
		if (o == null)
			return "null";
		Obj r = objs.get(o);
		String n = o.getClass().getName();
		if (r == null)
			return n;
		return n + "#" + r.id + (r.name.isEmpty() ? "" : "'" + r.name + "'");
	}

	/** The module an object belongs to: itself for a module. */
	static Object moduleOf(Object o)
	{
		if (o == null)
			return null;
		if (Modules.isModule(o))
			return o;
		return obj(o).module;
	}

	/** Creates a game object by class name, registered under the owner's module; OnCreate runs when init is set. */
	static Object create(Object owner, String className, String name, boolean init) throws ReflectiveOperationException
	{
		Object o;
		try
		{
			o = Engine.instantiate(className);
		}
		catch (ClassNotFoundException e)
		{
			Engine.trace("CreateObject: no class " + className);
			return null;
		}
		Obj r = obj(o);
		r.module = moduleOf(owner);
		if (name != null)
			r.name = name;
		if (init)
			Engine.callDirect(o, "OnCreate");
		return o;
	}

	static void delete(Object o)
	{
		Obj r = objs.get(o);
		if (r == null || !r.alive)
			return;
		r.alive = false;
		live.remove(o);
		if (r.placed && alive(r.module))
			Engine.trace("scene object deleted: " + describe(o));
		if (Modules.isModule(o))
			for (Object x : new ArrayList<>(live))
				if (objs.get(x).module == o)
					delete(x);
		Scheduler.cancelAll(o);
		Sprites.forget(o);
		Modules.forget(o);
		Engine.callback(o, "OnDestroy");
		// the record stays (marked dead) so that a late call on the object does not bring it back
		r.spr = null;
		r.methodIds = null;
		r.state = null;
	}

	private static Object[] query(String className, boolean exact)
	{
		Class<?> cls;
		try
		{
			cls = Class.forName(className, false, Engine.loader);
		}
		catch (ClassNotFoundException e)
		{
			cls = null;
		}
		List<Object> found = new ArrayList<>();
		for (Object o : live)
			if (cls != null && (exact ? o.getClass() == cls : cls.isInstance(o)))
				found.add(o);
		try
		{
			Object arr = Array.newInstance(Class.forName("GameObject", false, Engine.loader), found.size());
			for (int i = 0; i < found.size(); i++)
				Array.set(arr, i, found.get(i));
			return (Object[]) arr;
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	static Object byName(String name)
	{
		for (Object o : live)
			if (obj(o).name.equals(name))
				return o;
		return null;
	}

	static float[] vec(Object[] a, int i)
	{
		return Vectors.get(a[i]);
	}

	static Object copy(float[] v)
	{
		return Vectors.make(v);
	}

	static void setFrame(Obj r, float[] f, float[] u, float[] p)
	{
		r.fwd = Vectors.normalize(f);
		r.up = Vectors.normalize(u);
		r.right = Vectors.normalize(Vectors.cross(r.up, r.fwd));
		r.pos = p.clone();
	}

	/** Flat ground at height 0: a hit when the segment goes from above to at-or-below it; vEnd is clipped to the hit. */
	static Object traceTerrain(Object start, Object end) throws ReflectiveOperationException
	{
		float[] s = Vectors.get(start), e = Vectors.get(end);
		if (!(s[1] >= 0 && e[1] <= 0))
			return null;
		float t = s[1] == e[1] ? 0 : s[1] / (s[1] - e[1]);
		float[] hit = { s[0] + (e[0] - s[0]) * t, 0, s[2] + (e[2] - s[2]) * t };
		Vectors.set(end, hit);
		Object c = Engine.instantiate("Collision");
		java.lang.reflect.Field n = c.getClass().getDeclaredField("vNormal");
		n.setAccessible(true);
		n.set(c, Vectors.make(0, 1, 0));
		java.lang.reflect.Field d = c.getClass().getDeclaredField("fDistance");
		d.setAccessible(true);
		float dx = hit[0] - s[0], dy = hit[1] - s[1], dz = hit[2] - s[2];
		d.setFloat(c, (float) Math.sqrt(dx * dx + dy * dy + dz * dz));
		return c;
	}

	static void register()
	{
		String go = "GameObject#", co = "ControlObject#", cam = "Camera#";
		Engine.on(go + "CreateObject(Ljava/lang/String;)LGameObject;", (s, a) -> create(s, (String) a[0], null, true));
		Engine.on(go + "CreateObjectNoInit(Ljava/lang/String;)LGameObject;", (s, a) -> create(s, (String) a[0], null, false));
		Engine.on(go + "InitObject()V", (s, a) -> {
			Engine.callDirect(s, "OnCreate");
			return null;
		});
		Engine.on(go + "delete()V", (s, a) -> {
			delete(s);
			return null;
		});
		Engine.on(go + "GetObjectsOfClass(Ljava/lang/String;)[LGameObject;", (s, a) -> query((String) a[0], true));
		Engine.on(go + "GetObjectsFromClass(Ljava/lang/String;)[LGameObject;", (s, a) -> query((String) a[0], false));
		Engine.on(go + "GetObjectByName(Ljava/lang/String;)LGameObject;", (s, a) -> byName((String) a[0]));
		Engine.on(go + "GetName()Ljava/lang/String;", (s, a) -> obj(s).name);
		Engine.on(go + "SetName(Ljava/lang/String;)V", (s, a) -> {
			obj(s).name = a[0] == null ? "" : (String) a[0];
			return null;
		});
		Engine.on(go + "GetModule()LModule;", (s, a) -> moduleOf(s));
		Engine.on(go + "GetNetId()I", (s, a) -> obj(s).id);
		Engine.on(go + "GetObjectByNetId(I)LGameObject;", (s, a) -> {
			for (Object o : live)
				if (obj(o).id == (Integer) a[0])
					return o;
			return null;
		});
		Engine.on(go + "StateChanged(LState;)V", (s, a) -> {
			obj(s).state = a[0];
			return null;
		});
		Engine.on(go + "ExitGame()V", (s, a) -> {
			Engine.trace("ExitGame");
			Engine.exitRequested = true;
			return null;
		});

		// transforms: ControlObject and Camera keep the same record
		for (String c : new String[] { co, cam })
		{
			Engine.on(c + "GetPosition()LVector;", (s, a) -> copy(obj(s).pos));
			Engine.on(c + "SetPosition(LVector;)V", (s, a) -> {
				obj(s).pos = vec(a, 0);
				return null;
			});
			Engine.on(c + "GetForwardVector()LVector;", (s, a) -> copy(obj(s).fwd));
			Engine.on(c + "GetRightVector()LVector;", (s, a) -> copy(obj(s).right));
		}
		Engine.on(cam + "GetUpVector()LVector;", (s, a) -> copy(obj(s).up));
		Engine.on(cam + "FromForwardUpPos(LVector;LVector;LVector;)V", (s, a) -> {
			setFrame(obj(s), vec(a, 0), vec(a, 1), vec(a, 2));
			return null;
		});
		// Rotate(angle in degrees, axis x, y, z in the camera's own frame): the one caller (FreeCamera) passes the angle first
		Engine.on(cam + "Rotate(FFFF)V", (s, a) -> {
			Obj r = obj(s);
			float[] axis = new float[3];
			for (int i = 0; i < 3; i++)
				axis[i] = (Float) a[1] * r.right[i] + (Float) a[2] * r.up[i] + (Float) a[3] * r.fwd[i];
			r.fwd = Vectors.rotate(r.fwd, (Float) a[0], axis);
			r.up = Vectors.rotate(r.up, (Float) a[0], axis);
			r.right = Vectors.rotate(r.right, (Float) a[0], axis);
			return null;
		});
		// the callers pass (up, forward, position), in the order of the name (Vehicle.java:663, KidsTimer.java:160)
		Engine.on(co + "FromUpForwardPos(LVector;LVector;LVector;)V", (s, a) -> {
			setFrame(obj(s), vec(a, 1), vec(a, 0), vec(a, 2));
			return null;
		});
		Engine.on(new String[] { co + "SetDir(LVector;)V", co + "SetDirLocal(LVector;)V" }, (s, a) -> {
			Obj r = obj(s);
			float[] f = Vectors.normalize(vec(a, 0));
			float[] right = Vectors.cross(r.up, f);
			if (right[0] == 0 && right[1] == 0 && right[2] == 0)
				right = r.right;
			r.fwd = f;
			r.right = Vectors.normalize(right);
			r.up = Vectors.normalize(Vectors.cross(f, r.right));
			return null;
		});
		Engine.on(co + "MoveByEllipsoid(LVector;)Z", (s, a) -> {
			Obj r = obj(s);
			float[] m = vec(a, 0), from = r.pos;
			r.pos = new float[] { r.pos[0] + m[0], r.pos[1] + m[1], r.pos[2] + m[2] };
			Collisions.moved(s, from, r.pos);
			return true;
		});
		Engine.on(co + "Move(LVector;)V", (s, a) -> {
			Obj r = obj(s);
			float[] m = vec(a, 0);
			r.pos = new float[] { r.pos[0] + m[0], r.pos[1] + m[1], r.pos[2] + m[2] };
			return null;
		});
		Engine.on(co + "SetFlag(I)V", (s, a) -> {
			obj(s).flags |= (Integer) a[0];
			return null;
		});
		Engine.on(co + "ClearFlag(I)V", (s, a) -> {
			obj(s).flags &= ~(Integer) a[0];
			return null;
		});
		Engine.on(co + "SetFlags(I)V", (s, a) -> {
			obj(s).flags = (Integer) a[0];
			return null;
		});
		Engine.on(co + "GetFlags()I", (s, a) -> obj(s).flags);
		Engine.on(co + "IsSetFlag(I)Z", (s, a) -> (obj(s).flags & (Integer) a[0]) != 0);
		Engine.on(co + "IsClearFlag(I)Z", (s, a) -> (obj(s).flags & (Integer) a[0]) == 0);
		Engine.on(co + "SetCollFlags(I)V", (s, a) -> {
			obj(s).collFlags = (Integer) a[0];
			return null;
		});
		Engine.on(co + "GetCollFlags()I", (s, a) -> obj(s).collFlags);
		Engine.on(co + "SetCollHandler(I)V", (s, a) -> {
			obj(s).collHandler = (Integer) a[0];
			return null;
		});
		Engine.on(new String[] { "MeshObject#GetElementPos(I)LVector;" }, (s, a) -> copy(obj(s).pos));
		Engine.on("MeshObject#GetElementLocalPos(I)LVector;", (s, a) -> Vectors.make(0, 0, 0));
		Engine.on("MeshObject#GetMeshExtentsInWorld(LVector;LVector;)V", (s, a) -> {
			float[] p = obj(s).pos;
			Vectors.set(a[0], new float[] { p[0] - 100, p[1] - 100, p[2] - 100 });
			Vectors.set(a[1], new float[] { p[0] + 100, p[1] + 100, p[2] + 100 });
			return null;
		});

		// the flat world
		Engine.on(go + "RotateVector(LVector;FLVector;)LVector;",
			(s, a) -> copy(Vectors.rotate(vec(a, 0), (Float) a[1], vec(a, 2))));
		Engine.on(go + "TerrainHeight(FF)F", (s, a) -> 0f);
		Engine.on(go + "TraceTerrain(LVector;LVector;)LCollision;", (s, a) -> traceTerrain(a[0], a[1]));
		Engine.on(go + "TraceObjects(LVector;LVector;)LCollision;", (s, a) -> null);
		Engine.on(go + "TraceObjectsExclude(LVector;LVector;LControlObject;)LCollision;", (s, a) -> null);
		Engine.on(go + "GetTerrainSize()LVector;", (s, a) -> Vectors.make(50000, 10000, 50000));
		Engine.on(go + "PointToScreen(LCamera;LVector;)LVector;", (s, a) -> Vectors.make(0, 0, 0));
		Engine.on(go + "GetCurrentClientPosition()LVector;", (s, a) -> null);

		// screen and stored settings
		Engine.on("Game#SetScreenParams(IIII)V", (s, a) -> {
			screenW = (Integer) a[0];
			screenH = (Integer) a[1];
			bpp = (Integer) a[2];
			return null;
		});
		Engine.on(go + "SetResolution(II)V", (s, a) -> {
			screenW = (Integer) a[0];
			screenH = (Integer) a[1];
			Engine.trace("resolution " + screenW + "x" + screenH);
			return null;
		});
		Engine.on(go + "GetScreenWidth()I", (s, a) -> screenW);
		Engine.on(go + "GetScreenHeight()I", (s, a) -> screenH);
		Engine.on(go + "GetBPP()I", (s, a) -> bpp);
		Engine.on(go + "GetFullscreen()Z", (s, a) -> false);
		store(go + "SetTextureQuality(I)V", go + "GetTextureQuality()I", 0);
		store(go + "SetAudioCDVolume(I)V", go + "GetAudioCDVolume()I", 10);
		store(go + "SetAudioFXVolume(I)V", go + "GetAudioFXVolume()I", 10);
		Engine.on(go + "GetControllerMouseSensitivity()I", (s, a) -> 5);
		Engine.on(go + "IsAudioPlayingExtraSounds01()Z", (s, a) -> false);
		Engine.on(go + "CDInitialize()V", (s, a) -> {
			settings.put("cd", 1);
			return null;
		});
		Engine.on(go + "CDIsInitialized()Z", (s, a) -> settings.containsKey("cd"));
	}

	private static void store(String setter, String getter, int initial)
	{
		Engine.on(setter, (s, a) -> {
			settings.put(getter, (Integer) a[0]);
			return null;
		});
		Engine.on(getter, (s, a) -> settings.getOrDefault(getter, initial));
	}
}
