// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Methods called by name later or every so often (CallMethodIn/Every), on the game clock. A due
 * call goes to the object's current State if it has the method, else to the object, else nowhere.
 */
final class Scheduler
{
	private static final class Call
	{
		final Object target;
		final String name;
		final double period;
		double due;
		final long seq;
		final Object[] args;
		boolean cancelled;

		Call(Object target, String name, double due, double period, long seq, Object[] args)
		{
			this.target = target;
			this.name = name;
			this.due = due;
			this.period = period;
			this.seq = seq;
			this.args = args;
		}
	}

	private static final List<Call> calls = new ArrayList<>();
	private static final Set<Object> frozen = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
	private static long seq;
	private static int nextMethodId;

	private Scheduler()
	{
	}

	static void reset()
	{
		calls.clear();
		frozen.clear();
		seq = 0;
		nextMethodId = 1;
	}

	static void add(Object target, String name, float delay, boolean repeat)
	{
		if (name == null)
			return;
		double d = Math.max(0, delay);
		calls.add(new Call(target, name, Engine.now + d, repeat ? d : -1, seq++, new Object[0]));
	}

	/** An engine callback with arguments, once, after delay seconds (such as the end of an animation). */
	static void addCallback(Object target, String name, double delay, Object... args)
	{
		calls.add(new Call(target, name, Engine.now + delay, -1, seq++, args));
	}

	static void cancel(Object target, String name)
	{
		for (Call c : calls)
			if (c.target == target && (name == null || c.name.equals(name)))
				c.cancelled = true;
		calls.removeIf(c -> c.cancelled);
	}

	static void cancelAll(Object target)
	{
		cancel(target, null);
		frozen.remove(target);
	}

	/** Runs every call due by now; calls added while running wait for the next pass. */
	static void runDue()
	{
		double eps = 1e-6;
		List<Call> due = new ArrayList<>();
		for (Call c : calls)
			if (c.due <= Engine.now + eps && !frozen.contains(c.target))
				due.add(c);
		due.sort((x, y) -> x.due != y.due ? Double.compare(x.due, y.due) : Long.compare(x.seq, y.seq));
		for (Call c : due)
		{
			if (c.cancelled || Engine.exitRequested)
				continue;
			if (c.period < 0)
			{
				c.cancelled = true;
				calls.remove(c);
			}
			else
				c.due = Math.max(c.due + c.period, Engine.now + (c.period > 0 ? 0 : Engine.dt / 2));
			if (Objects.alive(c.target))
				Engine.callback(c.target, c.name, c.args);
		}
	}

	private static String nameOf(Object self, int id)
	{
		Map<Integer, String> ids = Objects.obj(self).methodIds;
		return ids == null ? null : ids.get(id);
	}

	static void register()
	{
		String go = "GameObject#";
		Engine.on(go + "GetTime()F", (s, a) -> Engine.time());
		Engine.on(go + "CallMethodIn(Ljava/lang/String;F)V", (s, a) -> {
			add(s, (String) a[0], (Float) a[1], false);
			return null;
		});
		Engine.on(go + "CallMethodEvery(Ljava/lang/String;F)V", (s, a) -> {
			add(s, (String) a[0], (Float) a[1], true);
			return null;
		});
		Engine.on(go + "CallMethodEvery(IF)V", (s, a) -> {
			add(s, nameOf(s, (Integer) a[0]), (Float) a[1], true);
			return null;
		});
		Engine.on(go + "CallMethodIn(IF)V", (s, a) -> {
			add(s, nameOf(s, (Integer) a[0]), (Float) a[1], false);
			return null;
		});
		Engine.on(go + "DisableCallMethod(Ljava/lang/String;)V", (s, a) -> {
			if (a[0] != null)
				cancel(s, (String) a[0]);
			return null;
		});
		Engine.on(go + "DisableCallMethod(I)V", (s, a) -> {
			String n = nameOf(s, (Integer) a[0]);
			if (n != null)
				cancel(s, n);
			return null;
		});
		Engine.on(go + "DisableCallMethods()V", (s, a) -> {
			cancel(s, null);
			return null;
		});
		Engine.on(go + "FreezeCallMethods()V", (s, a) -> {
			frozen.add(s);
			return null;
		});
		Engine.on(go + "UnfreezeCallMethods()V", (s, a) -> {
			frozen.remove(s);
			return null;
		});
		Engine.on(go + "RegisterCallMethod(Ljava/lang/String;)I", (s, a) -> {
			Objects.Obj r = Objects.obj(s);
			if (r.methodIds == null)
				r.methodIds = new HashMap<>();
			int id = nextMethodId++;
			r.methodIds.put(id, (String) a[0]);
			return id;
		});
	}
}
