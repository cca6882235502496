// Part of the stand-in for the game engine (the real C++ engine is not here).
package engine;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * What a person would have seen or heard, as trace lines: the game's own logs, music and sounds,
 * movies, effects and weather. Also the natives that are render, physics or network settings
 * with nothing to keep: they do nothing, silently.
 */
final class Media
{
	private static final Map<Object, ByteArrayOutputStream> crashLogs = new IdentityHashMap<>();
	private static int nextSound;
	private static final Map<String, Double> lastFx = new java.util.HashMap<>();
	private static final Map<String, Double> lastRain = new java.util.HashMap<>();
	/** Seconds one cycle of an animation lasts: no animation files are here. */
	private static final float ANIM_CYCLE = 1.0f;
	/** Seconds a movie lasts: no AVI files are here to time. */
	static final float MOVIE_LENGTH = 20.0f;
	private static int lastAnimId;

	private Media()
	{
	}

	static void reset()
	{
		crashLogs.clear();
		lastFx.clear();
		lastRain.clear();
		nextSound = 1;
		lastAnimId = 0;
	}

	static void log(String text)
	{
		if (text == null)
			return;
		for (String line : text.split("\r?\n"))
			if (!line.isBlank())
				Engine.trace("log: " + line);
	}

	private static void traced(String key, String what, int arg)
	{
		Engine.on(key, (s, a) -> {
			Engine.trace(what + " " + a[arg] + by(s));
			return null;
		});
	}

	/** Names the object that plays a sound when it has a place in the world (a ControlObject: a kart, an animal). */
	private static String by(Object self)
	{
		return self != null && Modules.isA(self, "ControlObject") ? " by " + Objects.describe(self) : "";
	}

	private static void quiet(Object result, String... keys)
	{
		Engine.on(keys, (s, a) -> result);
	}

	/** The model file a mesh object loads (MeshObject's MeshName), which tells the menu's animals apart. */
	private static String meshName(Object mesh)
	{
		try
		{
			java.lang.reflect.Field f = mesh.getClass().getField("MeshName");
			f.setAccessible(true);
			return String.valueOf(f.get(mesh));
		}
		catch (ReflectiveOperationException e)
		{
			return "";
		}
	}

	private static int playAnim(Object self, int nCycles)
	{
		int id = ++lastAnimId;
		if (nCycles > 0)
			Scheduler.addCallback(self, "OnAnimEnd", nCycles * ANIM_CYCLE, id);
		return id;
	}

