// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The engine's part of starting a game: creates the game object, calls OnPreInitialize and
 * OnInitialize, then runs frames on a fixed-step game clock, feeding the input script.
 *
 * <pre>
 * java -javaagent:engine-stub.jar -cp GAME_CLASSES:engine-stub.jar engine.Host
 *      [--game RacerGame] [--dt 0.0333] [--max-frames N] [--settle SECONDS] [script-file | -]
 * </pre>
 *
 * Exit status: 0 after ExitGame() or at the end of the input plus the settle time; 2 at the frame
 * limit; 1 on a bad command line or a missing game class.
 */
public final class Host
{
	private Host()
	{
	}

	public static void main(String[] args)
	{
		System.exit(run(args, null, System.out));
	}

	/**
	 * Runs one game. The game's classes are loaded afresh (fresh statics) and all engine state is
	 * reset. A null script means: the file named in args, or standard input.
	 */
	public static int run(String[] args, Reader script, PrintStream out)
	{
		String game = "RacerGame", file = null;
		double dt = 1.0 / 30.0, settle = 3.0;
		long maxFrames = 0;
		List<String> gameArgs = new ArrayList<>();
		try
		{
			for (int i = 0; i < args.length; i++)
				switch (args[i])
				{
					case "--game" -> game = args[++i];
					case "--dt" -> dt = Double.parseDouble(args[++i]);
					case "--max-frames" -> maxFrames = Long.parseLong(args[++i]);
					case "--settle" -> settle = Double.parseDouble(args[++i]);
					default -> {
						if (file == null && !args[i].startsWith("--"))
							file = args[i];
						else
							gameArgs.add(args[i]);
					}
				}
		}
		catch (RuntimeException e)
		{
			out.println("usage: engine.Host [--game CLASS] [--dt S] [--max-frames N] [--settle S] [script-file | -]");
			return 1;
		}
		try
		{
			if (script == null)
				script = file == null || file.equals("-") ? new InputStreamReader(System.in) : new FileReader(file);
		}
		catch (IOException e)
		{
			out.println("cannot read " + file + ": " + e.getMessage());
			return 1;
		}
		ClassLoader loader = new GameLoader(Host.class.getClassLoader());
		ClassLoader before = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(loader);
		try
		{
			Engine.reset(loader, out, dt);
			return loop(game, gameArgs.toArray(new String[0]), new Script(new BufferedReader(script)), settle, maxFrames);
		}
		finally
		{
			Thread.currentThread().setContextClassLoader(before);
			out.flush();
		}
	}

	private static int loop(String gameClass, String[] gameArgs, Script script, double settle, long maxFrames)
	{
		Object game;
		try
		{
			game = Objects.create(null, gameClass, null, false);
		}
		catch (ReflectiveOperationException e)
		{
			Engine.trace("cannot create the game object " + gameClass + ": " + e);
			return 1;
		}
		if (game == null)
			return 1;
		Engine.trace("game " + gameClass + " started");
		Engine.callDirect(game, "OnPreInitialize", (Object) gameArgs);
		if (!Engine.exitRequested)
			Engine.callDirect(game, "OnInitialize");
		double endOfInput = -1;
		for (long frame = 0;; frame++)
		{
			if (!Engine.exitRequested)
				script.feed(frame);
			if (!Engine.exitRequested)
				Scheduler.runDue();
			if (!Engine.exitRequested)
				Modules.frame();
			if (!Engine.exitRequested)
				Collisions.frame();
			Sprites.traceScreen();
			if (Engine.exitRequested)
			{
				Engine.trace("game ended by ExitGame");
				return 0;
			}
			if (script.ended && endOfInput < 0)
				endOfInput = Engine.now;
			if (endOfInput >= 0 && Engine.now >= endOfInput + settle - 1e-9)
			{
				Engine.trace("end of input");
				return 0;
			}
			if (maxFrames > 0 && frame + 1 >= maxFrames)
			{
				Engine.trace("frame limit reached");
				return 2;
			}
			Engine.now += Engine.dt;
		}
	}

