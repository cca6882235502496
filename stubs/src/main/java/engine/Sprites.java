// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 2-D sprites: the display lists (AddSprite per owner, AddChild trees, MoveTop), each sprite's
 * position, size, visibility, texture, text, alpha, rotation and input flags, and the "what is on screen"
 * trace, printed as differences after each frame and at ForceRender.
 */
final class Sprites
{
	/** What the engine keeps for one sprite. */
	static final class Spr
	{
		final Object self;
		float x, y, z, w, h, alpha = 1;
		/** SetRotation's angle (NaN until set), and the 30-degree step last printed. */
		float rot = Float.NaN, rotOnTrace = Float.NaN;
		boolean relative, visible = true, mouse, kb, joy;
		Object parent;
		final List<Object> children = new ArrayList<>();
		Object owner;
		String tex, text;
		/** The on-screen state last printed, to print only changes. */
		boolean shownOnTrace;
		String textOnTrace, texOnTrace, label;

		Spr(Object self)
		{
			this.self = self;
		}

		float absX()
		{
			return relative && parent != null ? spr(parent).absX() + x : x;
		}

		float absY()
		{
			return relative && parent != null ? spr(parent).absY() + y : y;
		}

		boolean contains(float px, float py)
		{
			float ax = absX(), ay = absY();
			return px >= ax && px < ax + w && py >= ay && py < ay + h;
		}
	}

	/** Top-level sprites per owner (the object AddSprite was called on), in drawing order. */
	static final Map<Object, List<Object>> lists = new LinkedHashMap<>();
	private static final Map<Integer, String> textures = new HashMap<>();
	private static final List<Spr> traced = new ArrayList<>();
	private static int nextTexture;

	private Sprites()
	{
	}

	static void reset()
	{
		lists.clear();
		textures.clear();
		traced.clear();
		nextTexture = 1;
	}

	static Spr spr(Object o)
	{
		Objects.Obj r = Objects.obj(o);
		if (r.spr == null)
			r.spr = new Spr(o);
		return r.spr;
	}

	static boolean isSprite(Object o)
	{
		Objects.Obj r = Objects.objs.get(o);
		return r != null && r.spr != null;
	}

	/** Sprites in drawing order (bottom first) over every owner's list and the AddChild trees. */
	static List<Spr> drawOrder()
	{
		List<Spr> order = new ArrayList<>();
		for (Map.Entry<Object, List<Object>> e : lists.entrySet())
			for (Object o : e.getValue())
				if (spr(o).parent == null)
					visit(spr(o), order);
		return order;
	}

	private static void visit(Spr s, List<Spr> order)
	{
		if (order.contains(s))
			return;
		order.add(s);
		for (Object c : s.children)
			visit(spr(c), order);
	}

	/** Visible itself and through all its AddChild parents. */
	static boolean shown(Spr s)
	{
		for (Spr p = s; p != null; p = p.parent == null ? null : spr(p.parent))
			if (!p.visible)
				return false;
		return true;
	}

	static String describe(Spr s)
	{
		StringBuilder b = new StringBuilder(Objects.describe(s.self));
		if (s.tex != null)
			b.append(" tex=").append(s.tex);
		if (s.text != null && !s.text.isEmpty())
			b.append(" text=\"").append(s.text.replace("\n", "\\n")).append('"');
		return b.toString();
	}

	/**
	 * Prints which windows (Window, UIWindow) with a texture or text appeared on or left the screen
	 * since the last call, and the text and texture changes of those on screen. Plain sprites
	 * (cursor, tool tip, menu cars) are cosmetic and not printed.
	 */
	static void traceScreen()
	{
		List<Spr> now = new ArrayList<>();
		for (Spr s : drawOrder())
			if (shown(s) && (s.tex != null || (s.text != null && !s.text.isEmpty()))
				&& (Modules.isA(s.self, "Window") || Modules.isA(s.self, "UIWindow")))
				now.add(s);
		for (Spr s : new ArrayList<>(traced))
			if (!now.contains(s))
			{
				traced.remove(s);
				s.shownOnTrace = false;
				s.rotOnTrace = Float.NaN;
				Engine.trace("hidden " + s.label + (s.tex != null ? " tex=" + s.tex : ""));
			}
		for (Spr s : now)
		{
			if (!s.shownOnTrace)
			{
				s.shownOnTrace = true;
				s.textOnTrace = s.text;
				s.texOnTrace = s.tex;
				s.label = Objects.describe(s.self);
				traced.add(s);
				Engine.trace("shown " + describe(s));
			}
			else if (!java.util.Objects.equals(s.text, s.textOnTrace))
			{
				s.textOnTrace = s.text;
				Engine.trace("text " + s.label + " \"" + (s.text == null ? "" : s.text.replace("\n", "\\n")) + "\"");
			}
			float step = Math.round(s.rot / 30) * 30f;
			if (!Float.isNaN(s.rot) && step != s.rotOnTrace)
			{
				s.rotOnTrace = step;
				Engine.trace("rotation " + s.label + (s.parent != null ? " in " + Objects.describe(s.parent) : "") + " " + (int) step);
			}
			if (s.tex != null && !s.tex.equals(s.texOnTrace))
			{
				s.texOnTrace = s.tex;
				Engine.trace("texture " + s.label + " " + s.tex);
			}
		}
	}

