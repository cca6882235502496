// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * GameObject.ParseFile and the ParseKeyword natives: reads a plain keyword file into the tree of
 * ParseKeyword objects that the script-file UI and the behaviour library walk.
 *
 * <pre>
 * # a comment (also //)
 * Name param 2 0.5 "a quoted param" {   -- a keyword, its parameters, then its children
 *     Child 1
 * }
 * </pre>
 * One keyword a line (or ';' between them); GetNext is the next sibling, GetChild the first child.
 */
final class ParseFiles
{
	/** A keyword's data, kept beside its ParseKeyword object (which has no fields for it). */
	private static final class Node
	{
		final String name;
		final List<String> params = new ArrayList<>();
		Object child, next;

		Node(String name)
		{
			this.name = name;
		}
	}

	/** ParseKeyword object to its data; ParseKeyword keeps Object's identity equals, so this is by identity. */
	private static final Map<Object, Node> nodes = Collections.synchronizedMap(new WeakHashMap<>());

	private ParseFiles()
	{
	}

	static void register()
	{
		Engine.on("GameObject#ParseFile(Ljava/lang/String;)LParseKeyword;", (self, a) -> parseFile((String) a[0]));
		Engine.on("ParseKeyword#GetNext()LParseKeyword;", (self, a) -> node(self).next);
		Engine.on("ParseKeyword#GetChild()LParseKeyword;", (self, a) -> node(self).child);
		Engine.on("ParseKeyword#Equals(Ljava/lang/String;)Z", (self, a) -> node(self).name.equals(a[0]));
		Engine.on("ParseKeyword#GetSParam(I)Ljava/lang/String;", (self, a) -> param(self, a[0]));
		Engine.on("ParseKeyword#GetIParam(I)I", (self, a) -> (int) number(param(self, a[0])));
		Engine.on("ParseKeyword#GetFParam(I)F", (self, a) -> (float) number(param(self, a[0])));
		Engine.on("ParseKeyword#delete()V", (self, a) -> {
			nodes.remove(self);
			return null;
		});
	}

	private static Node node(Object keyword)
	{
		Node n = nodes.get(keyword);
		if (n == null)
			throw new IllegalStateException("a ParseKeyword that ParseFile did not make");
		return n;
	}

	/** Parameter i as written, or "" past the last one. */
	private static String param(Object keyword, Object index)
	{
		List<String> p = node(keyword).params;
		int i = Engine.asI(index);
		return i >= 0 && i < p.size() ? p.get(i) : "";
	}

	/** A parameter read as a number; 0 when it is not one. */
	private static double number(String s)
	{
		try
		{
			return Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** The file's first top-level keyword, or null (as the engine would) when it cannot be read. */
	static Object parseFile(String name)
	{
		Path file = Paths.get(name.replace('\\', '/'));
		String text;
		try
		{
			text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		}
		catch (IOException | RuntimeException e)
		{
			Engine.trace("ParseFile " + name + ": cannot read it");
			return null;
		}
		List<String> tokens = tokenize(text);
		int[] pos = { 0 };
		Object root = parseList(tokens, pos);
		if (pos[0] < tokens.size())
			Engine.trace("ParseFile " + name + ": unmatched '}', the rest is skipped");
		Engine.trace("ParseFile " + name);
		return root;
	}

	/** Words, quoted strings (without quotes), "{", "}" and "\n" for each end of a keyword. */
	private static List<String> tokenize(String s)
	{
		List<String> t = new ArrayList<>();
		int i = 0;
		while (i < s.length())
		{
			char c = s.charAt(i);
			if (c == '#' || (c == '/' && s.startsWith("//", i)))
				while (i < s.length() && s.charAt(i) != '\n')
					i++;
			else if (c == '\n' || c == ';')
			{
				t.add("\n");
				i++;
			}
			else if (Character.isWhitespace(c))
				i++;
			else if (c == '{' || c == '}')
			{
				t.add(String.valueOf(c));
				i++;
			}
			else if (c == '"')
			{
				int end = s.indexOf('"', i + 1);
				if (end < 0)
					end = s.length();
				t.add(s.substring(i + 1, end));
				i = end + 1;
			}
			else
			{
				int start = i;
				while (i < s.length() && !Character.isWhitespace(s.charAt(i)) && "{};\"".indexOf(s.charAt(i)) < 0)
					i++;
				t.add(s.substring(start, i));
			}
		}
		return t;
	}

	/** Keywords up to a closing "}" or the end; returns the first one (linked by next), or null. */
	private static Object parseList(List<String> t, int[] pos)
	{
		Object first = null;
		Node last = null;
		while (pos[0] < t.size())
		{
			String tok = t.get(pos[0]);
			if (tok.equals("}"))
				break;
			pos[0]++;
			if (tok.equals("\n") || tok.equals("{"))
				continue;
			Node n = new Node(tok);
			while (pos[0] < t.size() && !t.get(pos[0]).equals("\n") && !t.get(pos[0]).equals("{") && !t.get(pos[0]).equals("}"))
				n.params.add(t.get(pos[0]++));
			int look = pos[0];
			while (look < t.size() && t.get(look).equals("\n"))
				look++;
			if (look < t.size() && t.get(look).equals("{"))
			{
				pos[0] = look + 1;
				n.child = parseList(t, pos);
				if (pos[0] < t.size())
					pos[0]++; // the closing "}"
			}
			Object k = keyword(n);
			if (last == null)
				first = k;
			else
				last.next = k;
			last = n;
		}
		return first;
	}

	/** A new game-side ParseKeyword for the node, made in the game's class loader. */
	private static Object keyword(Node n)
	{
		try
		{
			Object k = Engine.instantiate("ParseKeyword");
			nodes.put(k, n);
			return k;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("cannot make the game's ParseKeyword", e);
		}
	}
}
