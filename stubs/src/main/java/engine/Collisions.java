// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collision reports, plainly: when an object moved by the engine's collision move (MoveByEllipsoid)
 * comes within DISTANCE (on the ground plane) of another object during the frame, and both have set
 * a collision handler, each gets once the callback its SetCollHandler value selects. Placing an
 * object (SetPosition) collides with nothing. There is no physics response: objects that stay
 * within DISTANCE are not reported again until they have been apart.
 */
final class Collisions
{
	/** How close two objects come before they touch. */
	static final float DISTANCE = 40;

	/** Where each object's collision moves of this frame began and ended. */
	private static final Map<Object, float[][]> moves = new IdentityHashMap<>();

	private Collisions()
	{
	}

	static void reset()
	{
		moves.clear();
	}

	/** Called by MoveByEllipsoid with the position before and after the move. */
	static void moved(Object o, float[] from, float[] to)
	{
		float[][] m = moves.get(o);
		if (m == null)
			moves.put(o, new float[][] { from, to });
		else
			m[1] = to;
	}

	/** One frame's collision pass, after the objects' OnFrame. */
	static void frame()
	{
		Map<Object, float[][]> moved = new IdentityHashMap<>(moves);
		moves.clear();
		List<Object> handlers = new ArrayList<>();
		for (Object o : Objects.live)
			if (Objects.obj(o).collHandler != 0)
				handlers.add(o);
		List<Object[]> touching = new ArrayList<>();
		for (Object a : handlers)
		{
			if (!moved.containsKey(a))
				continue;
			for (Object b : handlers)
			{
				if (b == a || moved.containsKey(b) && handlers.indexOf(b) < handlers.indexOf(a))
					continue;
				float[] pa = Objects.obj(a).pos, pb = Objects.obj(b).pos;
				float[][] ma = moved.get(a), mb = moved.getOrDefault(b, new float[][] { pb, pb });
				// apart when the frame's moves began, and within DISTANCE at the closest while both move evenly
				float dx0 = ma[0][0] - mb[0][0], dz0 = ma[0][2] - mb[0][2];
				float ex = ma[1][0] - mb[1][0] - dx0, ez = ma[1][2] - mb[1][2] - dz0;
				float len2 = ex * ex + ez * ez;
				float t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(dx0 * ex + dz0 * ez) / len2));
				float cx = dx0 + t * ex, cz = dz0 + t * ez;
				if (dx0 * dx0 + dz0 * dz0 > DISTANCE * DISTANCE && cx * cx + cz * cz <= DISTANCE * DISTANCE)
					touching.add(new Object[] { a, b, pa, pb, move(ma), move(mb) });
			}
		}
		for (Object[] p : touching)
		{
			report(p[0], p[1], (float[]) p[2], (float[]) p[3], (float[]) p[4]);
			report(p[1], p[0], (float[]) p[3], (float[]) p[2], (float[]) p[5]);
		}
	}

	private static float[] move(float[][] m)
	{
		return new float[] { m[1][0] - m[0][0], m[1][1] - m[0][1], m[1][2] - m[0][2] };
	}

	/** The callback that self's handler selects, about the other object; nothing once either is gone or self's handler is cleared. */
	private static void report(Object self, Object other, float[] ps, float[] po, float[] move)
	{
		if (!Objects.alive(self) || !Objects.alive(other))
			return;
		float[] point = { (ps[0] + po[0]) / 2, (ps[1] + po[1]) / 2, (ps[2] + po[2]) / 2 };
		float[] normal = Vectors.normalize(new float[] { ps[0] - po[0], 0, ps[2] - po[2] });
		if (normal[0] == 0 && normal[2] == 0)
			normal = new float[] { 0, 1, 0 };
		switch (Objects.obj(self).collHandler & 0xF00)
		{
			case 0x100 -> Engine.callback(self, "OnCollision");
			case 0x200 -> Engine.callback(self, "OnCollisionObject", other);
			case 0x300 -> Engine.callback(self, "OnCollisionFullInfo", other, Vectors.make(point), Vectors.make(normal));
			case 0x400 -> Engine.callback(self, "OnCollisionFullInfoMove", other, Vectors.make(point), Vectors.make(normal),
				Vectors.make(move));
			default -> {
			}
		}
	}
}
