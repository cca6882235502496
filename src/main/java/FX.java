/**
 * Declares the native calls that subclass constructors make, in order, to describe an effect: a
 * Sequence name with its SeqDuration, then parts opened by Expl or ParticleSystem, each given a
 * texture, timings and other settings. Property calls such as Size, Position, Alpha and Rotation
 * take no values. In the subclasses each is followed by a run of v calls, and since v names no
 * property, which run a value joins can come only from call order. Many setters also have a Dyn
 * form taking String arguments. The class adds blend and particle constants and a shared gravity
 * vector.
 */
public class FX extends GameObject
{
	/**
	 * Being final, these can be called but not overridden by subclasses; being native, their
	 * bodies are not written in Java.
	 */
	final native void Scale();
	final native void EmiterContinuous(int b);
	final native void DurationDyn(String val);
	final native void SeqDurationDyn(String val);
	final native void TextureRepeat(double rep);
	final native void ExecuteFXTraceDyn(String trc);
	final native void DirectionDyn(String variation, String radius, String type);
	final native void DirVariationDyn(String x, String y, String z);
	final native void TailRepeat(double r);
	final native void TailRepeatDyn(String r);
	final native void Position();
	final native void RandomPosition();
	final native void ExecuteFX(String fx);
	final native void Speed(double spd);
	final native void EmiterParticleCount(int count);
	final native void TowardsToCamera(int b);
	final native void Texture(String name);
	final native void Expl();
	final native void Density(double buckets);
	final native void ParticleVelocity(double velocity);
	final native void Particle(int pt);
	final native void EmiterLifeTime(double ms);
	final native void ParticleLifeTime(double ms);
	final native void Offset();
	final native void LightRangeDyn(String add);
	final native void BlendModeDyn(String mode);
	final native void ExecuteFXDyn(String fx);
	final native void BoxScaleFactorDyn(String x, String y, String z);
	final native void TowardsToCameraDyn(String toCam);
	/**
	 * String forms of the v overloads, with the same one to four arities as v.
	 */
	final native void vDyn(String t1);
	final native void vDyn(String t1, String t2);
	final native void vDyn(String t1, String t2, String t3);
	final native void vDyn(String t1, String t2, String t3, String t4);
	final native void DensityDyn(String den);
	final native void SpeedDyn(String sp);
	final native void EmiterSizeDyn(String wd, String he);
	final native void EmiterParticleCountDyn(String n);
	final native void EmiterContinuousDyn(String b);
	final native void Duration(double _time);
	final native void SeqDuration(double _time);
	final native void Direction(Vector dir);
	/**
	 * DirVariation, ParticleForce and BoxScaleFactor take a Vector, while their Dyn forms take x,
	 * y and z as three Strings.
	 */
	final native void DirVariation(Vector dev);
	final native void ParticleDirVariationDyn(String dirRad, String dirVar);
	final native void ParticleVelocityDyn(String vel);
	final native void Rain(String map_name);
	final native void Blind(String colour);
	final native void ParticleForceDyn(String x, String y, String z);
	final native void LightColor();
	/**
	 * In the subclasses, two components follow Size, three follow Position or Rotation, and one
	 * follows Alpha; keep each count matching the property call just before the run.
	 */
	final native void v(double val1, double val2, double val3, double val4);
	final native void v(double val1);
	final native void v(double val1, double val2);
	final native void v(double val1, double val2, double val3);
	final native void EmiterSize(double width, double heigh);
	final native void Mesh();
	final native void ParticleTrace(String trc);
	final native void MeshFile(String name);
	final native void LightRange(double range);
	final native void TraceClipped(String s);
	final native void SymCoordsDyn(String symDyn);
	final native void RepeatDyn(String repDyn);
	final native void EmiterLifeTimeDyn(String life);
	final native void ParticleLifeTimeDyn(String life);
	final native void ParticleMassDyn(String md);
	final native void ParticleTraceDyn(String ptrc);
	final native void ParticleForce(Vector g);
	final native void ParticleTail();
	final native void MeshFileDyn(String n);
	final native void Light();
	final native void Rotation();
	final native void RandomRotation();
	final native void ParticleDirVariation(double parVarXY, double parVarZ);
	final native void Repeat(double repeat);
	final native void BlendMode(int mode);
	final native void BlindColor();
	final native void Alpha();
	final native void RandomAlpha();
	final native void SymCoords(int flags);
	final native void ParticleSystem(String ps_name);
	final native void MeshPieces(Vector level);
	final native void Sequence(String name);
	final native void Size();
	final native void RandomSize();
	final native void Delay(double tm);
	final native void ExecuteFXTrace(String fx);
	final native void BoxScaleFactor(Vector dim);
	final native void ParticleMass(double w);
	final native void Trace(String t);

	/**
	 * Values for BlendMode; FXBombExplosion passes _BLEND_ADD, which is 1.
	 */
	public static final int _BLEND_MIX = 0;
	public static final int _BLEND_ADD = 1;
	public static final int _BLEND_MUL = 2;

	/**
	 * Values for Particle; they start at 1, so 0 matches none of these constants.
	 */
	public static final int _PARTICLE_QUAD = 1;
	public static final int _PARTICLE_MESH = 2;
	public static final int _PARTICLE_PIECE_MESH = 3;

	/**
	 * One static instance, shared by every class that passes it, as FXBanana does to
	 * ParticleForce; only its Y component, -9.8, is nonzero.
	 */
	public static final Vector _GRAVITY = new Vector(0.0f, -9.8f, 0.0f);
}
