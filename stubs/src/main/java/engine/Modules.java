// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Modules: LoadModule with a blank placeholder scene (scenes.txt) and, for a race level, a
 * generated looped track; activation; views and cameras; the objects that get OnFrame.
 */
final class Modules
{
	private static final class View
	{
		final Object module;
		Object camera;
		boolean active;

		View(Object module, Object camera)
		{
			this.module = module;
			this.camera = camera;
		}
	}

	/** Chunk ids of the race track in a level file (RacerModule.OnLoadChunk). */
	static final int CHK_TRACK = 10030, CHK_AI_FLAGS = 10031, CHK_LAYERS = 10032;
	static final int TRACK_POINTS = 32;
	/**
	 * The generated track: a wide round road (radius ROAD_IN to ROAD_OUT, the first layer gates)
	 * around a hub HUB units to the right of the level's start, the respawn edge a little wider (the
	 * second layer), and the AI line at TRACK_RADIUS, TRACK_HALF_WIDTH each side (the gates). A kart
	 * held at full throttle and full right lock from the start circles the hub (its turning circle
	 * widens with its speed, 2300 to 3000 at top speed), so it laps without any timing. The road is
	 * START_GATE wide at the start gate (RaceParams spaces the grid by that width), which sits
	 * between two points THIN degrees away, so the narrow part takes no road.
	 */
	static final float TRACK_RADIUS = 3000, TRACK_HALF_WIDTH = 200, ROAD_IN = 10, ROAD_OUT = 4000, EDGE_IN = 5, EDGE_OUT = 4500;
	static final float HUB = 150, START_GATE = 112, THIN = 0.5f;
	/**
	 * A level whose reverse start is not its start gets its track turned about the start so that the
	 * reverse start lies this many degrees off the start line, ahead of the start: from there a kart
	 * driven straight for 3.2 to 3.5 s, then held left too, circles the hub the other way on every
	 * reversed track.
	 */
	static final double REVERSE_TURN = 50;

	static final List<Object> active = new ArrayList<>();
	private static final Map<Integer, View> views = new LinkedHashMap<>();
	private static final Map<Object, Object> activeCamera = new java.util.IdentityHashMap<>();
	private static final Map<Object, List<Object>> controlObjects = new java.util.IdentityHashMap<>();
	/** The centre of each race module's generated track, and each kart's last angle around it. */
	private static final Map<Object, float[]> trackCentres = new java.util.IdentityHashMap<>();
	private static final Map<Object, Double> kartAngles = new java.util.IdentityHashMap<>();
	private static int nextView;

	private Modules()
	{
	}

	static void reset()
	{
		active.clear();
		views.clear();
		activeCamera.clear();
		controlObjects.clear();
		trackCentres.clear();
		kartAngles.clear();
		fog.clear();
		nextView = 0;
	}

	static boolean isModule(Object o)
	{
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			if (c.getName().equals("Module"))
				return true;
		return false;
	}

	static boolean isA(Object o, String className)
	{
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			if (c.getName().equals(className))
				return true;
		return false;
	}

	/** The module class for a LoadModule argument: a class name, or Data/Levels/<Class>/Track*.map. */
	static String moduleClass(String name)
	{
		String n = name.replace('\\', '/');
		if (n.toLowerCase().endsWith(".map"))
		{
			String[] parts = n.split("/");
			for (int i = 0; i + 1 < parts.length; i++)
				if (parts[i].equalsIgnoreCase("Levels"))
					return parts[i + 1];
			return parts.length >= 2 ? parts[parts.length - 2] : n;
		}
		return n;
	}

	static Object load(String name) throws ReflectiveOperationException
	{
		String cls = moduleClass(name);
		Object m;
		try
		{
			m = Engine.instantiate(cls);
		}
		catch (ClassNotFoundException e)
		{
			Engine.trace("LoadModule: no module class " + cls + " for " + name);
			return null;
		}
		Objects.obj(m).module = m;
		Engine.trace("module loaded: " + cls + (cls.equals(name) ? "" : " (" + name + ")"));
		populate(m);
		if (isA(m, "RacerModule"))
			feedTrack(m);
		Engine.callDirect(m, "OnCreate");
		return m;
	}