	static void register()
	{
		String go = "GameObject#", co = "ControlObject#", me = "MeshObject#", mo = "Module#", sp = "Sprite#";
		Engine.Native log = (s, a) -> {
			log((String) a[a.length - 1]);
			return null;
		};
		Engine.on(new String[] { go + "Log(Ljava/lang/String;)V", go + "LogLine(Ljava/lang/String;)V", go + "LogD(Ljava/lang/String;)V",
			go + "CrashLog(Ljava/lang/String;)V", go + "LogFile(Ljava/lang/String;Ljava/lang/String;)V" }, log);
		Engine.on("CrashLogStream#WriteToCrashLog([BI)V", (s, a) -> {
			ByteArrayOutputStream b = crashLogs.computeIfAbsent(s, k -> new ByteArrayOutputStream());
			b.write((byte[]) a[0], 0, (Integer) a[1]);
			String text = b.toString(StandardCharsets.ISO_8859_1);
			int nl = text.lastIndexOf('\n');
			if (nl >= 0)
			{
				log(text.substring(0, nl));
				b.reset();
				b.writeBytes(text.substring(nl + 1).getBytes(StandardCharsets.ISO_8859_1));
			}
			return null;
		});
		Engine.on("Game#SetGameName(Ljava/lang/String;)V", (s, a) -> {
			Engine.trace("game name \"" + a[0] + "\"");
			return null;
		});

		// music and sounds: ids are never 0 for attached sounds; a wave id of 0 stops music loops
		Engine.on(go + "PlayWave(Ljava/lang/String;)I", (s, a) -> {
			Engine.trace("PlayWave " + a[0]);
			return 0;
		});
		Engine.on(new String[] { go + "GetWaveDuration(I)F", go + "GetWaveDuration(Ljava/lang/String;)F" }, (s, a) -> 0f);
		traced(go + "PlaySound(Ljava/lang/String;)V", "PlaySound", 0);
		traced(go + "PlaySound(Ljava/lang/String;FF)V", "PlaySound", 0);
		traced(go + "PlaySound(Ljava/lang/String;F)V", "PlaySound", 0);
		traced(go + "PlaySound(Ljava/lang/String;LVector;)V", "PlaySound", 0);
		traced(co + "AttachOneShotSound(Ljava/lang/String;)V", "AttachOneShotSound", 0);
		traced(co + "AttachOneShotSound(Ljava/lang/String;FF)V", "AttachOneShotSound", 0);
		Engine.on(new String[] { co + "AttachSound(Ljava/lang/String;)I", co + "AttachSound(Ljava/lang/String;FF)I" }, (s, a) -> {
			Engine.trace("AttachSound " + a[0] + by(s));
			return nextSound++;
		});
		traced(go + "CDPlayGroup(Ljava/lang/String;)V", "CDPlayGroup", 0);
		quiet(null, go + "StopWave(I)V", go + "SetWaveVolume(IF)V", go + "DeleteAllSounds()V", go + "CDStop()V", go + "CDPause()V",
			go + "StopMusic()V", co + "DetachSound(I)V", co + "DetachAllSounds()V", co + "PlaySound(I)V", co + "StopSound(I)V",
			co + "SetSoundFreq(IF)V", co + "SetSoundVolume(IF)V", mo + "ListenerOnViewActive(IZ)V");
		Engine.on(go + "ApplyVideoSettings()V", (s, a) -> null);
		Engine.on(go + "ApplyAudioSettings()V", (s, a) -> {
			Engine.trace("ApplyAudioSettings music volume " + Objects.settings.getOrDefault(go + "GetAudioCDVolume()I", 10)
				+ ", sound volume " + Objects.settings.getOrDefault(go + "GetAudioFXVolume()I", 10));
			return null;
		});
		for (String n : new String[] { "SaveAudioSettings", "SaveVideoSettings", "SaveControllerSettings" })
			traced(go + n + "(Ljava/lang/String;)V", n, 0);

		// movies: one ends by itself after MOVIE_LENGTH, by MovieFinished on the module that owns its
		// window, unless StopAVI ended it before
		Engine.on(sp + "PlayAVI(Ljava/lang/String;I)V", (s, a) -> {
			Engine.trace("PlayAVI " + a[0] + " on " + Objects.describe(s));
			if (Sprites.spr(s).owner != null)
				Scheduler.addCallback(Sprites.spr(s).owner, "MovieFinished", MOVIE_LENGTH);
			return null;
		});
		Engine.on(sp + "StopAVI()V", (s, a) -> {
			Engine.trace("StopAVI on " + Objects.describe(s));
			Scheduler.cancel(Sprites.spr(s).owner, "MovieFinished");
			return null;
		});

		// effects and weather
		Engine.Native fx = (s, a) -> {
			for (Object o : a)
				if (o instanceof String)
				{
					// effects repeat every frame (wheel smoke): each name at most once a second
					Double last = lastFx.get(o);
					if (last == null || Engine.now - last >= 1.0)
					{
						lastFx.put((String) o, Engine.now);
						Engine.trace("ExecuteFX " + o);
					}
					break;
				}
			return null;
		};
		Engine.on(new String[] { go + "ExecuteFX(Ljava/lang/String;LVector;)V", go + "ExecuteFX(LControlObject;Ljava/lang/String;LVector;)V",
			go + "ExecuteFX(LControlObject;ILjava/lang/String;LVector;)V", go + "ExecuteFX(LControlObject;Ljava/lang/String;Ljava/lang/String;LVector;)V",
			go + "ExecuteFX(LControlObject;Ljava/lang/String;LVector;LVector;)V", co + "ExecuteFX(Ljava/lang/String;LVector;LVector;)V",
			co + "ExecuteFX(LControlObject;Ljava/lang/String;)V", co + "ExecuteFX(LControlObject;Ljava/lang/String;LVector;LVector;)V" }, fx);
		traced(go + "ExecuteParticleSystem(Ljava/lang/String;LVector;LVector;)V", "ExecuteParticleSystem", 0);
		Engine.on(go + "ExecuteFXTrace(Ljava/lang/String;LVector;LVector;)I", (s, a) -> {
			Engine.trace("ExecuteFXTrace " + a[0]);
			return nextSound++;
		});
		quiet(true, go + "DeleteFXTrace(I)Z", go + "LoadFont(Ljava/lang/String;Ljava/lang/String;I)Z");
		traced(go + "StartRain(Ljava/lang/String;)V", "StartRain", 0);
		traced(go + "StopRain(Ljava/lang/String;)V", "StopRain", 0);
		// a storm sets its rain's density every frame while it fades in or out: a new value at most once a second
		Engine.on(go + "SetRainDensity(Ljava/lang/String;D)V", (s, a) -> {
			String key = "rain density " + a[0];
			Double last = lastFx.get(key);
			if (!a[1].equals(lastRain.get(key)) && (last == null || Engine.now - last >= 1.0))
			{
				lastFx.put(key, Engine.now);
				lastRain.put(key, (Double) a[1]);
				Engine.trace("SetRainDensity " + a[0] + " " + Math.round((Double) a[1]));
			}
			return null;
		});
		quiet(null, go + "SetCursorPos(LVector;)V");

		// meshes and animation: nothing is drawn or animated
		// a mesh that the level placed (the podium, the pickups) or an animal of the menu (the ones on the
		// podium) is traced when it appears or goes
		Engine.on(me + "EnableRendering(Z)V", (s, a) -> {
			Objects.Obj r = Objects.obj(s);
			if ((r.placed || s.getClass().getName().equals("MenuAnimal")) && r.rendered != (Boolean) a[0])
				Engine.trace(((Boolean) a[0] ? "mesh shown " : "mesh hidden ") + Objects.describe(s) + " " + meshName(s));
			r.rendered = (Boolean) a[0];
			return null;
		});
		quiet(null, me + "LoadMesh()V",
			me + "AttachChild(LControlObject;Ljava/lang/String;)V", co + "AttachChild(LControlObject;)V", co + "DetachChild(LControlObject;)V");
		// an animation played a number of times ends after ANIM_CYCLE seconds a time (OnAnimEnd with its id);
		// one played in a loop (-1) goes on until it is stopped
		Engine.on(me + "PlayAnim(Ljava/lang/String;Ljava/lang/String;I)I", (s, a) -> playAnim(s, (Integer) a[2]));
		Engine.on(me + "PlayAnim(II)I", (s, a) -> playAnim(s, (Integer) a[1]));
		Engine.on(me + "StopAnim(Ljava/lang/String;)V", (s, a) -> {
			Scheduler.cancel(s, "OnAnimEnd");
			return null;
		});
		quiet(true, me + "InitAnimSeq(Ljava/lang/String;II)Z");
		quiet(false, me + "IsPlaying(I)Z", me + "IsPlaying(Ljava/lang/String;)Z");
		quiet(0f, me + "GetAnimLength(Ljava/lang/String;)F");
		quiet(-1, me + "GetElementID(Ljava/lang/String;)I");
		quiet(null, "TrackCamera#Play(FF)V", "Camera#SetClipFar(F)V", "Camera#SetClipNear(F)V", "Camera#SetFOV(F)V");

		// render, physics and network settings
		quiet(null, co + "AlignToGround()V", co + "AttachChildAndKeepWorldPos(LControlObject;)V", co + "DetachFromParentAndKeepWorldPos()V",
			co + "RotateLocal(LVector;F)V", co + "SetBlobMapSize(F)V", co + "SetCollAction(I)V", co + "SetCollType(I)V",
			co + "SetDestDir(LVector;)V", co + "SetLocalSpeed(LVector;)V", co + "SetMass(F)V", co + "SetMaxAngSpeed(F)V",
			co + "SetPhysicsActive(Z)V", co + "SetPhysicsType(I)V", co + "SetScale(LVector;)V", co + "SetSpeed(LVector;)V",
			co + "SetSpeedValue(F)V", co + "UpdatePathMap(Z)V", go + "MessageEnd()V", go + "MessageNew(I)V", go + "MessagePackInt(I)V",
			go + "MessageSend()V", go + "RegisterField(Ljava/lang/String;Ljava/lang/String;)V", go + "SetNetPriority(F)V",
			go + "SetObjectsVisibilityRange(FF)V", me + "BoneRotate(BLVector;FZ)V", me + "FromUpForwardPosElement(ILVector;LVector;LVector;)V",
			me + "RotateElement(ILVector;F)V", me + "RotateElementWithAnim(ILVector;FZ)V", me + "SetAnimFreq(Ljava/lang/String;F)V",
			me + "SetAnimMorphTime(Ljava/lang/String;FZ)V", me + "SetAnimType(BBZ)V", me + "SetEllipsoid(FFF)V",
			me + "SetFacingTowardsObserver(Z)V", me + "SetLODCoeff(F)V", me + "SetLighting(Z)V", me + "SetTraceCollType(I)V",
			mo + "InitFXSystem()V", mo + "SetExtents(LVector;)V", mo + "SetTreesLODSelectionFactor(F)V", mo + "SetTreesVisibilityRange(F)V",
			mo + "SkySetSunDir(FFF)V", mo + "ViewRenderGrass(IZ)V", mo + "ViewRenderObjects(IZ)V", mo + "ViewRenderSky(IZ)V",
			mo + "ViewRenderTerrain(IZ)V", mo + "ViewRenderTrees(IZ)V", mo + "ViewRenderWater(IZ)V");
		quiet(0, go + "MessageGetId()I", go + "MessageUnPackInt()I", go + "NewReplicationSet(Ljava/lang/String;)I");
	}
}