	/** Loads the game's default-package classes itself (child first, fresh statics per run); everything else from the parent. */
	static final class GameLoader extends ClassLoader
	{
		GameLoader(ClassLoader parent)
		{
			super(parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
		{
			if (name.indexOf('.') >= 0)
				return super.loadClass(name, resolve);
			synchronized (getClassLoadingLock(name))
			{
				Class<?> c = findLoadedClass(name);
				if (c == null)
				{
					try (InputStream in = getParent().getResourceAsStream(name + ".class"))
					{
						if (in == null)
							throw new ClassNotFoundException(name);
						byte[] b = in.readAllBytes();
						c = defineClass(name, b, 0, b.length);
					}
					catch (IOException e)
					{
						throw new ClassNotFoundException(name, e);
					}
				}
				if (resolve)
					resolveClass(c);
				return c;
			}
		}
	}

	/** The input script: one command per line, fed to the game on the frames it is due. */
	static final class Script
	{
		private final BufferedReader in;
		private record Event(long frame, Runnable action)
		{
		}

		private final List<Event> pending = new ArrayList<>();
		private double resumeAt;
		private int lineNo;
		boolean ended;

		Script(BufferedReader in)
		{
			this.in = in;
		}

		private void later(long frame, Runnable r)
		{
			pending.add(new Event(frame, r));
		}

		/** Runs the events due on this frame, then reads commands until a wait or a multi-frame command. */
		void feed(long frame)
		{
			for (int i = 0; i < pending.size(); i++)
				if (pending.get(i).frame() <= frame)
				{
					pending.remove(i--).action().run();
					if (Engine.exitRequested)
						return;
				}
			while (!ended && pending.isEmpty() && Engine.now >= resumeAt - 1e-9 && !Engine.exitRequested)
			{
				String line;
				try
				{
					line = in.readLine();
				}
				catch (IOException e)
				{
					line = null;
				}
				if (line == null)
				{
					ended = true;
					return;
				}
				lineNo++;
				int hash = line.indexOf('#');
				if (hash >= 0)
					line = line.substring(0, hash);
				line = line.trim();
				if (line.isEmpty())
					continue;
				Engine.trace("input: " + line);
				try
				{
					command(line.split("\\s+", 2), frame);
				}
				catch (RuntimeException e)
				{
					Engine.trace("input: bad line " + lineNo + ": " + line + " (" + e.getMessage() + ")");
				}
			}
		}

		private void command(String[] c, long f)
		{
			String rest = c.length > 1 ? c[1] : "";
			String[] p = rest.isEmpty() ? new String[0] : rest.split("\\s+");
			switch (c[0])
			{
				case "wait" -> resumeAt = Engine.now + Double.parseDouble(p[0]);
				case "key" -> {
					int k = Integer.parseInt(p[0]);
					Input.key(k, true, Keys.ascii(k));
					later(f + 1, () -> Input.key(k, false, Keys.ascii(k)));
				}
				case "down" -> Input.key(Integer.parseInt(p[0]), true, Keys.ascii(Integer.parseInt(p[0])));
				case "up" -> Input.key(Integer.parseInt(p[0]), false, Keys.ascii(Integer.parseInt(p[0])));
				case "type" -> {
					for (int i = 0; i < rest.length(); i++)
					{
						char ch = rest.charAt(i);
						int k = Keys.code(ch);
						later(f + 2L * i, () -> Input.key(k, true, ch));
						later(f + 2L * i + 1, () -> Input.key(k, false, ch));
					}
				}
				case "mouse" -> Input.mouseMove(Float.parseFloat(p[0]), Float.parseFloat(p[1]));
				case "click" -> {
					Input.mouseMove(Float.parseFloat(p[0]), Float.parseFloat(p[1]));
					later(f + 1, () -> Input.button(true, true));
					later(f + 2, () -> Input.button(true, false));
				}
				case "lbdown", "lbup", "rbdown", "rbup" -> {
					Input.mouseMove(Float.parseFloat(p[0]), Float.parseFloat(p[1]));
					Input.button(c[0].startsWith("l"), c[0].endsWith("down"));
				}
				case "joy" -> Input.joyButton(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p[2].equals("down"));
				case "joyaxis" -> Input.joyAxis(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Float.parseFloat(p[2]));
				default -> throw new IllegalArgumentException("unknown command " + c[0]);
			}
		}
	}

	/** DirectInput scan codes (EKey) for typed characters, and the character a key code types. */
	static final class Keys
	{
		private static final String ROW1 = "1234567890-=", ROW2 = "qwertyuiop[]", ROW3 = "asdfghjkl;'`", ROW4 = "\\zxcvbnm,./";

		static int code(char ch)
		{
			char c = Character.toLowerCase(ch);
			if (c == ' ')
				return 57;
			if (c == '\n' || c == '\r')
				return 28;
			int i;
			if ((i = ROW1.indexOf(c)) >= 0)
				return 2 + i;
			if ((i = ROW2.indexOf(c)) >= 0)
				return 16 + i;
			if ((i = ROW3.indexOf(c)) >= 0)
				return 30 + i;
			if ((i = ROW4.indexOf(c)) >= 0)
				return 43 + i;
			return 0;
		}

		static char ascii(int code)
		{
			if (code == 57)
				return ' ';
			if (code == 28)
				return '\r';
			if (code == 1)
				return 27;
			if (code == 14)
				return 8;
			if (code >= 2 && code < 2 + ROW1.length())
				return ROW1.charAt(code - 2);
			if (code >= 16 && code < 16 + ROW2.length())
				return ROW2.charAt(code - 16);
			if (code >= 30 && code < 30 + ROW3.length())
				return ROW3.charAt(code - 30);
			if (code >= 43 && code < 43 + ROW4.length())
				return ROW4.charAt(code - 43);
			return 0;
		}
	}
}