	/** Drops a deleted object: as a sprite, and as the owner of a display list. */
	static void forget(Object o)
	{
		List<Object> own = lists.remove(o);
		if (own != null)
			for (Object c : own)
				spr(c).owner = null;
		Objects.Obj r = Objects.objs.get(o);
		if (r == null || r.spr == null)
			return;
		Spr s = r.spr;
		if (s.owner != null && lists.containsKey(s.owner))
			lists.get(s.owner).remove(o);
		if (s.parent != null)
			spr(s.parent).children.remove(o);
		for (Object c : s.children)
			if (Objects.objs.containsKey(c))
				spr(c).parent = null;
		Input.forgetSprite(o);
	}

	private static void moveTop(Spr s)
	{
		List<Object> siblings = s.parent != null ? spr(s.parent).children : s.owner != null ? lists.get(s.owner) : null;
		if (siblings != null && siblings.remove(s.self))
			siblings.add(s.self);
	}

	static Object vec(float x, float y, float z)
	{
		return Vectors.make(x, y, z);
	}

	static void register()
	{
		String sp = "Sprite#", go = "GameObject#";
		Engine.on(go + "AddSprite(LSprite;)V", (s, a) -> {
			if (a[0] == null)
				return null;
			Spr c = spr(a[0]);
			if (c.owner != null && lists.containsKey(c.owner))
				lists.get(c.owner).remove(a[0]);
			c.owner = s;
			lists.computeIfAbsent(s, k -> new ArrayList<>()).add(a[0]);
			return null;
		});
		Engine.on(go + "RemoveSprite(LSprite;)V", (s, a) -> {
			List<Object> l = lists.get(s);
			if (l != null && l.remove(a[0]))
				spr(a[0]).owner = null;
			return null;
		});
		Engine.on(sp + "AddChild(LSprite;)V", (s, a) -> {
			if (a[0] == null)
				return null;
			Spr c = spr(a[0]);
			if (c.parent != null)
				spr(c.parent).children.remove(a[0]);
			c.parent = s;
			spr(s).children.add(a[0]);
			return null;
		});
		Engine.on(sp + "DetachFromParent()V", (s, a) -> {
			Spr c = spr(s);
			if (c.parent != null)
			{
				c.x = c.absX();
				c.y = c.absY();
				c.relative = false;
				spr(c.parent).children.remove(s);
				c.parent = null;
			}
			return null;
		});
		Engine.on(sp + "SetPos(LVector;)V", (s, a) -> {
			Spr c = spr(s);
			float[] v = Vectors.get(a[0]);
			c.x = v[0];
			c.y = v[1];
			c.z = v[2];
			c.relative = false;
			return null;
		});
		Engine.on(sp + "SetRelativePos(LVector;)V", (s, a) -> {
			Spr c = spr(s);
			float[] v = Vectors.get(a[0]);
			c.x = v[0];
			c.y = v[1];
			c.z = v[2];
			c.relative = true;
			return null;
		});
		Engine.on(sp + "GetPos()LVector;", (s, a) -> {
			Spr c = spr(s);
			return vec(c.absX(), c.absY(), c.z);
		});
		Engine.on(sp + "SetSize(LVector;)V", (s, a) -> {
			float[] v = Vectors.get(a[0]);
			spr(s).w = v[0];
			spr(s).h = v[1];
			return null;
		});
		Engine.on(sp + "GetSize()LVector;", (s, a) -> vec(spr(s).w, spr(s).h, 0));
		Engine.on(sp + "Show()V", (s, a) -> {
			spr(s).visible = true;
			return null;
		});
		Engine.on(sp + "Hide()V", (s, a) -> {
			spr(s).visible = false;
			return null;
		});
		Engine.on(sp + "IsVisible()Z", (s, a) -> spr(s).visible);
		Engine.on(sp + "MoveTop()V", (s, a) -> {
			moveTop(spr(s));
			return null;
		});
		Engine.on(sp + "ProcessMouse(Z)V", (s, a) -> {
			spr(s).mouse = (Boolean) a[0];
			return null;
		});
		Engine.on(sp + "ProcessKb(Z)V", (s, a) -> {
			spr(s).kb = (Boolean) a[0];
			return null;
		});
		Engine.on(sp + "ProcessJoy(Z)V", (s, a) -> {
			spr(s).joy = (Boolean) a[0];
			return null;
		});
		Engine.on(sp + "ProcessingMouse()Z", (s, a) -> spr(s).mouse);
		Engine.on(sp + "ProcessingKb()Z", (s, a) -> spr(s).kb);
		Engine.on(sp + "ProcessingJoy()Z", (s, a) -> spr(s).joy);
		Engine.Native addTexture = (s, a) -> {
			spr(s);
			int id = nextTexture++;
			textures.put(id, (String) a[0]);
			return id;
		};
		Engine.on(sp + "AddTexture(Ljava/lang/String;)I", addTexture);
		Engine.on(sp + "AddTexture(Ljava/lang/String;ZZ)I", addTexture);
		Engine.on(sp + "SetTexture(ILRect;)V", (s, a) -> {
			spr(s).tex = textures.get((Integer) a[0]);
			return null;
		});
		Engine.on(sp + "SetNoTexture()V", (s, a) -> {
			spr(s).tex = null;
			return null;
		});
		Engine.on(sp + "HasTexture()Z", (s, a) -> spr(s).tex != null);
		Engine.on(sp + "ReleaseTexture(I)V", (s, a) -> {
			textures.remove((Integer) a[0]);
			return null;
		});
		Engine.on(sp + "DisplayText(Ljava/lang/String;)V", (s, a) -> {
			spr(s).text = (String) a[0];
			return null;
		});
		Engine.on(sp + "SetAlpha(F)V", (s, a) -> {
			spr(s).alpha = (Float) a[0];
			return null;
		});
		Engine.on(sp + "GetTextExtent(Ljava/lang/String;)LVector;",
			(s, a) -> vec(8 * (a[0] == null ? 0 : ((String) a[0]).length()), 16, 0));
		Engine.on(sp + "GetMousePos()LVector;", (s, a) -> vec(Input.mouseX, Input.mouseY, Input.mouseY));
		Engine.on(new String[] { sp + "SetFont(Ljava/lang/String;)Z", sp + "SetBackground(Ljava/lang/String;)Z" }, (s, a) -> true);
		Engine.on(new String[] { sp + "SetTextColor(FFFF)V", sp + "SetTextPosFlags(I)V",
			sp + "SetTextPos(FF)V", sp + "SetTextureCoords(LRect;)V", sp + "SetBlendingMode(I)V", sp + "SetBackgroundAlpha(F)V" },
			(s, a) -> null);
		Engine.on(sp + "SetRotation(F)V", (s, a) -> {
			spr(s).rot = (Float) a[0];
			return null;
		});
		Engine.on(go + "ForceRender()V", (s, a) -> {
			Engine.trace("ForceRender");
			traceScreen();
			return null;
		});

		// buttons and UI windows: the engine hands the event straight back to the receiver
		for (String n : new String[] { "OnButton", "OnButtonRB", "OnButtonHighlight", "OnButtonDoubleClick" })
			Engine.on("Window#Call" + n + "(LButton;)V", (s, a) -> {
				Engine.callback(s, n, a[0]);
				return null;
			});
		for (String n : new String[] { "OnUIButton", "OnUIButtonDoubleClick" })
			Engine.on("UIWindow#Call" + n + "(LUIButton;)V", (s, a) -> {
				Engine.callback(s, n, a[0]);
				return null;
			});
		for (String n : new String[] { "OnUICommand", "OnUINotify" })
			Engine.on("UIWindow#Call" + n + "(LUIWindow;I)V", (s, a) -> {
				Engine.callback(s, n, a[0], a[1]);
				return null;
			});
	}
}
