// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Routes key, mouse and joystick events as the callbacks expect: OnInput* to the objects that asked
 * for them, OnKey* to ProcessKb sprites and their children, OnMouse*, OnLB* and OnRB* to
 * ProcessMouse sprites, topmost or capturing.
 */
final class Input
{
	static float mouseX, mouseY;
	private static int buttons;
	private static Object capture;
	/** The sprites under the mouse, in the order it entered them (a list, so that Leave events come in a fixed order). */
	private static final List<Object> hovered = new ArrayList<>();

	private Input()
	{
	}

	static void reset()
	{
		mouseX = mouseY = 0;
		buttons = 0;
		capture = null;
		hovered.clear();
	}

	static void forgetSprite(Object o)
	{
		hovered.remove(o);
		if (capture == o)
			capture = null;
	}

	private static List<Object> subscribers(java.util.function.Predicate<Objects.Obj> which)
	{
		List<Object> l = new ArrayList<>();
		for (Object o : Objects.live)
			if (which.test(Objects.obj(o)))
				l.add(o);
		return l;
	}

	/** Shown sprites with a flag, and the shown AddChild descendants of those, topmost first. */
	private static List<Sprites.Spr> flagged(java.util.function.Predicate<Sprites.Spr> flag)
	{
		List<Sprites.Spr> order = Sprites.drawOrder();
		List<Sprites.Spr> picked = new ArrayList<>();
		for (Sprites.Spr s : order)
			if (Sprites.shown(s) && (flag.test(s) || hasFlaggedAncestor(s, flag)))
				picked.add(s);
		Collections.reverse(picked);
		return picked;
	}

	private static boolean hasFlaggedAncestor(Sprites.Spr s, java.util.function.Predicate<Sprites.Spr> flag)
	{
		for (Object p = s.parent; p != null; p = Sprites.spr(p).parent)
			if (flag.test(Sprites.spr(p)))
				return true;
		return false;
	}

	static void key(int code, boolean down, char ascii)
	{
		for (Object o : subscribers(r -> r.keys && r.alive))
			if (Objects.obj(o).keys && !Engine.exitRequested)
				Engine.callback(o, "OnInputKey", code, down, ascii);
		for (Sprites.Spr s : flagged(s -> s.kb))
			if (Objects.alive(s.self) && Sprites.shown(s) && !Engine.exitRequested)
				Engine.callback(s.self, down ? "OnKeyPressed" : "OnKeyReleased", code, ascii);
	}

	static void joyButton(int joy, int button, boolean down)
	{
		for (Object o : subscribers(r -> r.joyButtons && r.alive))
			Engine.callback(o, "OnInputJoyButton", joy, button, down);
		for (Sprites.Spr s : flagged(s -> s.joy))
			if (Objects.alive(s.self) && Sprites.shown(s))
				Engine.callback(s.self, "OnInputJoyButton", joy, button, down);
	}

	static void joyAxis(int joy, int axis, float delta)
	{
		for (Object o : subscribers(r -> r.joyAxis && r.alive))
			Engine.callback(o, "OnInputJoyAxis", joy, axis, delta);
	}

	/** ProcessMouse sprites under the point, topmost first; while a sprite captures the mouse, only its subtree. */
	private static List<Sprites.Spr> hits(float x, float y)
	{
		List<Sprites.Spr> l = new ArrayList<>();
		for (Sprites.Spr s : flagged(s -> s.mouse))
			if (s.mouse && s.contains(x, y) && (capture == null || within(s, capture)))
				l.add(s);
		return l;
	}

	private static boolean within(Sprites.Spr s, Object root)
	{
		for (Object p = s.self; p != null; p = Sprites.spr(p).parent)
			if (p == root)
				return true;
		return false;
	}

	static void mouseMove(float x, float y)
	{
		int dx = (int) (x - mouseX), dy = (int) (y - mouseY);
		mouseX = x;
		mouseY = y;
		for (Object o : subscribers(r -> r.mouseAxis && r.alive))
		{
			Engine.callback(o, "OnInputMouseAxis", 0, dx);
			Engine.callback(o, "OnInputMouseAxis", 1, dy);
		}
		List<Sprites.Spr> now = hits(x, y);
		List<Object> nowObjs = new ArrayList<>();
		for (Sprites.Spr s : now)
			nowObjs.add(s.self);
		for (Object o : new ArrayList<>(hovered))
			if (!nowObjs.contains(o))
			{
				hovered.remove(o);
				if (Objects.alive(o))
					Engine.callback(o, "OnMouseLeave", x, y);
			}
		for (Sprites.Spr s : now)
			if (!hovered.contains(s.self))
			{
				hovered.add(s.self);
				Engine.callback(s.self, "OnMouseEnter", x, y);
			}
		for (Sprites.Spr s : now)
			if (Objects.alive(s.self) && Sprites.shown(s) && !Engine.exitRequested)
				Engine.callback(s.self, "OnMouseMove", x, y, buttons);
	}

	static void button(boolean left, boolean down)
	{
		int bit = left ? 1 : 2;
		buttons = down ? buttons | bit : buttons & ~bit;
		List<Sprites.Spr> h = hits(mouseX, mouseY);
		Object target = !h.isEmpty() ? h.get(0).self : capture;
		if (target != null)
			Engine.callback(target, (left ? "OnLB" : "OnRB") + (down ? "Down" : "Up"), mouseX, mouseY);
	}

	static void register()
	{
		String go = "GameObject#";
		Engine.on(go + "RegisterKeyRequest()V", (s, a) -> {
			Objects.obj(s).keys = true;
			return null;
		});
		Engine.on(go + "UnregisterKeyRequest()V", (s, a) -> {
			Objects.obj(s).keys = false;
			return null;
		});
		Engine.on(go + "RegisterJoyButtonRequest()V", (s, a) -> {
			Objects.obj(s).joyButtons = true;
			return null;
		});
		Engine.on(go + "UnregisterJoyButtonRequest()V", (s, a) -> {
			Objects.obj(s).joyButtons = false;
			return null;
		});
		Engine.on(go + "RegisterJoyAxisRequest()V", (s, a) -> {
			Objects.obj(s).joyAxis = true;
			return null;
		});
		Engine.on(go + "UnregisterJoyAxisRequest()V", (s, a) -> {
			Objects.obj(s).joyAxis = false;
			return null;
		});
		Engine.on(go + "RegisterMouseAxisRequest()V", (s, a) -> {
			Objects.obj(s).mouseAxis = true;
			return null;
		});
		Engine.on(go + "UnregisterMouseAxisRequest()V", (s, a) -> {
			Objects.obj(s).mouseAxis = false;
			return null;
		});
		Engine.on("Sprite#CaptureMouse()V", (s, a) -> {
			capture = s;
			return null;
		});
		Engine.on("Sprite#ClearCaptureMouse()V", (s, a) -> {
			if (capture == s)
				capture = null;
			return null;
		});
	}
}
