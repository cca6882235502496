// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Java agent: gives every native method of a default-package class a body that calls
 * {@link Engine#call}, and makes GameObject's constructors report each new object to the engine.
 */
public final class Agent implements ClassFileTransformer
{
	public static void premain(String args, Instrumentation inst)
	{
		inst.addTransformer(new Agent());
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes)
	{
		if (name == null || name.indexOf('/') >= 0)
			return null;
		try
		{
			return rewrite(bytes);
		}
		catch (Throwable t)
		{
			System.err.println("engine agent: cannot rewrite " + name + ": " + t);
			return null;
		}
	}

	/** Returns the rewritten class, or null when the class has nothing to rewrite. */
	public static byte[] rewrite(byte[] bytes)
	{
		ClassReader reader = new ClassReader(bytes);
		ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
		boolean[] changed = { false };
		String owner = reader.getClassName();
		reader.accept(new ClassVisitor(Opcodes.ASM9, writer)
		{
			@Override
			public MethodVisitor visitMethod(int access, String mname, String desc, String sig, String[] exc)
			{
				if ((access & Opcodes.ACC_NATIVE) != 0)
				{
					changed[0] = true;
					MethodVisitor mv = super.visitMethod(access & ~Opcodes.ACC_NATIVE, mname, desc, sig, exc);
					emitBody(mv, owner + "#" + mname + desc, (access & Opcodes.ACC_STATIC) != 0, desc);
					return null;
				}
				MethodVisitor mv = super.visitMethod(access, mname, desc, sig, exc);
				if (owner.equals("GameObject") && mname.equals("<init>"))
				{
					changed[0] = true;
					return new MethodVisitor(Opcodes.ASM9, mv)
					{
						@Override
						public void visitInsn(int op)
						{
							if (op == Opcodes.RETURN)
							{
								super.visitVarInsn(Opcodes.ALOAD, 0);
								super.visitMethodInsn(Opcodes.INVOKESTATIC, "engine/Engine", "constructed", "(Ljava/lang/Object;)V", false);
							}
							super.visitInsn(op);
						}
					};
				}
				return mv;
			}
		}, 0);
		return changed[0] ? writer.toByteArray() : null;
	}

	private static void emitBody(MethodVisitor mv, String key, boolean isStatic, String desc)
	{
		Type[] args = Type.getArgumentTypes(desc);
		Type ret = Type.getReturnType(desc);
		mv.visitCode();
		mv.visitLdcInsn(key);
		if (isStatic)
			mv.visitInsn(Opcodes.ACONST_NULL);
		else
			mv.visitVarInsn(Opcodes.ALOAD, 0);
		pushInt(mv, args.length);
		mv.visitTypeInsn(Opcodes.ANEWARRAY, "java/lang/Object");
		int slot = isStatic ? 0 : 1;
		for (int i = 0; i < args.length; i++)
		{
			mv.visitInsn(Opcodes.DUP);
			pushInt(mv, i);
			mv.visitVarInsn(args[i].getOpcode(Opcodes.ILOAD), slot);
			box(mv, args[i]);
			mv.visitInsn(Opcodes.AASTORE);
			slot += args[i].getSize();
		}
		mv.visitMethodInsn(Opcodes.INVOKESTATIC, "engine/Engine", "call",
			"(Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;", false);
		switch (ret.getSort())
		{
			case Type.VOID:
				mv.visitInsn(Opcodes.POP);
				break;
			case Type.OBJECT:
			case Type.ARRAY:
				mv.visitTypeInsn(Opcodes.CHECKCAST, ret.getInternalName());
				break;
			default:
				mv.visitMethodInsn(Opcodes.INVOKESTATIC, "engine/Engine", "as" + ret.getDescriptor(),
					"(Ljava/lang/Object;)" + ret.getDescriptor(), false);
		}
		mv.visitInsn(ret.getOpcode(Opcodes.IRETURN));
		mv.visitMaxs(0, 0);
		mv.visitEnd();
	}

	private static void pushInt(MethodVisitor mv, int v)
	{
		if (v <= 5)
			mv.visitInsn(Opcodes.ICONST_0 + v);
		else
			mv.visitIntInsn(Opcodes.BIPUSH, v);
	}

	private static void box(MethodVisitor mv, Type t)
	{
		String w;
		switch (t.getSort())
		{
			case Type.BOOLEAN: w = "java/lang/Boolean"; break;
			case Type.CHAR: w = "java/lang/Character"; break;
			case Type.BYTE: w = "java/lang/Byte"; break;
			case Type.SHORT: w = "java/lang/Short"; break;
			case Type.INT: w = "java/lang/Integer"; break;
			case Type.FLOAT: w = "java/lang/Float"; break;
			case Type.LONG: w = "java/lang/Long"; break;
			case Type.DOUBLE: w = "java/lang/Double"; break;
			default: return;
		}
		mv.visitMethodInsn(Opcodes.INVOKESTATIC, w, "valueOf", "(" + t.getDescriptor() + ")L" + w + ";", false);
	}
}