	/** The lines of scenes.txt that apply to the module's class chain. */
	private static List<String[]> scene(Object module)
	{
		List<String[]> lines = new ArrayList<>();
		try (InputStream in = Modules.class.getResourceAsStream("scenes.txt"))
		{
			BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String l; (l = r.readLine()) != null;)
			{
				l = l.trim();
				if (!l.isEmpty() && !l.startsWith("#"))
					lines.add(l.split("\\s+"));
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		lines.removeIf(l -> !isA(module, l[0]));
		return lines;
	}

	/** Creates the placeholder scene objects that scenes.txt lists for the module. */
	private static void populate(Object module) throws ReflectiveOperationException
	{
		for (String[] l : scene(module))
			if (!l[1].startsWith("@") && !l[2].startsWith("@"))
				for (int i = 2; i < l.length; i++)
				{
					Object o = Objects.create(module, l[1], l[i], true);
					if (o != null)
						Objects.obj(o).placed = true;
				}
	}

	/**
	 * A flat round track of TRACK_POINTS points plus two beside the start, every one an AI point,
	 * with two layer gates each.
	 */
	private static void feedTrack(Object module) throws ReflectiveOperationException
	{
		float sx = 0, sz = 0;
		double turn = 0;
		for (String[] line : scene(module))
			if (line[1].equals("@start"))
			{
				sx = Float.parseFloat(line[2]);
				sz = Float.parseFloat(line[3]);
				float rx = Float.parseFloat(line[4]) - sx, rz = Float.parseFloat(line[5]) - sz;
				if (rx != 0 || rz != 0)
					turn = Math.atan2(rz, rx) - Math.toRadians(REVERSE_TURN);
			}
		// Anticlockwise seen with x right and z up, its first point turn radians from +x around the hub;
		// left is the outer edge, and the hub is on the right of the start, where RaceParams lines the
		// karts up.
		float cx = sx - HUB * (float) Math.cos(turn), cz = sz - HUB * (float) Math.sin(turn);
		trackCentres.put(module, new float[] { cx, cz, (float) turn });
		int n = TRACK_POINTS + 2;
		float[][] c = new float[n][], l = new float[n][], r = new float[n][], rl = new float[n][], rr = new float[n][], el = new float[n][], er = new float[n][];
		for (int i = 0; i < n; i++)
		{
			double t = Math.toDegrees(turn) + (i == 0 ? 0 : i == 1 ? THIN : i == n - 1 ? -THIN : 360.0 * (i - 1) / TRACK_POINTS);
			float nx = (float) Math.cos(Math.toRadians(t)), nz = (float) Math.sin(Math.toRadians(t));
			float out = i == 0 ? ROAD_IN + START_GATE : ROAD_OUT;
			c[i] = new float[] { cx + TRACK_RADIUS * nx, 0, cz + TRACK_RADIUS * nz };
			l[i] = new float[] { cx + (TRACK_RADIUS + TRACK_HALF_WIDTH) * nx, 0, cz + (TRACK_RADIUS + TRACK_HALF_WIDTH) * nz };
			r[i] = new float[] { cx + (TRACK_RADIUS - TRACK_HALF_WIDTH) * nx, 0, cz + (TRACK_RADIUS - TRACK_HALF_WIDTH) * nz };
			rl[i] = new float[] { cx + out * nx, 0, cz + out * nz };
			rr[i] = new float[] { cx + ROAD_IN * nx, 0, cz + ROAD_IN * nz };
			el[i] = new float[] { cx + EDGE_OUT * nx, 0, cz + EDGE_OUT * nz };
			er[i] = new float[] { cx + EDGE_IN * nx, 0, cz + EDGE_IN * nz };
		}
		try
		{
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(b);
			d.writeInt(1);
			d.writeInt(n);
			for (int i = 0; i < n; i++)
				for (float[] v : new float[][] { c[i], l[i], r[i] })
					for (float f : v)
						d.writeFloat(f);
			chunk(module, CHK_TRACK, b.toByteArray());
			b.reset();
			d.writeInt(n);
			for (int i = 0; i < n; i++)
				d.writeInt(1);
			chunk(module, CHK_AI_FLAGS, b.toByteArray());
			b.reset();
			d.writeInt(2);
			for (int i = 0; i < n; i++)
				for (float[] v : new float[][] { rl[i], rr[i], el[i], er[i] })
					for (float f : v)
						d.writeFloat(f);
			chunk(module, CHK_LAYERS, b.toByteArray());
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		// objects that the level would have placed on the road (bonus pickups), spread along the middle line
		for (String[] line : scene(module))
			if (line.length > 3 && line[2].equals("@track"))
			{
				int count = Integer.parseInt(line[3]);
				for (int k = 0; k < count; k++)
				{
					Object o = Objects.create(module, line[1], line[1] + (k + 1), false);
					if (o == null)
						break;
					Objects.Obj rec = Objects.obj(o);
					rec.pos = c[(2 * k + 1) * TRACK_POINTS / (2 * count)].clone();
					rec.placed = true;
					Engine.callDirect(o, "OnCreate");
				}
				Engine.trace("placed " + count + " " + line[1] + " on the track");
			}
		// a row of them across the way, some distance ahead of the start: each kart of the grid driving off reaches one
		for (String[] line : scene(module))
			if (line.length > 4 && line[2].equals("@ahead"))
			{
				float ahead = Float.parseFloat(line[3]), gap = 2 * Collisions.DISTANCE;
				int count = Integer.parseInt(line[4]);
				float[] dir = Vectors.normalize(new float[] { c[1][0] - c[0][0], 0, c[1][2] - c[0][2] }), side = Vectors.cross(dir, new float[] { 0, 1, 0 });
				for (int k = 0; k < count; k++)
				{
					Object o = Objects.create(module, line[1], line[1] + "Ahead" + (k + 1), false);
					if (o == null)
						break;
					float across = (k - (count - 1) / 2f) * gap;
					Objects.Obj rec = Objects.obj(o);
					rec.pos = new float[] { sx + dir[0] * ahead + side[0] * across, 0, sz + dir[2] * ahead + side[2] * across };
					rec.placed = true;
					Engine.callDirect(o, "OnCreate");
				}
				Engine.trace("placed " + count + " " + line[1] + " across the way " + line[3] + " ahead of the start");
			}
	}

	private static void chunk(Object module, int id, byte[] data) throws ReflectiveOperationException
	{
		Class<?> c = Class.forName("MapInputStream", true, Engine.loader);
		java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor(InputStream.class);
		k.setAccessible(true);
		Object in = k.newInstance(new ByteArrayInputStream(data));
		Engine.callDirect(module, "OnLoadChunk", id, data.length, in);
	}

	static void activate(Object m)
	{
		if (active.contains(m))
			return;
		active.add(m);
		Engine.trace("module activated: " + m.getClass().getName());
		Engine.callback(m, "OnActivate");
	}

	static void deactivate(Object m)
	{
		if (!active.remove(m))
			return;
		Engine.trace("module deactivated: " + m.getClass().getName());
		Engine.callback(m, "OnDeactivate");
	}

	/** Drops a deleted object from every list here. */
	static void forget(Object o)
	{
		if (active.remove(o))
			Engine.trace("module deleted while active: " + o.getClass().getName());
		else if (isModule(o))
			Engine.trace("module deleted: " + o.getClass().getName());
		views.values().removeIf(v -> v.module == o);
		for (View v : views.values())
			if (v.camera == o)
				v.camera = null;
		activeCamera.remove(o);
		activeCamera.values().removeIf(c -> c == o);
		controlObjects.remove(o);
		trackCentres.remove(o);
		kartAngles.remove(o);
		for (List<Object> l : controlObjects.values())
			l.remove(o);
	}

	private static boolean running(Object module)
	{
		return module == null || !isModule(module) || active.contains(module);
	}

	/** One frame's OnFrame and OnPostUpdate calls. */
	static void frame()
	{
		List<Object> targets = new ArrayList<>(active);
		for (Object o : new ArrayList<>(Objects.live))
		{
			Objects.Obj r = Objects.objs.get(o);
			if (r != null && r.onFrame && running(r.module) && !targets.contains(o))
				targets.add(o);
		}
		for (Object m : active)
			for (Object o : controlObjects.getOrDefault(m, List.of()))
				if (!targets.contains(o))
					targets.add(o);
		for (Object o : targets)
		{
			if (Engine.exitRequested)
				return;
			if (Objects.alive(o))
				Engine.callback(o, "OnFrame");
		}
		List<Object> cams = new ArrayList<>();
		for (View v : views.values())
			if (v.active && v.camera != null && active.contains(v.module) && !cams.contains(v.camera))
				cams.add(v.camera);
		for (Object m : active)
		{
			Object c = activeCamera.get(m);
			if (c != null && !cams.contains(c))
				cams.add(c);
		}
		for (Object c : cams)
		{
			if (Engine.exitRequested)
				return;
			if (Objects.alive(c))
				Engine.callback(c, "OnPostUpdate");
		}
		traceStartLine();
	}

	/**
	 * Traces each Vehicle of an active race module that crosses the start line of the generated
	 * track (the angle of its first point around its centre), so a reader sees the karts lapping.
	 */
	private static void traceStartLine()
	{
		for (Object o : Objects.live)
		{
			Objects.Obj r = Objects.objs.get(o);
			float[] c = r == null || !r.alive || !isA(o, "Vehicle") || !active.contains(r.module) ? null : trackCentres.get(r.module);
			if (c == null)
				continue;
			double a = Math.IEEEremainder(Math.atan2(r.pos[2] - c[1], r.pos[0] - c[0]) - c[2], 2 * Math.PI);
			Double b = kartAngles.put(o, a);
			if (b != null && Math.abs(a) < Math.PI / 2 && Math.abs(b) < Math.PI / 2 && (b < 0) != (a < 0))
				Engine.trace(Objects.describe(o) + " crosses the start line" + (a < 0 ? " backwards" : ""));
		}
	}

	static void register()
	{
		String mo = "Module#", go = "GameObject#";
		Engine.on(go + "LoadModule(Ljava/lang/String;)LModule;", (s, a) -> load((String) a[0]));
		Engine.on(mo + "Activate()V", (s, a) -> {
			activate(s);
			return null;
		});
		Engine.on(mo + "Deactivate()V", (s, a) -> {
			deactivate(s);
			return null;
		});
		// views are traced with their place and size on the screen (fractions, or pixels for the int forms)
		Engine.Native addView = (s, a) -> {
			int id = nextView++;
			views.put(id, new View(s, a[0]));
			Engine.trace("view " + id + " added: " + Objects.describe(a[0]) + " at " + a[1] + " " + a[2] + " size " + a[3] + " " + a[4]);
			return id;
		};
		Engine.on(mo + "AddView(LCamera;FFFF)I", addView);
		Engine.on(mo + "AddView(LCamera;IIII)I", addView);
		Engine.Native viewOrigin = (s, a) -> {
			Engine.trace("view " + a[0] + " at " + a[1] + " " + a[2]);
			return null;
		}, viewSize = (s, a) -> {
			Engine.trace("view " + a[0] + " size " + a[1] + " " + a[2]);
			return null;
		};
		Engine.on(new String[] { mo + "SetViewOrigin(IFF)V", mo + "SetViewOrigin(III)V" }, viewOrigin);
		Engine.on(new String[] { mo + "SetViewSize(IFF)V", mo + "SetViewSize(III)V" }, viewSize);
		Engine.on(mo + "ActivateView(I)V", (s, a) -> {
			View v = views.get((Integer) a[0]);
			if (v != null)
				v.active = true;
			return null;
		});
		Engine.on(mo + "DeactivateView(I)V", (s, a) -> {
			View v = views.get((Integer) a[0]);
			if (v != null)
				v.active = false;
			return null;
		});
		Engine.on(mo + "RemoveView(I)V", (s, a) -> {
			if (views.remove((Integer) a[0]) != null)
				Engine.trace("view " + a[0] + " removed");
			return null;
		});
		Engine.on(mo + "ActivateCamera(LCamera;)V", (s, a) -> {
			if (a[0] == null)
				activeCamera.remove(s);
			else
				activeCamera.put(s, a[0]);
			return null;
		});
		Engine.on(mo + "GetActiveCamera()LCamera;", (s, a) -> {
			Object c = activeCamera.get(s);
			if (c == null)
				for (View v : views.values())
					if (v.module == s && v.active)
						c = v.camera;
			return c;
		});
		Engine.on(mo + "AddControlObject(LControlObject;)V", (s, a) -> {
			List<Object> l = controlObjects.computeIfAbsent(s, k -> new ArrayList<>());
			if (a[0] != null && !l.contains(a[0]))
				l.add(a[0]);
			return null;
		});
		Engine.on(mo + "RemoveControlObject(LControlObject;)V", (s, a) -> {
			List<Object> l = controlObjects.get(s);
			if (l != null)
				l.remove(a[0]);
			return null;
		});
		Engine.on(go + "ActivateOnModule()V", (s, a) -> {
			Objects.obj(s).onFrame = true;
			return null;
		});
		Engine.on(go + "DeactivateOnModule()V", (s, a) -> {
			Objects.obj(s).onFrame = false;
			return null;
		});
		Engine.on(mo + "FogSetColor(FFF)V", (s, a) -> {
			fog.put(s, new float[] { (Float) a[0], (Float) a[1], (Float) a[2] });
			return null;
		});
		Engine.on(mo + "FogGetColor()LVector;", (s, a) -> Vectors.make(fog.getOrDefault(s, new float[3])));
	}

	private static final Map<Object, float[]> fog = new java.util.IdentityHashMap<>();
}
